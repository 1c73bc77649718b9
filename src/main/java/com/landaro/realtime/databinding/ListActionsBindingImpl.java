/*
 * Builds the concrete binding for activity_result. The public constructor has
 * ViewDataBinding.mapBindings gather the root and six id-tagged views into a seven-slot array. The
 * private constructor casts slots 1 to 6 into the base fields and keeps slot 0 as the
 * RelativeLayout root. A single dirty bit, guarded by the instance lock, is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings.
 */
package com.landaro.realtime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_result. It has no variables and no observed fields, so a rebind has nothing to
 * write and only clears the dirty flag.
 */
public class ListActionsBindingImpl extends ListActionsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to an array slot. For example, the id icon goes to slot 1, which the
    // private constructor passes as imageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.landaro.realtime.R.id.icon, 1);
    sViewsWithIds.put(com.landaro.realtime.R.id.tertiary_button, 2);
    sViewsWithIds.put(com.landaro.realtime.R.id.primary_button, 3);
    sViewsWithIds.put(com.landaro.realtime.R.id.secondary_button, 4);
    sViewsWithIds.put(com.landaro.realtime.R.id.list_title, 5);
    sViewsWithIds.put(com.landaro.realtime.R.id.list_view, 6);
  }

  private long mDirtyFlags;

  @NonNull
  private final RelativeLayout root;

  public ListActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 is the array length, one more than the highest slot in sViewsWithIds (6).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ListActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (Button) bindings[2]
        , (ImageView) bindings[1]
        , (ListView) bindings[6]
        , (TextView) bindings[5]
        );
    // Starting at -1 marks every bit dirty. invalidateAll at the end of the constructor narrows
    // this to 1 and schedules a rebind, so hasPendingBindings is true until executeBindings runs.
    this.mDirtyFlags = -1L;
    // Slot 0 holds the root view, which has no entry in sViewsWithIds.
    this.root = (RelativeLayout) bindings[0];
    // Clears the tag left from inflation. setRootTag then records this binding on the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The read is done under the same lock as the writes, so a long set on another thread is
        // seen whole.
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
