/*
 * Reads process and device facts for diagnostics: the current process name, whether this is the
 * app's main process or a named sub-process, system properties read through AppUtils, and heap and
 * PSS memory figures. isMainProcess and isProcessNamed both compare getProcessName against the
 * process name declared for the package. The main-process answer is cached in a static field after
 * the first check that succeeds.
 */
package app.system;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.text.format.Formatter;

import app.util.AppUtils;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Field;
import java.util.regex.Pattern;

public class ProcessUtils {

    /**
     * Root check cache: 1 = rooted, 0 = not rooted, -1 = not checked yet.
     */
    public static int rootState = -1;

    public static String getProcessName(Context context) {
        // From API 28 the platform returns the name directly. Older versions scan the running
        // processes for this pid and keep an empty string if no entry matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        String currentProcName = "";
        int pid = android.os.Process.myPid();
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                    if (processInfo.pid == pid) {
                        currentProcName = processInfo.processName;
                        break;
                    }
                }
            }
            // A matched entry with a null name is turned into an empty string, so the scan path
            // never returns null.
            if (TextUtils.isEmpty(currentProcName)) {
                currentProcName = "";
            }
        } catch (Exception e) {
            // On failure the result of getThrowableMessage is returned in place of a process name.
            currentProcName = AppUtils.getThrowableMessage(e);
        }
        return currentProcName;
    }


    public static String getDebuggable() {
        return AppUtils.getSystemProperty("ro.debuggable");
    }

    public static String getBuildFingerprint() {
        return AppUtils.getSystemProperty("ro.build.fingerprint");
    }

    /**
     * Cached result of isMainProcess. It stays null until a check finishes without an exception.
     */
    public static Boolean mainProcess;

    public static boolean isMainProcess(Context context) {
        if (mainProcess != null) {
            return mainProcess;
        }
        try {
            String packageName = context.getPackageName();
            String mainProcName = context.getPackageManager().getPackageInfo(packageName, 0).
                    applicationInfo.processName;
            String currentProcName = ProcessUtils.getProcessName(context);
            // If either name is missing, the process is assumed to be the main one. The comparison
            // ignores case.
            if (!TextUtils.isEmpty(mainProcName) && !TextUtils.isEmpty(currentProcName)) {
                mainProcess = currentProcName.equalsIgnoreCase(mainProcName);
            } else {
                mainProcess = true;
            }
            return mainProcess;
        } catch (Throwable e) {
            //ignore
        }
        // An exception leaves the cache unset, so the next call tries again. This call still
        // answers true.
        return true;
    }

    /**
     * Accepts entries named cpu followed by one digit, cpu0 through cpu9. A name like cpu10 is
     * rejected because Pattern.matches requires the whole name to match.
     */
    public static class CpuFileFilter implements FileFilter {

        public CpuFileFilter(SingleThreadFactory factory) {
        }

        @Override
        public boolean accept(File pathname) {
            try {
                // Check if filename is "cpu", followed by a single digit number
                if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            } catch (Throwable e) {
                return false;
            }
        }
    }

    public static String getMiuiVersion() {
        return AppUtils.getSystemProperty("ro.miui.ui.version.name");
    }

    public static String getMemoryInfo() {
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        Debug.getMemoryInfo(info);
        StringBuffer memInfo = new StringBuffer(128);
        try {
            // otherStats is a hidden field of Debug.MemoryInfo, read by reflection. If it is
            // missing or unreadable, the list stays empty and only the summary figures remain.
            Field f = info.getClass().getDeclaredField("otherStats");
            f.setAccessible(true);
            int[] otherStats = (int[]) f.get(info);
            if (otherStats != null && otherStats.length > 0) {
                for (int i = 0; i < otherStats.length; i++) {
                    memInfo.append(otherStats[i]);
                    if (i < otherStats.length - 1) {
                        memInfo.append(',');
                    }
                }
            }
        } catch (Throwable t) {
        }
        // The summary is inserted at the front, giving
        // totalPss/dalvikPss/nativePss/otherPss/maxMemory/ followed by the otherStats values. For
        // example: 50000/20000/15000/5000/268435456/1,2,3, with PSS values in kilobytes and the
        // heap maximum in bytes.
        memInfo.insert(0, info.getTotalPss() + "/"
                + info.dalvikPss + "/"
                + info.nativePss + "/"
                + info.otherPss + "/"
                + Runtime.getRuntime().maxMemory() + "/");
        return memInfo.toString();
    }

    public static String getMemoryUsage(Context app) {
        try {
            final long memMax = Runtime.getRuntime().maxMemory();
            final long memTotal = Runtime.getRuntime().totalMemory();
            final long memFree = Runtime.getRuntime().freeMemory();
            // Used heap is allocated memory minus free memory. The result reads used/total/max,
            // for example 12 MB/24 MB/256 MB.
            final long memUsage = memTotal - memFree;
            return Formatter.formatFileSize(app, memUsage) + "/"
                    + Formatter.formatFileSize(app, memTotal) + "/"
                    + Formatter.formatFileSize(app, memMax);
        } catch (Exception e) {
            return AppUtils.getThrowableMessage(e);
        }
    }


    public static String getBrand() {
        return AppUtils.getSystemProperty("ro.product.brand");
    }

    public static String getCpuAbi() {
        return AppUtils.getSystemProperty("ro.product.cpu.abi");
    }

    public static String getModel() {
        return AppUtils.getSystemProperty("ro.product.model");
    }

    public static String getHeapSize() {
        return AppUtils.getSystemProperty("dalvik.vm.heapsize");
    }

    public static boolean isProcessNamed(Context context, String procName) {
        try {
            String packageName = context.getPackageName();
            String mainProcName = context.getPackageManager().getPackageInfo(packageName, 0).
                    applicationInfo.processName;
            String currentProcName = ProcessUtils.getProcessName(context);
            if (!TextUtils.isEmpty(mainProcName) && !TextUtils.isEmpty(currentProcName)) {
                // Matches only the sub-process named mainName:procName, for example
                // com.example.app:push when procName is push. The main process itself and any
                // failure give false.
                return currentProcName.equalsIgnoreCase(mainProcName + ":" + procName);
            }
        } catch (Throwable e) {
            //ignore
        }
        return false;
    }
}
