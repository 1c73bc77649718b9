/*
 * Gives activity_log a binding that maps only its root through RootOnlyBinding, leaving no
 * variables or child views to set.
 */
package com.landaro.realtime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_log, which binds only its root.
 */
public class ListLayoutBindingImpl extends RootOnlyBinding {
  public ListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
