/*
 * Sets up crash capture for the current process and keeps the result in static state. init first
 * applies the debug log flag. It then returns early if neither Java nor native capture is
 * requested, or if it is running in the dumpcrashservice process. Otherwise it derives a short
 * process name, builds the per-process session paths, and creates the CrashConfig recorder from
 * them. It then hands paths to the native side, installs the uncaught-exception handler, and
 * prepares the Java crash dump. Listeners added to the shared set receive every Java crash through
 * listenerBroadcast.
 */
package app.galveto;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.autonavi.crash.galveto.jni.NativeHandler;

import app.crash.callback.NativeCrashCallback;
import crash.format.DateFormats;
import crash.handler.CrashHandler;
import crash.process.DataProcessManager;
import app.crash.report.CrashContext;
import crash.state.ActivityTracker;
import crash.upload.UploadParams;
import app.diagnostic.dump.ThreadCrashDump;
import app.galveto.config.CrashListener;
import app.galveto.config.DumpCallback;
import app.galveto.config.GalveToOptions;
import app.platform.crash.GalveToSource;
import app.system.DumpLog;
import app.system.ProcessUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class CrashPaths {
    private static final String TAG = "AppGalveTo";

    /**
     * listenerBroadcast reads this set while holding its monitor, so code that changes it should
     * synchronize on the set too.
     */
    public static final Set<CrashListener> listeners = new HashSet<>();

    /**
     * 将崩溃分发给所有已注册的监听
     */
    public static final CrashListener listenerBroadcast = (crashCount, throwable) -> {
        ArrayList<CrashListener> list;
        // Copies a snapshot under the lock, so listeners run without holding it and may add or
        // remove themselves during the callback.
        synchronized (listeners) {
            if (listeners.size() > 0) {
                list = new ArrayList<>(listeners);
            } else {
                list = null;
            }
        }
        if (list != null && list.size() > 0) {
            for (CrashListener listener : list) {
                if (listener != null) {
                    listener.onCrash(crashCount, throwable);
                }
            }
        }
    };

    /**
     * Set by init. It is null until init gets past its early returns.
     */
    public static app.crash.report.CrashPaths session;

    /**
     * Created by init right after session, from the same options, runtime info and source.
     */
    public static CrashConfig recorder;

    /**
     * 初始化Crash相关操作
     *
     * @param app         程序
     * @param options     配置选项
     * @param runtimeInfo 运行时信息
     * @param source      崩溃数据来源
     * @param callback    数据处理回调
     */
    public static void init(
            Application app,
            GalveToOptions options,
            CrashContext runtimeInfo,
            GalveToSource source,
            DumpCallback callback) {
        boolean watchMode = options.watchMode;
        DumpLog.enabled = options.debugLog;

        // DumpLog.enabled has already been applied, even when init stops here.
        if (!options.handleUncaught && !options.enableNativeDump) {
            return;
        }

        if (ProcessUtils.isProcessNamed(app.getApplicationContext(), "dumpcrashservice")) {
            DumpLog.debug(TAG, "self Service ignore init, procName = dumpcrashservice");
            return;
        }

        if (DumpLog.enabled) {
            DumpLog.debug(TAG, new StringBuilder("init new galveto, procName = ").append(ProcessUtils.getProcessName(app)).toString());
        }

        String name;
        Context ctx = app.getApplicationContext();

        // Short name examples for package "pkg.demo": the process "pkg.demo:push" gives "push",
        // "pkg.demo.remote" gives "remote", and a name with no dot falls back to the full name.
        if (ProcessUtils.isMainProcess(ctx.getApplicationContext())) {
            name = "main";
        } else {
            String fullName = ProcessUtils.getProcessName(ctx.getApplicationContext());
            String packageName = ctx.getPackageName();
            String processPrefix = packageName + ":";
            if (fullName.contains(processPrefix)) {
                name = fullName.replace(processPrefix, "");
            } else if (fullName.contains(".")) {
                name = fullName.substring(fullName.lastIndexOf(".") + 1);
            } else {
                name = null;
            }
            if (TextUtils.isEmpty(name)) {
                name = fullName;
            }
        }
        runtimeInfo.processName = name;

        String adcVersion;
        // When the native library is not loaded, nativeVersion is the empty string.
        if (!NativeHandler.loaded) {
            if (DumpLog.enabled) {
                DumpLog.error(TAG, "loadLibrary failed");
            }
            adcVersion = "";
        } else {
            adcVersion = NativeHandler.nativeGetADCVersion();
        }
        runtimeInfo.nativeVersion = adcVersion;

        String dir = app.getApplicationContext().getFilesDir().getAbsolutePath();
        Date date = runtimeInfo.startTime;
        String packageType = runtimeInfo.packageType;

        //初始化信息
        HashSet<String> backupPaths = new HashSet<>();
        // Uses the source's application rather than app to find the external dir.
        File extFilesDir = source.application.getApplicationContext().getExternalFilesDir("appfiles");
        String path = extFilesDir != null ? extFilesDir.getAbsolutePath() : null;
        StringBuilder builder;
        if (watchMode) {
            if (!TextUtils.isEmpty(path)) {
                builder = new StringBuilder(path);
                builder.append(File.separator);
                builder.append("app_watch_error_log.txt");
                backupPaths.add(builder.toString());
            }
        } else if (!TextUtils.isEmpty(path)) {
            builder = new StringBuilder(path);
            builder.append(File.separator);
            builder.append("crash");
            //把拼接好符合条件的路径加到集合里变量
            builder.append(File.separator);
            backupPaths.add(builder.toString());
        }
        // The session is built from internal storage (dir). The backup paths are passed alongside
        // it.
        session = new app.crash.report.CrashPaths(dir, name, date, packageType, backupPaths, watchMode);

        // The recorder must follow the session, since it is given the session and the native setup
        // below reads session paths.
        recorder = new CrashConfig(app, options, runtimeInfo, session, source);

        ActivityTracker tracker = new ActivityTracker(app);
        // Registers the tracker for activity lifecycle callbacks unless it is already flagged as
        // registered.
        if (!tracker.registered) {
            tracker.application.registerActivityLifecycleCallbacks(tracker);
            tracker.registered = true;
        }

        NativeCrashCallback nativeCallback = new NativeCrashCallback();

        // What the native side needs to write its files into this process's report dir.
        nativeCallback.reportDir = session.reportPath;
        nativeCallback.tagFile = getTagFilePath(app);
        nativeCallback.nativeLibraryDir = app.getApplicationInfo().nativeLibraryDir;
        nativeCallback.rootDir = session.dir;
        // runtimeInfo is refreshed before its startTime is read. The native start time is left
        // unset when startTime is null.
        runtimeInfo.refresh();
        nativeCallback.osVersion = Build.VERSION.RELEASE;
        Date startTime = runtimeInfo.startTime;
        if (startTime != null) {
            nativeCallback.startTime = DateFormats.timestampFormat.format(startTime);
        }

        if (!NativeHandler.loaded) {
            if (DumpLog.enabled) {
                DumpLog.error(TAG, "loadLibrary appcrash fail, this call not run");
            }
        } else {
            // The native callback is installed even when enableNativeDump is false; only
            // nativeEnableGalveTo depends on that option.
            NativeHandler.nativeGalveToInit(nativeCallback);
        }

        // Native dumping is switched on only when the option is set and the library is loaded.
        if (options.enableNativeDump) {
            if (!NativeHandler.loaded) {
                if (DumpLog.enabled) {
                    DumpLog.error(TAG, "loadLibrary appcrash fail, this call not run");
                }
            } else {
                NativeHandler.nativeEnableGalveTo();
            }
        }

        if (options.handleUncaught) {
            // The handler receives the previous default handler, so the existing handler is kept
            // in the chain rather than dropped.
            CrashHandler crashHandler = new CrashHandler(source, recorder,
                    Thread.getDefaultUncaughtExceptionHandler());
            crashHandler.crashCallback = listenerBroadcast;

            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }

        CrashConfig config = recorder;
        // The Java crash dump reuses the recorder's buffer and char array. Its start time is ""
        // when none is known.
        ThreadCrashDump reportBuilder = new ThreadCrashDump(config.buffer, config.charBuffer);
        reportBuilder.crashInfo = config.runtimeInfo;
        Date crashStartTime = reportBuilder.crashInfo.startTime;
        reportBuilder.startTime = crashStartTime == null ? "" : DateFormats.timestampFormat.format(crashStartTime);
        config.reportBuilder = reportBuilder;
        // Both output files live in the session's report directory.
        config.coreLogFile = new File(config.storage.reportPath, "core_log_java.txt");
        config.runtimeInfoFile = new File(config.storage.reportPath, "device_runtime_info.txt.decode");
        // Set last, after reportBuilder and both files are assigned.
        config.initialized.set(true);

        UploadParams uploadParams = source.buildParams();
        if (!ProcessUtils.isProcessNamed(ctx.getApplicationContext(), "dumpcrashservice")) {
            DumpLog.debug(TAG, "DataProcessManager coldStart");
            // Starts asynchronous processing of the stored data with the session, the source's
            // upload params and the callback, passing null as the last argument.
            DataProcessManager.SingletonHolder.INSTANCE.processAsync(ctx.getApplicationContext(), session, uploadParams, callback, null);
        }
    }

    /**
     * Replaces a null value with "<null>" and an empty one with "<empty>", so the native store
     * always receives a visible marker. When the library is not loaded, the pair is dropped and an
     * error is logged only if debug logging is on.
     */
    public static void recordKeyValue(String key, String value) {
        if (value == null) {
            value = "<null>";
        } else if (value.length() == 0) {
            value = "<empty>";
        }

        if (!NativeHandler.loaded) {
            if (DumpLog.enabled) {
                DumpLog.error(TAG, "loadLibrary appcrash fail, this call not run");
            }
        } else {
            NativeHandler.nativeRecordKeyValue(key, value);
        }
    }

    /**
     * Returns "<internal filesDir>/.crash.tag", the same path that init gives to the native
     * callback.
     */
    public static String getTagFilePath(Application application) {
        return application.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + ".crash.tag";
    }

}
