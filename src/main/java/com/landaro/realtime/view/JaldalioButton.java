/*
 * LinearLayout that inflates its own children, makes itself focusable and clickable, and keeps the
 * title both in a field and in titleView. Each constructor calls initViews before any attribute is
 * read, because setStyleableAttributes writes into titleView. The title comes from the
 * jaldalioTitle attribute when XML attributes are given, or later from setTitle. The context-only
 * constructor reads no attributes, so the title stays unset until setTitle.
 */
package com.landaro.realtime.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaro.realtime.R;

/**
 * Compound view that inflates jaldalio_button into itself and shows a title read from styled
 * attributes.
 */
public class JaldalioButton extends LinearLayout {

    // Attributes
    private String title;

    // View elements
    private TextView titleView;

    public JaldalioButton(Context context) {
        super(context);
        initViews();
    }

    public JaldalioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(attrs);
    }

    /**
     * defStyle goes to obtainStyledAttributes as the default style attribute and is never passed
     * to the superclass constructor.
     */
    public JaldalioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initViews();
        applyAttributesWithStyle(attrs, defStyle);
    }

    private void applyAttributes(AttributeSet attrs) {
        // The two-argument form applies no default style attribute or resource.
        TypedArray types = getContext().obtainStyledAttributes(attrs, R.styleable.JaldalioButton);
        setStyleableAttributes(types);
    }

    private void applyAttributesWithStyle(AttributeSet attrs, int defStyle) {
        TypedArray types = getContext().obtainStyledAttributes(attrs, R.styleable.JaldalioButton,
                defStyle, 0);
        setStyleableAttributes(types);
    }

    private void initViews() {
        // With this as the root, the inflated children attach to this layout and the returned view
        // is this layout.
        View view = View.inflate(getContext(),
                R.layout.jaldalio_button, this);
        LinearLayout container = view.findViewById(R.id.jaldalio_button_container);
        titleView = view.findViewById(R.id.jaldalio_button_title);
        Button button = findViewById(R.id.jaldalio_button_action);

        setFocusable(true);
        setClickable(true);
    }

    private void setStyleableAttributes(TypedArray styleable) {
        // getString returns null when the attribute is absent, and TextView shows empty text for
        // null. The TypedArray is recycled once here, so it must not be read after this call.
        title = styleable.getString(R.styleable.JaldalioButton_jaldalioTitle);
        titleView.setText(title);
        styleable.recycle();
    }

    /**
     * title must not be null, since toString() is called on it before the view is updated.
     */
    public void setTitle(CharSequence title) {
        this.title = title.toString();
        this.titleView.setText(title);
    }
}
