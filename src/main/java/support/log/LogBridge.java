package support.log;

import app.util.AppUtils;

/**
 * Where WatchLogger2 sends its lines: Logcat when the debug switch allows it, and the file log.
 */
public class LogBridge {
    public static boolean isConsoleEnabled() {
        return AppUtils.isLogcatEnabled();
    }

    public static void record(String group, String level, String tag, String msg, long time) {
        // The order changes here: level comes before group.
        AppUtils.appendLog(level, group, tag, msg, time);
    }
}
