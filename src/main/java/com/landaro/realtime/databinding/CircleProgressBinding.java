/*
 * Gives typed access to the four views of the activity_rooting layout and provides the ways to
 * create that access. Every bind overload ends in ViewDataBinding.bind and every inflate overload
 * ends in ViewDataBinding.inflateInternal, both keyed by R.layout.activity_rooting. The overloads
 * that take no component fill in DataBindingUtil.getDefaultComponent() and then call the
 * deprecated overloads. The concrete subclass passes the views to the protected constructor, so
 * each final field is set once and never reassigned.
 */
package com.landaro.realtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.CircleProgress;

/**
 * Typed handle for the activity_rooting layout. The layout field is the root view itself, taken
 * from slot 0 by the Impl. No variables are declared.
 */
public abstract class CircleProgressBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the array that CircleProgressBindingImpl builds, which is the view with
   * id progress_circle.
   */
  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  /**
   * The base constructor records the component, the root and the count of observable local fields,
   * which CircleProgressBindingImpl passes as 0. The views are stored afterwards in the order the
   * subclass casts them.
   */
  protected CircleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgress progress, RelativeLayout layout, TextView titleView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.layout = layout;
    this.titleView = titleView;
    this.imageView = imageView;
  }

  public static CircleProgressBinding bind(@NonNull View view) {
    // The default component is null unless one has been set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (CircleProgressBinding)ViewDataBinding.bind(component, view, com.landaro.realtime.R.layout.activity_rooting);
  }

  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the root element's layout_ attributes are
    // not resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (CircleProgressBinding)ViewDataBinding.inflateInternal(inflater, com.landaro.realtime.R.layout.activity_rooting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // tree itself.
    return (CircleProgressBinding)ViewDataBinding.inflateInternal(inflater, com.landaro.realtime.R.layout.activity_rooting, null, false, component);
  }
}
