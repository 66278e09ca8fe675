/*
 * Reads and writes one long under a fixed SharedPreferences key, and falls back to defaultValue
 * until that key has been written.
 */
package app.measurement.service;

import android.content.SharedPreferences;

/**
 * A long kept in SharedPreferences under one key.
 */
public final class LongPreference {
    public final SharedPreferences preferences;
    public final String key;
    public final long defaultValue;

    public LongPreference(SharedPreferences preferences, String key, long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long get() {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * apply() makes the value visible to get() at once and saves it to disk in the background.
     */
    public void set(long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
