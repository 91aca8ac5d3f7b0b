/*
 * Base class for named key-value preference stores. A subclass names the storage, init() opens a
 * PreferenceStore for it, and the typed getters and setters go through that store. Once an
 * instance is marked dead, writes are dropped and reads return the caller's default.
 */
package app.core;

import android.content.Context;

import com.lanvelia.global.util.EliudLog;

public abstract class BasePreferences {
    public Context context;
    /**
     * While true, every put is a no-op and every get returns its default, and a warning is logged
     * on each check.
     */
    public boolean dead = false;
    public PreferenceStore storage;
    /**
     * Simple name of the concrete subclass, used as the log tag.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Name of the underlying store; it is read only by init().
     */
    public abstract String getStorageName();

    public BasePreferences(Context context) {
        this.context = context;
    }

    public boolean isDead() {
        if (this.dead) {
            EliudLog.w(this.tag, "I am dead.");
        }
        return this.dead;
    }

    public PreferenceStore getStorage() {
        return this.storage;
    }

    /**
     * Must run before any get or put on a live instance, because storage stays null until then.
     */
    public void init() {
        this.storage = new PreferenceStore(this.context, getStorageName());
    }

    public void putBoolean(String key, boolean value) {
        if (!isDead()) {
            getStorage().put(key, value);
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (isDead()) {
            return defValue;
        }
        return getStorage().get(key, defValue);
    }

    public void putInt(String key, int value) {
        if (!isDead()) {
            getStorage().put(key, value);
        }
    }

    public int getInt(String key, int defValue) {
        if (isDead()) {
            return defValue;
        }
        return getStorage().get(key, defValue);
    }

    public void putLong(String key, long value) {
        if (!isDead()) {
            getStorage().put(key, value);
        }
    }

    public long getLong(String key, long defValue) {
        if (isDead()) {
            return defValue;
        }
        return getStorage().get(key, defValue);
    }

    public void putString(String key, String value) {
        if (!isDead()) {
            getStorage().put(key, value);
        }
    }

    public String getString(String key, String defValue) {
        if (isDead()) {
            return defValue;
        }
        return getStorage().get(key, defValue);
    }
}
