/*
 * Checks that SettingsStore keeps two boolean flags in the app's shared preferences, with realtime
 * scan on and terms unchecked by default. Also checks that the button shows its title first from
 * the XML attribute and then from setTitle.
 */
package com.landaro.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;


import app.settings.SettingsStore;

import com.landaro.realtime.view.JaldalioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings store and JaldalioButton's title. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndButtonTest {

    @Test
    public void settingsStoreKeepsFlagsWithTheirDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore store = SettingsStore.getInstance(app);
        // Starting from clear() makes the defaults below those of an empty store rather than
        // leftovers of an earlier test.
        store.clear();
        assertTrue(store.isRealtimeScanEnabled());
        assertFalse(store.isTermsChecked());

        store.setRealtimeScanEnabled(false);
        store.setTermsChecked(true);
        // Reading the preferences file directly, with true as the fallback, proves the flag was
        // written under keyRealtimeScan and not only held in memory.
        assertFalse(app.getSharedPreferences("com.landaro.realtime", Context.MODE_PRIVATE)
                .getBoolean("keyRealtimeScan", true));
        assertFalse(SettingsStore.getInstance(app).isRealtimeScanEnabled());
        assertTrue(SettingsStore.getInstance(app).isTermsChecked());

        store.remove("keyRealtimeScan");
        // Removing that one key brings back its default, true, while remove(null) must change
        // nothing, so terms stays true until clear().
        store.remove(null);
        assertTrue(store.isRealtimeScanEnabled());
        assertTrue(store.isTermsChecked());
        store.clear();
        assertFalse(store.isTermsChecked());
    }

    @Test
    public void buttonShowsTitleFromAttributeThenFromSetTitle() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.jaldalioTitle, "Scan now")
                .build();
        JaldalioButton button = new JaldalioButton(context, attrs);
        TextView title = button.findViewById(R.id.jaldalio_button_title);
        assertEquals("Scan now", title.getText().toString());

        button.setTitle("Stop");
        assertEquals("Stop", title.getText().toString());
    }
}
