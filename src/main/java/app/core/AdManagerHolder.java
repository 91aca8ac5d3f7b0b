/*
 * Holds one shared PrefsStorage for the whole process, starting as DefaultPrefsStorage, which
 * setFactory replaces for every later reader.
 */
package app.core;

public class AdManagerHolder {

    public static PrefsStorage factory = new DefaultPrefsStorage();

    public static void setFactory(PrefsStorage factory) {
        AdManagerHolder.factory = factory;
    }

    public static PrefsStorage getFactory() {
        return factory;
    }
}
