package common.util;

import app.galveto.config.DumpCallback;
import app.system.DumpLog;

/**
 * The callback the application hands to crash capture: run when crash data is still pending after
 * the start-up processing.
 */
public class AppDefaults {
    /**
     * Only logs a warning; the pending data is left as it is.
     */
    public static final DumpCallback pendingDataCallback = () -> DumpLog.warn("AppGalveTo", "crash data still pending after processing");
}
