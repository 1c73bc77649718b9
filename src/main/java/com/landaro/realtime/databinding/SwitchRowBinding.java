/*
 * Gives typed access to the five views of the activity_setting layout: three text views, a
 * SwitchCompat and a plain View divider. Every bind overload ends in ViewDataBinding.bind and
 * every inflate overload in ViewDataBinding.inflateInternal, both keyed by
 * R.layout.activity_setting. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The subclass hands the looked-up
 * views to the protected constructor, which sets each final field once.
 */
package com.landaro.realtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle for the activity_setting layout. All five views are found by id. No variables are
 * declared.
 */
public abstract class SwitchRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView valueView;

  /**
   * Typed as a plain View and filled from slot 2, the view with id switch_divider.
   */
  @NonNull
  public final View divider;

  /**
   * The parameter order must match the casts in SwitchRowBindingImpl: slot 4 becomes titleView,
   * slot 3 subtitleView and slot 1 valueView. These three are all TextViews, so reordering them
   * would compile but would mix up the views.
   */
  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, SwitchCompat toggle, TextView valueView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.toggle = toggle;
    this.valueView = valueView;
    this.divider = divider;
  }

  public static SwitchRowBinding bind(@NonNull View view) {
    // The default component is null unless one has been set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (SwitchRowBinding)ViewDataBinding.bind(component, view, com.landaro.realtime.R.layout.activity_setting);
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the root element's layout_ attributes are
    // not resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SwitchRowBinding)ViewDataBinding.inflateInternal(inflater, com.landaro.realtime.R.layout.activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // tree.
    return (SwitchRowBinding)ViewDataBinding.inflateInternal(inflater, com.landaro.realtime.R.layout.activity_setting, null, false, component);
  }
}
