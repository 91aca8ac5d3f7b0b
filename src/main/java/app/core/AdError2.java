/*
 * Value type that pairs a message with an int code. The static constants are shared single
 * instances, and each alias, such as ERROR_NO_FILL, points to the same object as its primary
 * constant, so an identity comparison treats both names alike. The built-in codes run from -1 to
 * -19, each used once. The fields are final, so a shared constant can never be changed by a
 * caller.
 */
package app.core;

/**
 * Error of an ad load or show in the mediation layer: a message and a code. The constants are
 * the layer's own errors (negative codes); SDK errors keep the SDK's code.
 */
public class AdError2 {
    public static final AdError2 NO_AD = new AdError2("no ad", -1);
    public static final AdError2 NO_FILL = new AdError2("no fill", -2);
    /**
     * Same instance as NO_FILL, so NO_FILL == ERROR_NO_FILL holds.
     */
    public static final AdError2 ERROR_NO_FILL = NO_FILL;
    public static final AdError2 EMPTY = new AdError2("empty ad list", -3);
    public static final AdError2 EMPTY_ERROR = EMPTY;
    public static final AdError2 NOT_ACTIVITY = new AdError2("context is not an activity", -4);
    public static final AdError2 NO_ACTIVITY = new AdError2("no activity", -5);
    public static final AdError2 NOT_LOADED = new AdError2("ad not loaded", -6);
    public static final AdError2 NOT_READY = new AdError2("ad not ready", -7);
    public static final AdError2 AD_NOT_READY = NOT_READY;
    public static final AdError2 EXPIRED = new AdError2("ad expired", -8);
    public static final AdError2 NOT_INITIALIZED = new AdError2("sdk not initialized", -9);
    public static final AdError2 SDK_NOT_INITIALIZED = NOT_INITIALIZED;
    public static final AdError2 SDK_NOT_READY = new AdError2("sdk not ready", -10);
    public static final AdError2 SDK_UNAVAILABLE = new AdError2("sdk unavailable", -11);
    public static final AdError2 NOT_ALLOWED = new AdError2("not allowed by rule", -12);
    public static final AdError2 SHOW_LIMIT = new AdError2("show limit reached", -13);
    public static final AdError2 REQUEST_LIMIT = new AdError2("request limit reached", -14);
    public static final AdError2 NO_CONTAINER = new AdError2("no container", -15);
    public static final AdError2 ERROR_NETWORK = new AdError2("network error", -16);
    public static final AdError2 ERROR_TIMEOUT = new AdError2("timeout", -17);
    public static final AdError2 SPECIAL_FILL = new AdError2("special fill", -18);
    public static final AdError2 SPECIAL_FILL_SECOND = new AdError2("special fill second", -19);

    public final String message;
    public final int code;

    /**
     * Any code is accepted; the constructor does not require a negative value.
     */
    public AdError2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Example: NO_FILL gives "-2:no fill"; toString returns the same text.
     */
    public String getDescription() {
        return code + ":" + message;
    }

    @Override
    public String toString() {
        return getDescription();
    }
}
