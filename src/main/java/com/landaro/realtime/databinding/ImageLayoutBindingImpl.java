/*
 * Gives activity_intro a binding that maps just its root through RootOnlyBinding, with no
 * variables or child views to set.
 */
package com.landaro.realtime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_intro, which binds only its root.
 */
public class ImageLayoutBindingImpl extends RootOnlyBinding {
  public ImageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
