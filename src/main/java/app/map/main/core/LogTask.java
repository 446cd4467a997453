/*
 * Drains the buffered log lines once a second and writes them to the log file for as long as
 * logging stays enabled.
 */
package app.map.main.core;

import app.system.DumpLog;
import app.util.AppUtils;

import java.util.List;

/**
 * Debug-build file log writer: every second moves the buffered log lines into AppUtils.logFile.
 */
public class LogTask implements Runnable {
    @Override
    public void run() {
        // The flag is checked before each pass, so turning logging off stops the thread after at
        // most one more sleep and write.
        while (AppUtils.logEnabled) {
            try {
                Thread.sleep(1000);
                List<String> lines = AppUtils.drainLogs();
                if (lines != null) {
                    AppUtils.writeLogs(lines);
                }
            } catch (InterruptedException e) {
                // An interrupt ends the thread at once; lines buffered since the last pass stay
                // unwritten.
                return;
            } catch (Exception e) {
                // Other errors are logged and the loop goes on, so one failed write does not stop
                // later ones.
                DumpLog.error("LogTask", "write log fail", e);
            }
        }
    }
}
