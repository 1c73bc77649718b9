/*
 * Abstract binding for activity_web_view whose static factories all end in ViewDataBinding.bind or
 * inflateInternal with that layout id, then cast the result to this type. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so the deprecated component-taking
 * variants do the real work. The four view fields are final and are set once by the protected
 * constructor. ContentLayoutBinding is the subclass that fills them, taking the views from its
 * mapped bindings array.
 */
package com.landaro.realtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landaro.realtime.R;

/**
 * Base binding for layout activity_web_view. It holds the four child views so callers can reach them
 * without findViewById.
 */
public abstract class AbstractLayoutBinding extends ViewDataBinding {

    @NonNull
    public final View root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final WebView webView;

    /**
     * obj is the binding component and i is the count of observable local fields, both passed
     * straight to ViewDataBinding before the child views are stored.
     */
    protected AbstractLayoutBinding(Object obj, View view, int i,
            View view2, TextView textView, TextView textView2, WebView webView) {
        super(obj, view, i);
        this.root = view2;
        this.titleView = textView;
        this.bodyView = textView2;
        this.webView = webView;
    }

    /**
     * The view must already be inflated from activity_web_view, otherwise the cast in
     * bindWithComponent fails.
     */
    public static AbstractLayoutBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractLayoutBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated against activity_web_view. The cast assumes the binding
        // registered for that layout is this type.
        return (AbstractLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_web_view);
    }

    @NonNull
    public static AbstractLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is attachToParent: when true, the inflated root is added to viewGroup; when false,
     * viewGroup only supplies layout parameters.
     */
    @NonNull
    public static AbstractLayoutBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractLayoutBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (AbstractLayoutBinding) inflateInternal(layoutInflater, R.layout.activity_web_view, viewGroup,
                z, obj);
    }

    @Deprecated
    @NonNull
    public static AbstractLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Null parent and false attach inflate a detached hierarchy with no parent layout
        // parameters applied.
        return (AbstractLayoutBinding) inflateInternal(layoutInflater, R.layout.activity_web_view, null,
                false, obj);
    }
}
