/*
 * Gives activity_main a binding that only maps its root through RootOnlyBinding, so there are no
 * variables or child views to set.
 */
package com.landaro.realtime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_main, which binds only its root.
 */
public class ButtonPanelBindingImpl extends RootOnlyBinding {
  public ButtonPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
