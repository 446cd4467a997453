/*
 * Static settings fixed at class load: the build's debug flag, an enabled switch that starts
 * false, and the application.
 */
package app.config;

import android.app.Application;

import app.core.AppHolder;
import app.core.DebugFlags;

public class AppConfig {
    public static boolean debug = DebugFlags.isDebugBuild;
    public static boolean enabled = false;
    public static Application application = AppHolder.application;
}
