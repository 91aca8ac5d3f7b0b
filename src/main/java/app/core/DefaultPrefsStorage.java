package app.core;

/** The PrefsStorage in use until AdManagerHolder.setFactory replaces it. */
public class DefaultPrefsStorage implements PrefsStorage {
}
