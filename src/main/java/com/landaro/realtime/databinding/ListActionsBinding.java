/*
 * Gives typed access to six views of the activity_result layout: three buttons, an image, a list
 * and a title. It also provides the factory overloads that create that access. Every bind overload
 * ends in ViewDataBinding.bind and every inflate overload in ViewDataBinding.inflateInternal, both
 * keyed by R.layout.activity_result. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The subclass
 * hands the views to the protected constructor, which assigns each final field once.
 */
package com.landaro.realtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle for the activity_result layout. Each field holds a view located by id when the binding
 * is built. The layout declares no variables, so there is nothing to set on it.
 */
public abstract class ListActionsBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  /**
   * Filled from slot 1, the view with id icon.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order must match the casts in ListActionsBindingImpl, where slot 3 becomes
   * primaryButton, slot 4 secondaryButton and slot 2 tertiaryButton. Since all three are Buttons,
   * reordering the parameters would compile but would swap the buttons.
   */
  protected ListActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, Button tertiaryButton, ImageView imageView,
      ListView listView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.imageView = imageView;
    this.listView = listView;
    this.titleView = titleView;
  }

  public static ListActionsBinding bind(@NonNull View view) {
    // The default component is null unless one has been set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListActionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListActionsBinding)ViewDataBinding.bind(component, view, com.landaro.realtime.R.layout.activity_result);
  }

  @NonNull
  public static ListActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the root element's layout_ attributes are
    // not resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ListActionsBinding)ViewDataBinding.inflateInternal(inflater, com.landaro.realtime.R.layout.activity_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // tree.
    return (ListActionsBinding)ViewDataBinding.inflateInternal(inflater, com.landaro.realtime.R.layout.activity_result, null, false, component);
  }
}
