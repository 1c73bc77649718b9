/*
 * Subclasses only pass the component and root up. The constructor maps the root, marks the binding
 * dirty and requests a rebind, whose executeBindings then just clears the flag.
 */
package com.landaro.realtime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout that binds only its root and has no variables, so a rebind only clears the
 * dirty flag.
 */
public abstract class RootOnlyBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags;

  @NonNull
  private final FrameLayout root;

  protected RootOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One view, no includes and no ids, so bindings holds only the root, at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private RootOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1L;
    // The root must be a FrameLayout, or this cast throws.
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    // The root's tag is cleared first, then setRootTag ties this binding to the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is accepted and ignored, since nothing here reads a variable.
    return true;
  }

  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
