/*
 * Process-wide singleton wrapping one private SharedPreferences file that stores two flags:
 * whether the terms were accepted and whether realtime scanning is on. Getters return stored
 * values with defaults; setters, remove and clear stage edits and call apply, so memory updates at
 * once while the disk write happens in the background.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {

    private static volatile SettingsStore instance;
    private final SharedPreferences prefs;
    private static final String keyCheckTermsName = "keyCheckTerms";
    private static final String keyRealtimeScanName = "keyRealtimeScan";

    /**
     * Double-checked locking: volatile lets the unlocked first check see only a fully built
     * instance, and the second check inside the lock stops two racing threads from each creating
     * one. Only the application context is kept, so no shorter-lived context is held.
     */
    public static SettingsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null)
                    instance = new SettingsStore(context.getApplicationContext());
            }
        }
        return instance;
    }

    private SettingsStore(Context context) {
        prefs = context.getSharedPreferences("com.landaro.realtime", Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the file, not just the two flags, so both getters fall back to their
     * defaults.
     */
    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public boolean isRealtimeScanEnabled() {
        // Defaults to true, so scanning counts as enabled until explicitly turned off.
        return prefs.getBoolean(keyRealtimeScanName, true);
    }

    public boolean isTermsChecked() {
        return prefs.getBoolean(keyCheckTermsName, false);
    }

    /**
     * A null name is ignored rather than passed to the editor.
     */
    public void remove(String name) {
        if (name != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(name);
            editor.apply();
        }
    }

    public void setRealtimeScanEnabled(boolean realtimeScan) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(keyRealtimeScanName, realtimeScan);
        editor.apply();
    }

    public void setTermsChecked(boolean terms) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(keyCheckTermsName, terms);
        editor.apply();
    }
}
