package com.obmenix.base.util;

import android.content.SharedPreferences;

/**
 * Reads and writes single values in the given preferences. Writes are applied asynchronously.
 */
public class PrefsUtil {

    private PrefsUtil() {
    }

    public static String getString(String key, String defaultValue, SharedPreferences preferences) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * A null value removes the key, so a later read returns the default.
     */
    public static void putString(String key, String value, SharedPreferences preferences) {
        if (value == null) {
            // apply() returns before the disk write. A read right after this still sees the
            // change.
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue, SharedPreferences preferences) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value, SharedPreferences preferences) {
        // This is asynchronous like putString. Use commit() where the process may end right after
        // the write.
        preferences.edit().putBoolean(key, value).apply();
    }
}
