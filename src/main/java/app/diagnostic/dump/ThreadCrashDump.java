/*
 * Formats the header of a Java crash report: a separator line, crash type, start time, crash time,
 * app and native versions, pid and process name, thread id and name, and the stack trace. The
 * public fields must be set before build, and crashInfo must not be null because build reads it
 * without a check. The method returns this for chaining.
 */
package app.diagnostic.dump;

import android.os.Process;
import android.util.Log;

import app.crash.report.CrashContext;
import crash.format.DateFormats;

import java.util.Date;

public class ThreadCrashDump extends ReportBuilder {

    public String tag;
    public Thread thread;
    public String message;
    public Throwable throwable;
    public long timestamp;
    public CrashContext crashInfo;
    public String startTime;

    public ThreadCrashDump(StringBuilder sb,char[] charBuffer) {
        buffer = sb;
        this.charBuffer = charBuffer;
    }


    /**
     * 崩溃头部：类型、时间、版本、进程、线程及java堆栈
     */
    public ReportBuilder build(boolean reset) {
        if (reset) {
            buffer.delete(0, buffer.length());
        }
        buffer.append("*** *** *** *** *** *** *** *** *** *** *** *** *** *** *** ***\n");
        buffer.append("Crash type: 'java'\n");
        buffer.append("Start time: '").append(startTime).append("'\n");
        // timestamp is read as epoch milliseconds, so a timestamp left at 0 prints the epoch start
        // in the formatter's zone.
        buffer.append("Crash time: '").append(DateFormats.timestampFormat.format(new Date(timestamp))).append("'\n");
        buffer.append("App version: '").append(crashInfo.versionName).append("' ").append(crashInfo.packageType)
                .append(" channel=").append(crashInfo.channel).append('\n');
        buffer.append("Native version: '").append(crashInfo.nativeVersion).append("'\n");
        buffer.append("pid: ").append(Process.myPid()).append(", process: '").append(crashInfo.processName).append("'\n");
        // Without a thread the tid line is left out, but the stack trace is still written.
        if (thread != null) {
            buffer.append("tid: ").append(thread.getId()).append(", thread: '").append(thread.getName()).append("'\n");
        }
        // Log.getStackTraceString gives an empty string for a null throwable, so the section
        // header still appears with nothing under it.
        buffer.append("\njava stacktrace:\n").append(Log.getStackTraceString(throwable)).append('\n');
        return this;
    }
}
