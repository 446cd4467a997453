/*
 * Holds the report builders a crash report needs and writes the Java crash report at crash time.
 * recordCrash stores the crashing thread, throwable and time. galveTo then writes the core log,
 * which has the header and stack and, once ready is set, each info section under its title. It
 * then writes a separate runtime info file. initialized gates any writing at all, and ready gates
 * every section beyond the header.
 */
package app.galveto;

import android.app.Application;

import app.crash.report.CrashContext;
import app.diagnostic.dump.ApkInfoReportBuilder;
import app.diagnostic.dump.DeviceInfoDump;
import app.diagnostic.dump.HotfixDump;
import app.diagnostic.dump.MemoryDump;
import app.diagnostic.dump.ProcessDump;
import app.diagnostic.dump.RuntimeInfoReportBuilder;
import app.diagnostic.dump.ThreadCrashDump;
import app.galveto.config.GalveToOptions;
import app.platform.crash.GalveToSource;
import app.system.DumpLog;
import crash.state.CrashStateMonitor;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java crash recorder: holds the report sections prepared at start-up and writes them into the
 * report dir when a crash comes. The buffers are allocated here so that a crash allocates little.
 */
public class CrashConfig {
    public final Application context;
    public final GalveToOptions options;
    public final CrashContext runtimeInfo;
    public final app.crash.report.CrashPaths storage;
    public final GalveToSource source;

    /**
     * The initial capacity is 32 * 1024 = 32768 chars, reserved up front so that building a
     * section at crash time needs less allocation.
     */
    public final StringBuilder buffer = new StringBuilder(32 * 1024);
    /**
     * 128 * 1024 = 131072 chars.
     */
    public final char[] charBuffer = new char[128 * 1024];
    public final CrashStateMonitor stateMonitor;

    /**
     * Set by CrashPaths.init once the report builder and the two files are in place.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Set by the application once every report section is assigned.
     */
    public final AtomicBoolean ready = new AtomicBoolean(false);

    public ThreadCrashDump reportBuilder;
    public File coreLogFile;
    public File runtimeInfoFile;
    public boolean mainActivityVisible;

    public RuntimeInfoReportBuilder runtimeInfoDump;
    public DeviceInfoDump deviceInfo;
    public ApkInfoReportBuilder apkInfo;
    public HotfixDump hotfixDump;
    public MemoryDump memoryDump;
    public ProcessDump processDump;

    public CrashConfig(Application context, GalveToOptions options, CrashContext runtimeInfo,
                       app.crash.report.CrashPaths storage, GalveToSource source) {
        this.context = context;
        this.options = options;
        this.runtimeInfo = runtimeInfo;
        this.storage = storage;
        this.source = source;
        // The state monitor is keyed by the storage's name.
        this.stateMonitor = new CrashStateMonitor(context, storage.name);
    }

    /**
     * 记录崩溃线程、异常和时间
     */
    public void recordCrash(Thread thread, Throwable throwable, long timeMillis) {
        reportBuilder.thread = thread;
        reportBuilder.throwable = throwable;
        reportBuilder.timestamp = timeMillis;
        // memoryDump is only set once ready is true; before that it may still be null.
        if (ready.get()) {
            memoryDump.thread = thread;
        }
    }

    /**
     * 写入java崩溃日志：头部、堆栈及各个信息段，并写入运行时信息
     */
    public void galveTo(Thread thread, Throwable throwable) {
        // Without init, coreLogFile and reportBuilder may be unset, so nothing is written.
        if (!initialized.get()) {
            DumpLog.warn("AppGalveTo", "galveTo before init, no report written");
            return;
        }
        File dir = coreLogFile.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileWriter writer = null;
        try {
            // Passing false truncates, so the file holds only this crash and nothing from an
            // earlier one.
            writer = new FileWriter(coreLogFile, false);
            reportBuilder.build(true).writeTo(writer);
            if (ready.get()) {
                // The foreground flag is copied at write time, so the report shows visibility as
                // it was at the crash.
                runtimeInfoDump.foreground = mainActivityVisible;
                // section empties the shared buffer and starts it with the title. The build(false)
                // call after it does not clear its own output first.
                section("RuntimeInfo:");
                runtimeInfoDump.build(false).writeTo(writer);
                section("Device:");
                deviceInfo.appendDeviceInfo(false).writeTo(writer);
                section("Apk:");
                apkInfo.build(false).writeTo(writer);
                section("Hotfix:");
                hotfixDump.appendSoHotfix(false).writeTo(writer);
                section("Memory:");
                memoryDump.appendThreadAndMemoryInfo(false).writeTo(writer);
                section("Process:");
                processDump.build(false).writeTo(writer);
            }
        } catch (Throwable e) {
            DumpLog.error("AppGalveTo", "write core log fail", e);
        } finally {
            close(writer);
        }
        if (ready.get()) {
            // Without the native library nothing decodes an encoded runtime info file, so the
            // plain text goes straight to the ".decode" file the combiner appends.
            writer = null;
            try {
                // A separate file, truncated as well.
                writer = new FileWriter(runtimeInfoFile, false);
                // build(true) clears the builder's earlier output, so this file holds only the
                // runtime info and not a second copy.
                runtimeInfoDump.build(true).writeTo(writer);
            } catch (Throwable e) {
                DumpLog.error("AppGalveTo", "write runtime info fail", e);
            } finally {
                close(writer);
            }
        }
    }

    private void section(String title) {
        buffer.delete(0, buffer.length());
        buffer.append("\n").append(title).append("\n");
    }

    /**
     * Close failures are ignored: the report is already written, or lost in any case.
     */
    private static void close(FileWriter writer) {
        if (writer != null) {
            try {
                writer.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
