/*
 * Gives activity_log_detail a binding that maps only its root through RootOnlyBinding, so it has
 * no variables or child views to set.
 */
package com.landaro.realtime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_log_detail, which binds only its root.
 */
public class ListTextLayoutBindingImpl extends RootOnlyBinding {
  public ListTextLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
