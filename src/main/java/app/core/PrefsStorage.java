package app.core;

/** The preference storage AdManagerHolder hands out. */
public interface PrefsStorage {
}
