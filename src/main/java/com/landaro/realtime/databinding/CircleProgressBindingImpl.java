/*
 * Builds the concrete binding for activity_rooting. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a four-slot array: slot 0 holds the root
 * and slots 1 to 3 hold the views whose ids appear in sViewsWithIds. The private constructor then
 * casts each slot into a base field. A single dirty bit, guarded by the instance lock, is set by
 * invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
 */
package com.landaro.realtime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.CircleProgress;

/**
 * Binding for activity_rooting. It has no variables or observed fields, so executeBindings only
 * clears the dirty flag.
 */
public class CircleProgressBindingImpl extends CircleProgressBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to an array slot. For example, progress_circle goes to slot 2, and the
    // private constructor casts that slot to CircleProgress for the progress field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landaro.realtime.R.id.progress_image, 1);
    sViewsWithIds.put(com.landaro.realtime.R.id.progress_circle, 2);
    sViewsWithIds.put(com.landaro.realtime.R.id.progress_title, 3);
  }

  private long mDirtyFlags;

  public CircleProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 is the array length, one more than the highest slot used here (3). An id given
    // slot 4 would also need this count raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CircleProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleProgress) bindings[2]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        );
    // Starting at -1 marks every bit dirty. invalidateAll at the end narrows this to 1 and
    // schedules a rebind, so hasPendingBindings stays true until executeBindings has run.
    this.mDirtyFlags = -1L;
    // Clears the tag that inflation left on the root now that mapping is done. setRootTag then
    // stores this binding on the root view so it can be found from the view later.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reading under the same lock as the writes in invalidateAll and executeBindings means another
    // thread never sees a half-written long.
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
