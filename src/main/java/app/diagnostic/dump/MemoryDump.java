/*
 * Writes thread and memory diagnostics for the current process into the inherited StringBuilder.
 * The order is thread details, memory from ProcessUtils, system memory from ActivityManager,
 * per-process Debug.MemoryInfo, native heap counters, and finally the /proc status, limits and
 * stat files. Everything runs inside one try, so a failure partway through is logged and the text
 * written so far is kept. The static helpers take any StringBuilder and can be used on their own.
 */
package app.diagnostic.dump;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.text.format.Formatter;

import app.system.DumpLog;
import app.system.ProcessUtils;

import app.util.AppUtils;

import java.io.File;
import java.util.Map;

public class MemoryDump extends ReportBuilder {
    /**
     * Optional. When it is null, the thread lines are left out and only the memory sections are
     * written.
     */
    public Thread thread;

    public MemoryDump(StringBuilder sb,char[] charBuffer) {
        buffer = sb;
        this.charBuffer = charBuffer;
    }


    public ReportBuilder appendThreadAndMemoryInfo(boolean reset) {
        try {
        if (reset) {
            buffer.delete(0, buffer.length());
        }
        // The same pid is used to request per-process memory info and to build the /proc paths.
        final int pid = android.os.Process.myPid();
        if (thread != null) {
            buffer.append("ThreadID: ").append(thread.getId()).append('\n');
            buffer.append("ThreadName: ").append(thread.getName()).append('\n');
            buffer.append("ThreadPriority: ").append(thread.getPriority()).append('\n');
            buffer.append("ThreadState: ").append(thread.getState()).append('\n');
            // getThreadGroup() returns null once a thread has terminated; "null" is written then.
            ThreadGroup group = thread.getThreadGroup();
            buffer.append("ThreadGroup: ").append(group != null ? group.getName() : null).append('\n');
        }

        // 打印内存信息
        buffer.append("SystemMemory(JVM): ").append(ProcessUtils.getMemoryUsage(this.application)).append('\n');
        buffer.append("ProcessMemoryInfo:").append(ProcessUtils.getMemoryInfo()).append("\n");

        ActivityManager.MemoryInfo memInfo = null;
        final Context context = this.application;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // memInfo is created before the service is checked. If activityManager is null, the
            // zeroed object is still printed, so totalMem and availMem show as 0 B. The section is
            // skipped only when an exception sets memInfo back to null.
            memInfo = new ActivityManager.MemoryInfo();
            if (activityManager != null) {
                activityManager.getMemoryInfo(memInfo);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            memInfo = null;
        }
        if (memInfo != null) {
            buffer.append('\n');
            buffer.append("SystemMemory(ActivityManager.MemoryInfo):").append('\n');
            // formatFileSize turns the byte count into a short readable size using the context's
            // locale.
            buffer.append("totalMem:").append(Formatter.formatFileSize(this.application, memInfo.totalMem)).append('\n');
            buffer.append("availMem:").append(Formatter.formatFileSize(this.application, memInfo.availMem)).append('\n');
            buffer.append("lowMemory:").append(memInfo.lowMemory).append('\n');
            buffer.append("threshold:").append(Formatter.formatFileSize(this.application, memInfo.threshold)).append('\n');
        }

        buffer.append('\n');
        buffer.append("App Memory Info:").append('\n');
        final Context application = this.application;

        Debug.MemoryInfo debugInfo = null;
        try {
            ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            // Starting from an empty array means a missing ActivityManager leads to the "Memory
            // Info is null" line. Only the first entry is read, because exactly one pid is
            // requested.
            Debug.MemoryInfo[] memInfos = new Debug.MemoryInfo[0];
            if (activityManager != null) {
                memInfos = activityManager.getProcessMemoryInfo(new int[]{pid});
            }
            if (memInfos != null && memInfos.length > 0) {
                debugInfo = memInfos[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (debugInfo != null) {
            appendProcessMemoryInfo(buffer, debugInfo);
        } else {
            buffer.append("\tMemory Info is null").append('\n');
        }

        buffer.append('\n');
        buffer.append("NativeHeapSize: ").append(Debug.getNativeHeapSize()).append('\n');
        buffer.append("NativeHeapAllocatedSize: ").append(Debug.getNativeHeapAllocatedSize()).append('\n');
        buffer.append("NativeHeapFreeSize: ").append(Debug.getNativeHeapFreeSize()).append('\n');

        appendProcFiles(buffer, pid);

        buffer.append("\n");
        }catch (Exception e){
            DumpLog.log("AmapGalveTo", e.getMessage());
        }
        return this;
    }

    /**
     * Prints the Dalvik, native and other PSS and dirty counters (Debug.MemoryInfo reports these
     * in kilobytes), then the totals. Every entry of getMemoryStats follows as a tab-indented
     * "key: value" line, in the map's iteration order.
     */
    public static void appendProcessMemoryInfo(StringBuilder sb, Debug.MemoryInfo debugInfo) {
        sb.append("\tDalvikPSS: ").append(debugInfo.dalvikPss).append('\n');
        sb.append("\tDalvikPrivateDirty: ").append(debugInfo.dalvikPrivateDirty).append('\n');
        sb.append("\tDalvikShareDirty: ").append(debugInfo.dalvikSharedDirty).append('\n');
        sb.append("\tNativePSS: ").append(debugInfo.nativePss).append('\n');
        sb.append("\tNativePrivateDirty: ").append(debugInfo.nativePrivateDirty).append('\n');
        sb.append("\tNativeShareDirty: ").append(debugInfo.nativeSharedDirty).append('\n');
        sb.append("\tOtherPSS: ").append(debugInfo.otherPss).append('\n');
        sb.append("\tOtherShareDirty: ").append(debugInfo.otherSharedDirty).append('\n');
        sb.append("\tOtherPrivateDirty: ").append(debugInfo.otherPrivateDirty).append('\n');

        sb.append("\tTotalPSS: ").append(debugInfo.getTotalPss()).append('\n');
        sb.append("\tTotalPrivateDirty: ").append(debugInfo.getTotalPrivateDirty()).append('\n');
        sb.append("\tTotalSharedDirty: ").append(debugInfo.getTotalSharedDirty()).append('\n');
        sb.append("\tTotalPrivateClean: ").append(debugInfo.getTotalPrivateClean()).append('\n');
        sb.append("\tTotalSharedClean: ").append(debugInfo.getTotalSharedClean()).append('\n');
        sb.append("\tTotalSwappablePss: ").append(debugInfo.getTotalSwappablePss()).append('\n');

        sb.append('\n');
        sb.append("Memory Summary (API 23+): ").append('\n');

        for (Map.Entry<String, String> memStat : debugInfo.getMemoryStats().entrySet()) {
            sb.append("\t").append(memStat.getKey()).append(": ").append(memStat.getValue()).append('\n');
        }
    }


    /**
     * Reads three /proc files for the given pid, and each one gets its own header line and its own
     * sink around the same builder. The headers print the literal text "pid" rather than the
     * number. A Throwable on one file skips the files after it and is logged only when
     * DumpLog.enabled is set.
     */
    public static void appendProcFiles(StringBuilder sb, int pid) {
        try {
            sb.append("\n/proc/pid/").append("status").append(":\n");
            AppUtils.readLinesUntil(new File("/proc/" + pid + "/" + "status"), new TagLogSink(sb));
            sb.append("\n/proc/pid/").append("limits").append(":\n");
            AppUtils.readLinesUntil(new File("/proc/" + pid + "/" + "limits"), new DebugLogSink(sb));
            sb.append("\n/proc/pid/").append("stat").append(":\n");
            AppUtils.readLinesUntil(new File("/proc/" + pid + "/" + "stat"), new ErrorLogSink(sb));
        } catch (Throwable th) {
            if (DumpLog.enabled) {
                DumpLog.log("AmapGalveTo", th.getMessage());
            }

        }
    }

    /**
     * Writes a tab, the string and a newline, and always returns false. The two helpers below have
     * identical bodies.
     */
    public static boolean appendTabbedValue(StringBuilder sb, String str) {
        sb.append("\t");
        sb.append(str);
        sb.append("\n");
        return false;
    }

    public static boolean appendTabbedField(StringBuilder sb, String str) {
        sb.append("\t");
        sb.append(str);
        sb.append("\n");
        return false;
    }

    public static boolean appendTabbedEntry(StringBuilder sb, String str) {
        sb.append("\t");
        sb.append(str);
        sb.append("\n");
        return false;
    }
}
