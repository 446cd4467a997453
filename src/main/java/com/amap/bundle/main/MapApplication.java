/*
 * Sets up the process at startup. It stores the Application globally, configures and starts crash
 * capture, fills in the recorder's report sections and, in debug builds, turns on file logging.
 * onCreate builds a crash context from app and device data and passes it with options to
 * CrashPaths.init; everything after that works on the CrashConfig that init leaves in
 * CrashPaths.recorder. Each report builder gets the recorder's shared buffers plus its context,
 * source and info fields, and is stored back on the recorder, with the ready flag set only after
 * the last one. If init leaves the recorder null, none of the report setup runs, but debug logging
 * still does.
 */
package com.amap.bundle.main;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import app.util.AppUtils;
import common.util.AppDefaults;

import app.map.main.AppInfo;
import app.core.AppHolder;
import app.core.DebugFlags;
import app.map.main.core.LogTask;
import app.upload.UploadParamsFactory;
import app.galveto.CrashConfig;
import app.galveto.CrashPaths;
import app.galveto.config.GalveToOptions;
import app.crash.report.CrashContext;
import crash.process.DataProcessManager;
import crash.format.DateFormats;
import app.diagnostic.dump.RuntimeInfoReportBuilder;
import app.diagnostic.dump.DeviceInfoDump;
import app.diagnostic.dump.ApkInfoReportBuilder;
import app.diagnostic.dump.MemoryDump;
import app.diagnostic.dump.HotfixDump;
import app.diagnostic.dump.ProcessDump;
import app.system.ProcessUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MapApplication extends Application {
    /**
     * The global Application reference is set here rather than in onCreate, so code that runs
     * between attach and onCreate can already reach it through AppHolder.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppHolder.application = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String versionName = AppInfo.getVersionName();
        String buildType;
        // The build type label is TEST for debug builds and RELEASE for every other build; it goes
        // into the crash context below.
        if (DebugFlags.isDebugBuild) {
            buildType = "TEST";
        } else {
            buildType = "RELEASE";
        }

        Date startDate = new Date();
        String channel = AppInfo.getChannel();
        int sdkInt = Build.VERSION.SDK_INT;
        String device = Build.DEVICE;
        String fingerprint = ProcessUtils.getBuildFingerprint();
        String model = ProcessUtils.getModel();
        String brand = ProcessUtils.getBrand();
        String cpuAbi = ProcessUtils.getCpuAbi();
        CrashContext crashContext = new CrashContext(-1, "", 0, "android_watch_galveto", versionName, "00", "armeabi-v7a", buildType, startDate, channel, sdkInt, device, fingerprint, model, brand, cpuAbi);
        GalveToOptions crashOptions = new GalveToOptions();
        crashOptions.handleUncaught = true;
        crashOptions.enableNativeDump = true;
        // watchMode and debugLog are always opposite: a debug build gets debug logging without
        // watch mode, and a release build gets watch mode without debug logging.
        boolean debugBuild = DebugFlags.isDebugBuild;
        boolean releaseBuild;
        if (debugBuild) {
            releaseBuild = false;
        } else {
            releaseBuild = true;
        }

        crashOptions.watchMode = releaseBuild;
        crashOptions.debugLog = debugBuild;
        // init must run before CrashPaths.recorder is read on the next line. Everything up to the
        // ready flag depends on the recorder it leaves behind.
        CrashPaths.init(this, crashOptions, crashContext, new UploadParamsFactory(this), AppDefaults.pendingDataCallback);
        CrashConfig recorder = CrashPaths.recorder;
        if (recorder != null) {
            // cpuCount keeps 0 unless the CPU directory listing below succeeds.
            int cpuCount = 0;
            // The recent-task check runs only when the recorder has a source. Otherwise
            // mainActivityVisible is not assigned here at all.
            if (recorder.source != null) {
                Application recorderContext = recorder.context;
                List list = Arrays.asList(new Class[]{MainActivity.class});
                // Checks whether the most recent task was started from one of the listed activities
                boolean launchedFromMain = false;
                if (list != null && !list.isEmpty()) {
                    // This asks for at most one task. With RECENT_WITH_EXCLUDED, a task hidden from
                    // the recents screen still counts.
                    List<ActivityManager.RecentTaskInfo> recentTasks = ((ActivityManager) recorderContext.getSystemService(Context.ACTIVITY_SERVICE))
                            .getRecentTasks(1, ActivityManager.RECENT_WITH_EXCLUDED);
                    if (recentTasks != null && !recentTasks.isEmpty()) {
                        ActivityManager.RecentTaskInfo info = recentTasks.get(0);
                        if (info != null) {
                            Intent baseIntent = info.baseIntent;
                            if (baseIntent != null) {
                                ComponentName component = baseIntent.getComponent();
                                if (component != null) {
                                    Iterator iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        Class activityClass = (Class) iterator.next();
                                        if (TextUtils.equals(component.getClassName(), activityClass.getName())) {
                                            launchedFromMain = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The flag is false when there is no recent task, no base intent or component, or
                // a component class that matches none of the listed activities.
                recorder.mainActivityVisible = launchedFromMain;
            }

            // Descriptors are held only when the data-process executor exists and a session
            // directory is known.
            if (DataProcessManager.SingletonHolder.INSTANCE.executor != null) {
                app.crash.report.CrashPaths storage = CrashPaths.session;
                if (storage != null) {
                    String retainPath = storage.dir + File.separator + ".retain_fd_tmp.txt";
                    File retainFile = new File(retainPath);
                    // If creating the file fails, the IOException is ignored. Each open below then
                    // throws FileNotFoundException, and its slot in openStreams stays null.
                    if (!retainFile.exists() || !retainFile.isFile()) {
                        try {
                            retainFile.createNewFile();
                        } catch (IOException e) {
                        }
                    }
                    // Hold spare file descriptors open on a temporary file
                    DataProcessManager.openStreams = new FileInputStream[20];
                    for (int index = 0; index < 20; index++) {
                        try {
                            DataProcessManager.openStreams[index] = new FileInputStream(retainFile);
                        } catch (FileNotFoundException e) {
                        }
                    }
                }
            }

            // In the main process the channel set by init is left as it is.
            if (!ProcessUtils.isMainProcess(CrashPaths.recorder.context)) {
                CrashConfig current = CrashPaths.recorder;
                if (current.source != null) {
                    // In processes other than the main one, the channel option is replaced, and
                    // only when the recorder has a source.
                    current.runtimeInfo.channel = AppInfo.buildMode;
                }
            }

            CrashConfig config = CrashPaths.recorder;
            // Every report section is built on the recorder's shared buffer and char buffer.
            RuntimeInfoReportBuilder runtimeInfo = new RuntimeInfoReportBuilder(config.buffer, config.charBuffer);
            runtimeInfo.application = config.context;
            runtimeInfo.source = config.source;
            runtimeInfo.appInfo = config.runtimeInfo;
            runtimeInfo.crashOptions = config.options;
            // Cached root detection: 1 = rooted, 0 = not rooted, anything else = not checked yet
            boolean rooted;
            // Example: on the first run rootState is neither 0 nor 1, so the five directories are
            // scanned for an su file. A hit stores 1, and a miss stores 0, so later runs skip the
            // scan and reuse the cached answer.
            if (ProcessUtils.rootState == 1) {
                rooted = true;
            } else {
                rooted = false;
                if (ProcessUtils.rootState != 0) {
                    String[] binDirs = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
                    try {
                        for (String binDir : binDirs) {
                            String suPath = binDir + "su";
                            if (new File(suPath).exists()) {
                                ProcessUtils.rootState = 1;
                                rooted = true;
                                break;
                            }
                        }
                    } catch (Throwable e) {
                    }
                    if (!rooted) {
                        ProcessUtils.rootState = 0;
                    }
                }
            }
            runtimeInfo.deviceRooted = rooted;
            runtimeInfo.abi = ProcessUtils.getCpuAbi();
            Date crashDate = runtimeInfo.appInfo.startTime;
            // With no start date in the crash context, the process start time is an empty string
            // rather than a formatted value.
            runtimeInfo.processStartTime = crashDate == null ? "" : DateFormats.timestampFormat.format(crashDate);
            runtimeInfo.pid = android.os.Process.myPid();
            runtimeInfo.processName = ProcessUtils.getProcessName(runtimeInfo.application.getApplicationContext());
            try {
                if (runtimeInfo.application != null) {
                    PackageInfo packageInfo = runtimeInfo.application.getPackageManager().getPackageInfo(runtimeInfo.application.getPackageName(), 0);
                    SimpleDateFormat dateFormat = DateFormats.timestampFormat;
                    long lastUpdateTime = packageInfo.lastUpdateTime;
                    // The installed time comes from lastUpdateTime, so after an update it shows
                    // the update time, not the first install time. If the package lookup fails,
                    // installedTime stays unset and only a stack trace is printed.
                    runtimeInfo.installedTime = dateFormat.format(new Date(lastUpdateTime));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            runtimeInfo.debuggable = ProcessUtils.getDebuggable();
            runtimeInfo.fingerPrint = ProcessUtils.getBuildFingerprint();
            runtimeInfo.miuiVersion = ProcessUtils.getMiuiVersion();
            config.runtimeInfoDump = runtimeInfo;

            DeviceInfoDump deviceInfo = new DeviceInfoDump(config.buffer, config.charBuffer);
            deviceInfo.application = config.context;
            deviceInfo.source = config.source;
            // Boot time is wall-clock now minus time since boot. For example, a current time of
            // 1,000,000 ms and 400,000 ms elapsed give 600,000 ms.
            deviceInfo.bootTime = DeviceInfoDump.dateFormat.format(Long.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime()));
            deviceInfo.model = ProcessUtils.getModel();
            deviceInfo.brand = ProcessUtils.getBrand();
            try {
                // The count is the number of entries the CPU filter accepts. If the directory
                // cannot be listed, the error is caught and the count stays 0.
                cpuCount = new File("/sys/devices/system/cpu").listFiles(new ProcessUtils.CpuFileFilter(null)).length;
            } catch (Throwable e) {
            }
            deviceInfo.cpuCores = cpuCount;
            // The operator is written only when a source is set, and then always as an empty
            // string.
            if (deviceInfo.source != null) {
                try {
                    deviceInfo.operator = "";
                } catch (Exception e) {
                }
            }
            config.deviceInfo = deviceInfo;

            ApkInfoReportBuilder apkInfo = new ApkInfoReportBuilder(config.buffer, config.charBuffer);
            Application application = apkInfo.application = config.context;
            apkInfo.source = config.source;
            apkInfo.appInfo = config.runtimeInfo;
            // apkFile points at the installed package file from sourceDir, and it is left unset
            // when there is no context.
            if (application != null) {
                String sourceDir = apkInfo.application.getApplicationInfo().sourceDir;
                apkInfo.apkFile = new File(sourceDir);
            }
            config.apkInfo = apkInfo;

            HotfixDump hotfixDump = new HotfixDump(config.buffer, config.charBuffer);
            hotfixDump.source = config.source;
            config.hotfixDump = hotfixDump;

            MemoryDump memoryDump = new MemoryDump(config.buffer, config.charBuffer);
            memoryDump.application = config.context;
            config.memoryDump = memoryDump;

            ProcessDump processDump = new ProcessDump(config.buffer, config.charBuffer);
            processDump.application = config.context;
            config.processDump = processDump;
            // The ready flag is set last, after all six sections are stored on the recorder, so a
            // reader that sees it true also sees every section assigned.
            config.ready.set(true);
        }

        // Logging setup is guarded by the AppUtils class lock, and nothing in it runs outside
        // debug builds.
        synchronized(AppUtils.class) {
            if (DebugFlags.isDebugBuild) {
                AppUtils.logEnabled = true;
                String engineLogPath = this.getExternalFilesDir((String)null) + "/enginelog/";
                File engineLogDir = new File(engineLogPath);
                if (!engineLogDir.exists()) {
                    // mkdir creates only the last directory level, and its result is not checked.
                    engineLogDir.mkdir();
                }

                AppUtils.logPath = engineLogDir.getAbsolutePath();
                String filesDir = String.valueOf(this.getExternalFilesDir((String)null));
                long currentTimeMillis = System.currentTimeMillis();
                Locale locale = Locale.getDefault();
                // The file name uses the current time with 24-hour fields. For example, a start at
                // 14:05:09 yields a name ending in -14-05-09.log under the awlog directory, which
                // is not created here.
                String logFilePath = filesDir + "/awlog/log_"
                        + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", locale).format(new Date(currentTimeMillis))
                        + ".log";
                AppUtils.logFile = new File(logFilePath);
                // Writing logs is handed to LogTask on a new thread, so onCreate returns without
                // waiting for it.
                LogTask logTask = new LogTask();
                (new Thread(logTask)).start();
            }

        }
    }
}
