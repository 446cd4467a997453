/*
 * Reads FLAG_DEBUGGABLE from AppHolder.application once, when the class loads, into isDebugBuild;
 * if that fails, e.g. because the application is not set yet, the flag stays false for the life of
 * the process.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.util.Log;

public class DebugFlags {
    public static final boolean isDebugBuild;
    static {
        boolean apkInDebug = false;

        try {
            ApplicationInfo appInfo = AppHolder.application.getApplicationInfo();
            Log.i("jdoe", "isApkInDebug:" + (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE)));
            apkInDebug = ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Exception e) {
            Log.i("jdoe", "isApkInDebug:Exception:false");
        }

        isDebugBuild = apkInDebug;
    }
}
