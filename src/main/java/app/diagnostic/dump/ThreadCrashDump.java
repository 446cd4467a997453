package app.diagnostic.dump;

import app.crash.report.CrashContext;

public class ThreadCrashDump extends ReportBuilder {

    public String tag;
    public Thread thread;
    public String message;
    public Throwable throwable;
    public long timestamp;
    public CrashContext crashInfo;

    /**
     * Like the other dumps, this writes into the builder and char buffer it is handed rather than
     * owning its own.
     */
    public ThreadCrashDump(StringBuilder sb,char[] charBuffer) {
        buffer = sb;
        this.charBuffer = charBuffer;
    }

}
