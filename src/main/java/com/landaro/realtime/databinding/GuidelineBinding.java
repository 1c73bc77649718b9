/*
 * Gives typed access to nine views of the activity_terms layout: an action button, three text
 * views, an icon and four Guidelines. Every bind overload ends in ViewDataBinding.bind and every
 * inflate overload in ViewDataBinding.inflateInternal, both keyed by R.layout.activity_terms. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). The subclass passes
 * the views it has found to the protected constructor, which assigns each final field once. The
 * root ConstraintLayout is not a field here and is reached through getRoot().
 */
package com.landaro.realtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle for the activity_terms layout: five content views and four Guidelines, all found by id.
 * No variables are declared.
 */
public abstract class GuidelineBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The four Guideline fields come from slots 4, 3, 2 and 1 of the array built in
   * GuidelineBindingImpl, for the left, top, right and bottom guidelines in that order.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView captionView;

  /**
   * The parameter order must match the casts in GuidelineBindingImpl, which passes slot 9 as
   * actionButton, slot 8 as titleView and so on. Swapping two parameters of the same type would
   * still compile but would mix up the views.
   */
  protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleView, ImageView iconView, TextView subtitleView,
      Guideline guidelineLeft, Guideline guidelineTop, Guideline guidelineRight,
      Guideline guidelineBottom, TextView captionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineTop = guidelineTop;
    this.guidelineRight = guidelineRight;
    this.guidelineBottom = guidelineBottom;
    this.captionView = captionView;
  }

  public static GuidelineBinding bind(@NonNull View view) {
    // The default component is null unless one has been set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidelineBinding bind(@NonNull View view, @Nullable Object component) {
    return (GuidelineBinding)ViewDataBinding.bind(component, view, com.landaro.realtime.R.layout.activity_terms);
  }

  @NonNull
  public static GuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the root element's layout_ attributes are
    // not resolved against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (GuidelineBinding)ViewDataBinding.inflateInternal(inflater, com.landaro.realtime.R.layout.activity_terms, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach getRoot() to a
    // view tree.
    return (GuidelineBinding)ViewDataBinding.inflateInternal(inflater, com.landaro.realtime.R.layout.activity_terms, null, false, component);
  }
}
