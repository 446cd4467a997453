/*
 * Appends the process section of a crash report to a shared StringBuilder: name, pid and uid,
 * active thread count, open descriptors, and the database directory entries that pass
 * JournalFileFilter, each with its length.
 */
package app.diagnostic.dump;

import android.os.Process;

import app.system.ProcessUtils;

import java.io.File;

/**
 * 进程相关的信息打印：进程名、pid、线程数、打开的文件数及数据库文件
 */
public class ProcessDump extends ReportBuilder {

    public ProcessDump(StringBuilder sb, char[] charBuffer) {
        buffer = sb;
        this.charBuffer = charBuffer;
    }

    /**
     * With reset false the lines are appended after whatever the buffer already holds; with reset
     * true the buffer is emptied first.
     */
    public ReportBuilder build(boolean reset) {
        if (reset) {
            buffer.delete(0, buffer.length());
        }
        buffer.append("ProcessName:").append(ProcessUtils.getProcessName(application)).append('\n');
        buffer.append("PID:").append(Process.myPid()).append(" UID:").append(Process.myUid()).append('\n');
        buffer.append("Threads:").append(Thread.activeCount()).append('\n');
        // listFiles returns null where /proc is not readable; -1 marks that.
        File[] fds = new File("/proc/self/fd").listFiles();
        buffer.append("OpenFiles:").append(fds == null ? -1 : fds.length).append('\n');
        // getDatabasePath resolves a file inside the app's database directory, and its parent is
        // that directory. A null listing, when the directory is missing or unreadable, writes no
        // db lines.
        File[] databases = application.getDatabasePath("x").getParentFile().listFiles(JournalFileFilter.INSTANCE);
        if (databases != null) {
            for (File db : databases) {
                buffer.append("\t").append("db=").append(db.getName()).append(" len=").append(db.length()).append('\n');
            }
        }
        buffer.append('\n');
        return this;
    }
}
