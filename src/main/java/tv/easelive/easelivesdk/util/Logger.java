/*
 * Wraps android.util.Log with a fixed tag prefix and one process-wide threshold, held in the
 * public static level field.
 */
package tv.easelive.easelivesdk.util;

import android.util.Log;

/**
 * The overlay SDK's log helper: tags carry the SDK's prefix, and messages below {@link #level}
 * (an android.util.Log priority) are dropped.
 */
public final class Logger {
    public static int level = Log.DEBUG;

    private Logger() {
    }

    public static String tag(String name) {
        return "EaseLive:" + name;
    }

    public static void d(String tag, String message) {
        // Log priorities rise from DEBUG to WARN to ERROR, so when level is set to WARN this call
        // is skipped while w and e still log.
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (level <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable error) {
        if (level <= Log.ERROR) {
            Log.e(tag, message, error);
        }
    }
}
