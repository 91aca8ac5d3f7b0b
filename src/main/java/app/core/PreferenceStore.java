/*
 * Wraps one private SharedPreferences file. The overloaded put and get pick the stored type from
 * the argument's static type, and getBoolean, putBoolean, getInt and putInt only forward to them.
 * Every write uses apply.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file with typed getters and setters. getInstance() is the app's main store,
 * the one PackageContextInfo reads.
 */
public class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * This does not build a new store; it returns whatever store PackageContextInfo holds.
     */
    public static PreferenceStore getInstance() {
        return PackageContextInfo.getInstance().getStorage();
    }

    public void put(String key, boolean value) {
        // apply returns without waiting for the disk write, and reads made right after it already
        // see the value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * A literal such as 5 picks the int overload, so pass 5L to store a long. Reading a key back
     * as the other type throws ClassCastException.
     */
    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void put(String key, String value) {
        // Putting a null string removes the key, so a later get returns defValue.
        prefs.edit().putString(key, value).apply();
    }

    public boolean get(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String get(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public int getInt(String key, int defValue) {
        return get(key, defValue);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }
}
