/*
 * Builds the concrete binding for activity_scan. The public constructor has
 * ViewDataBinding.mapBindings collect the root and seven id-tagged views into an eight-slot array.
 * The private constructor casts slots 1 to 7 into the base fields and keeps slot 0 as the
 * RelativeLayout root. One dirty bit, read and written under the instance lock, connects
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.landaro.realtime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_scan. It has no variables or observed fields, so a rebind only resets
 * the dirty flag.
 */
public class ProgressButtonsBindingImpl extends ProgressButtonsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to an array slot. For example, button_container goes to slot 3, which is
    // cast to LinearLayout for the container field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landaro.realtime.R.id.icon, 1);
    sViewsWithIds.put(com.landaro.realtime.R.id.left_icon, 2);
    sViewsWithIds.put(com.landaro.realtime.R.id.button_container, 3);
    sViewsWithIds.put(com.landaro.realtime.R.id.progress_buttons_title, 4);
    sViewsWithIds.put(com.landaro.realtime.R.id.progress_bar, 5);
    sViewsWithIds.put(com.landaro.realtime.R.id.progress_buttons_subtitle, 6);
    sViewsWithIds.put(com.landaro.realtime.R.id.progress_buttons_action, 7);
  }

  private long mDirtyFlags;

  @NonNull
  private final RelativeLayout root;

  public ProgressButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 is the array length, one more than the highest slot in sViewsWithIds (7).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProgressButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (TextView) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[3]
        , (ProgressBar) bindings[5]
        , (TextView) bindings[6]
        );
    // Starting at -1 marks every bit dirty. invalidateAll at the end narrows this to 1 and
    // requests a rebind.
    this.mDirtyFlags = -1L;
    // Slot 0 holds the root view, which has no entry in sViewsWithIds.
    this.root = (RelativeLayout) bindings[0];
    // Clears the tag left from inflation. setRootTag then stores this binding on the root so it
    // can be found from the view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The lock pairs this read with the writes in invalidateAll and executeBindings, so a long
        // written on another thread is never seen half-written.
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
    // Ignores the value and returns true for any variableId.
    return true;
  }

  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    // No observable fields are registered because the count is 0, so returning false never asks
    // for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
