// Stand-in for the GDT action SDK's URL helper (the vendor SDK can't be had).
package app.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL-encodes as UTF-8 (null gives ""). */
public final class UrlCodec {
    private UrlCodec() {
    }

    public static String urlEncode(String text) {
        try {
            return text == null ? "" : URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
