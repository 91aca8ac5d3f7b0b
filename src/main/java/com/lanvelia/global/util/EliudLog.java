/*
 * Static log helpers that pass each call to android.util.Log with the same tag and level.
 * String.valueOf turns a null message into the text "null", so a null message still gets logged.
 */
package com.lanvelia.global.util;

import android.util.Log;

/**
 * Log facade of the money SDK: forwards to android.util.Log.
 */
public final class EliudLog {

    private EliudLog() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, Throwable t) {
        // This overload passes the throwable alone, so Log prints only its stack trace.
        Log.w(tag, t);
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable t) {
        // With no message given, the throwable's own toString serves as the message before the
        // stack trace.
        Log.e(tag, String.valueOf(t), t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
