/*
 * Gives every screen that extends it an edge-to-edge window setup, applied right after the
 * framework's onCreate. A window-insets listener on the content view keeps that view's top and
 * bottom padding equal to the system-bar insets. The status bar is set to black with the
 * light-status-bar flag, and the decor is set to fit system windows.
 */
package com.landaro.realtime.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.landaro.realtime.R;

public class BaseActivity extends AppCompatActivity {
    /**
     * Only top and bottom padding come from the system-bar insets, and left and right are reset to
     * 0. The insets are returned as they came, so child views still receive them.
     */
    private static WindowInsetsCompat applyInsetsPadding(final View view, final WindowInsetsCompat insets) {
        Insets i = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(0, i.top, 0, i.bottom);
        return insets;
    }

    private void enableEdgeToEdge() {
        ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) ->
                applyInsetsPadding(v, insets)
        );
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableEdgeToEdge();
    }

    @Override
    protected void attachBaseContext(final Context baseContext) {
        super.attachBaseContext(baseContext);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
