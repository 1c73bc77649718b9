/*
 * Builds the concrete binding for activity_setting. The public constructor has
 * ViewDataBinding.mapBindings collect the root and five id-tagged views into a six-slot array. The
 * private constructor casts slots 1 to 5 into the base fields and keeps slot 0 as the
 * ConstraintLayout root. A single dirty bit, guarded by the instance lock, is set by
 * invalidateAll, checked by hasPendingBindings and cleared by executeBindings.
 */
package com.landaro.realtime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_setting. It has no variables or observed fields, so executeBindings only clears
 * the dirty flag.
 */
public class SwitchRowBindingImpl extends SwitchRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to an array slot. For example, switch_toggle goes to slot 5, which is cast
    // to SwitchCompat for the toggle field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landaro.realtime.R.id.switch_value, 1);
    sViewsWithIds.put(com.landaro.realtime.R.id.switch_divider, 2);
    sViewsWithIds.put(com.landaro.realtime.R.id.switch_subtitle, 3);
    sViewsWithIds.put(com.landaro.realtime.R.id.switch_title, 4);
    sViewsWithIds.put(com.landaro.realtime.R.id.switch_toggle, 5);
  }

  private long mDirtyFlags;

  @NonNull
  private final ConstraintLayout root;

  public SwitchRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 is the array length, one more than the highest slot in sViewsWithIds (5).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SwitchRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (SwitchCompat) bindings[5]
        , (TextView) bindings[1]
        , (View) bindings[2]
        );
    // Starting at -1 marks every bit dirty. invalidateAll at the end narrows this to 1 and
    // schedules a rebind, so hasPendingBindings stays true until executeBindings runs.
    this.mDirtyFlags = -1L;
    // Slot 0 holds the root view, which has no entry in sViewsWithIds.
    this.root = (ConstraintLayout) bindings[0];
    // Clears the tag left from inflation. setRootTag then records this binding on the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reading under the same lock as the writes means a long set on another thread is seen
        // whole.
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
    // Ignores the value and returns true for every variableId.
    return true;
  }

  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    // The field count is 0, so no observable is registered and returning false never triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
