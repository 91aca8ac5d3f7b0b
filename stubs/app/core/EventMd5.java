// Stand-in for the GDT action SDK's digest helper (the vendor SDK can't be had).
package app.core;

/** Lower-case hex MD5 of UTF-8 text. */
public final class EventMd5 {
    private EventMd5() {
    }

    public static String md5(String text) {
        return AppUtils2.md5Hex(text);
    }
}
