/*
 * Implements PrefsStorage on Android SharedPreferences stored in the private "cmgame_sdk" file.
 * Reads return the given default when a key is missing, and each write commits through its own
 * editor with apply.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore implements PrefsStorage {

  public SharedPreferences prefs;

  public SharedPrefsStore(Context context) {
    prefs = context.getSharedPreferences("cmgame_sdk", Context.MODE_PRIVATE);
  }

  @Override public String getString(String key, String defValue) {
    return prefs.getString(key, defValue);
  }

  @Override public long getLong(String key, long defValue) {
    return prefs.getLong(key, defValue);
  }

  @Override public void putBoolean2(String key, boolean value) {
    // apply updates memory at once and writes to disk in the background, so it reports no result;
    // separate puts are separate edits, not one atomic batch.
    prefs.edit().putBoolean(key, value).apply();
  }

  @Override public boolean getBoolean(String key, boolean defValue) {
    return prefs.getBoolean(key, defValue);
  }

  @Override public void putLong2(String key, long value) {
    prefs.edit().putLong(key, value).apply();
  }

  @Override public int getInt(String key, int defValue) {
    return prefs.getInt(key, defValue);
  }

  @Override public void putInt2(String key, int value) {
    prefs.edit().putInt(key, value).apply();
  }

  @Override public void putString2(String key, String value) {
    prefs.edit().putString(key, value).apply();
  }
}
