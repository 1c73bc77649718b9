/*
 * Gives typed access to the seven views of the activity_scan layout: a button, two text views, two
 * icons, a container and a progress bar. It also provides the factory overloads that create that
 * access. Every bind overload ends in ViewDataBinding.bind and every inflate overload in
 * ViewDataBinding.inflateInternal, both keyed by R.layout.activity_scan. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). The subclass passes the views it has
 * found to the protected constructor, which assigns each final field once.
 */
package com.landaro.realtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle for the activity_scan layout. All seven views are found by id. The layout
 * declares no variables.
 */
public abstract class ProgressButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleView;

  /**
   * Filled from slot 2, the view with id left_icon.
   */
  @NonNull
  public final ImageView leftIcon;

  /**
   * Filled from slot 1, the view with id icon rather than an id named for the right side.
   */
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleView;

  /**
   * The parameter order must match the casts in ProgressButtonsBindingImpl: slot 7 becomes
   * primaryButton, slot 4 titleView, slot 2 leftIcon and slot 1 rightIcon. Swapping leftIcon and
   * rightIcon here would compile but would exchange the two icons.
   */
  protected ProgressButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, TextView titleView, ImageView leftIcon, ImageView rightIcon,
      LinearLayout container, ProgressBar progressBar, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.titleView = titleView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.progressBar = progressBar;
    this.subtitleView = subtitleView;
  }

  public static ProgressButtonsBinding bind(@NonNull View view) {
    // The default component is null unless one has been set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgressButtonsBinding)ViewDataBinding.bind(component, view, com.landaro.realtime.R.layout.activity_scan);
  }

  @NonNull
  public static ProgressButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the root element's layout_ attributes are
    // not resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProgressButtonsBinding)ViewDataBinding.inflateInternal(inflater, com.landaro.realtime.R.layout.activity_scan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProgressButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // tree.
    return (ProgressButtonsBinding)ViewDataBinding.inflateInternal(inflater, com.landaro.realtime.R.layout.activity_scan, null, false, component);
  }
}
