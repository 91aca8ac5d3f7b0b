/*
 * Builds an ACTION_SEND intent of type text/plain that carries the text, wraps it in a chooser
 * with no title, and starts it from the given activity; a null activity does nothing.
 */
package com.lanvelia.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares plain text through the system share sheet.
 */
public final class ShareUtil {
    private ShareUtil() {
    }

    public static void shareText(Activity activity, String text) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
