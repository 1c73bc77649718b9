/*
 * Builds the concrete binding for activity_terms. The public constructor has
 * ViewDataBinding.mapBindings collect the root and nine id-tagged views into a ten-slot array. The
 * private constructor casts slots 1 to 9 into the base fields and keeps slot 0 as the
 * ConstraintLayout root. One dirty bit, read and written under the instance lock, links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.landaro.realtime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_terms. It has no variables or observed fields, so a rebind only resets the dirty
 * flag.
 */
public class GuidelineBindingImpl extends GuidelineBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to an array slot. For example, guideline_left is mapped to slot 4, which
    // the private constructor passes as guidelineLeft.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landaro.realtime.R.id.guideline_bottom, 1);
    sViewsWithIds.put(com.landaro.realtime.R.id.guideline_right, 2);
    sViewsWithIds.put(com.landaro.realtime.R.id.guideline_top, 3);
    sViewsWithIds.put(com.landaro.realtime.R.id.guideline_left, 4);
    sViewsWithIds.put(com.landaro.realtime.R.id.guideline_icon, 5);
    sViewsWithIds.put(com.landaro.realtime.R.id.guideline_caption, 6);
    sViewsWithIds.put(com.landaro.realtime.R.id.guideline_subtitle, 7);
    sViewsWithIds.put(com.landaro.realtime.R.id.guideline_title, 8);
    sViewsWithIds.put(com.landaro.realtime.R.id.guideline_action, 9);
  }

  private long mDirtyFlags;

  @NonNull
  private final ConstraintLayout root;

  public GuidelineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 10 is the array length, one more than the highest slot in sViewsWithIds (9).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private GuidelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[9]
        , (TextView) bindings[8]
        , (ImageView) bindings[5]
        , (TextView) bindings[7]
        , (Guideline) bindings[4]
        , (Guideline) bindings[3]
        , (Guideline) bindings[2]
        , (Guideline) bindings[1]
        , (TextView) bindings[6]
        );
    // Starting at -1 marks every bit dirty. invalidateAll at the end of the constructor narrows
    // this to 1 and requests a rebind.
    this.mDirtyFlags = -1L;
    // Slot 0 holds the root view, which has no entry in sViewsWithIds.
    this.root = (ConstraintLayout) bindings[0];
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
    // The local field count is 0, so no observable is registered and returning false never asks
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
