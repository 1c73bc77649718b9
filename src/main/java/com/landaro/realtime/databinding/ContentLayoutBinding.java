/*
 * Concrete binding for activity_web_view, which has no variables or observable fields. The public
 * constructor lets mapBindings collect views into a five-slot array, and the private constructor
 * hands those slots to AbstractLayoutBinding. dirtyFlags, guarded by this, records whether a
 * rebind is pending. invalidateAll sets it and requests a rebind, and executeBindings only clears
 * it, so a rebind changes no views.
 */
package com.landaro.realtime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landaro.realtime.R;

public class ContentLayoutBinding extends AbstractLayoutBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1, so hasPendingBindings reports true even before the constructor's invalidateAll
     * sets the flag to 1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;


    static {
        // Maps view ids to slots in the bindings array; slot 0 is not listed because the private
        // constructor reads it as the root ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.web_view_body, 1);
        viewsWithIds.put(R.id.web_view_title, 2);
        viewsWithIds.put(R.id.web_view_content, 3);
        viewsWithIds.put(R.id.web_view, 4);
    }

    public ContentLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the slot count: the root at index 0 plus the four ids mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        // Accepts any id and value and stores nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observable fields, no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private ContentLayoutBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // The slots follow the static map: web_view_content (3) becomes root, web_view_title (2)
        // titleView, web_view_body (1) bodyView and web_view (4) webView.
        super(bindingComponent, view, 0, (View) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1], (WebView) bindings[4]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag stores this binding on view, which
        // later bind calls look up.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 1 and schedules the first rebind.
        this.invalidateAll();
    }
}
