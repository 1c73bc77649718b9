/*
 * onViewClick is the only abstract method, so a lambda can serve as this click listener, and
 * onClick just forwards each click to it.
 */
package app.settings;

import android.view.View;

/**
 * A click listener whose clicks arrive in onViewClick.
 */
public interface OnViewClickListener extends View.OnClickListener {

    void onViewClick(View view);

    @Override
    default void onClick(View view) {
        onViewClick(view);
    }
}
