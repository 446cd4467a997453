/*
 * Wraps android.util.Log so that every level writes only while enabled is true.
 */
package app.system;

import android.util.Log;

/**
 * Logcat output of the crash capture; silent unless enabled (debug builds turn it on).
 */
public class DumpLog {
    /**
     * False by default, so nothing is logged until something sets it.
     */
    public static boolean enabled;

    public static void debug(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    /**
     * d, log and logError only forward to debug, info and error.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (enabled) Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        if (enabled) Log.e(tag, String.valueOf(msg), t);
    }

    public static void logError(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }
}
