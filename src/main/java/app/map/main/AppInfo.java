package app.map.main;

import android.app.Application;

import app.core.AppHolder;
import app.core.DebugFlags;

/**
 * Version and channel of the installed app, as crash reports record them.
 */
public class AppInfo {
    /**
     * Channel recorded by processes other than the main one: the build mode.
     */
    public static String buildMode = DebugFlags.isDebugBuild ? "debug" : "release";

    public static String getVersionName() {
        Application app = AppHolder.application;
        try {
            // Flags 0: only the version fields are read.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The store that installed the app; empty when unknown (installed by adb or a test).
     */
    public static String getChannel() {
        Application app = AppHolder.application;
        try {
            // Any failure here also gives "", the same as unknown.
            String installer = app.getPackageManager().getInstallerPackageName(app.getPackageName());
            return installer == null ? "" : installer;
        } catch (Exception e) {
            return "";
        }
    }
}
