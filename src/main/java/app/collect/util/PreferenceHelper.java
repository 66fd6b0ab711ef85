/*
 * Reads and writes one private SharedPreferences file through a single shared instance, fetching
 * the file from the application on every call. Writes use apply, so they reach memory at once and
 * disk later. The static log and record both pass the message to AppLogger.
 */
package app.collect.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.braravio.datafactory.App;

import common.AppLogger;

/** The app's settings and one-time flags, kept in SharedPreferences. */
public class PreferenceHelper {
    private static final String SP_NAME = "app_preferences";
    private static final PreferenceHelper INSTANCE = new PreferenceHelper();

    private PreferenceHelper() {
    }

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        // Needs the application object to exist; it is fetched on each access rather than kept.
        return App.requireApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /** Stores a Boolean or Int value as such, any other value as its string. */
    public void put(String key, Object value) {
        // A Boolean or Integer keeps its type, so getBoolean and getInt read it back.
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else {
            // Anything else, null included, is stored through String.valueOf, so null becomes the
            // text "null" rather than a missing key.
            sp().edit().putString(key, String.valueOf(value)).apply();
        }
    }

    /** A line for the app's log file (AppLogger). */
    public static void log(String message) {
        AppLogger.log(message);
    }

    public static void record(String message) {
        AppLogger.log(message);
    }
}
