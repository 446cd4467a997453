/*
 * Parameterless callback that CrashPaths.init passes to DataProcessManager.processAsync.
 */
package app.galveto.config;

public interface DumpCallback {
    void onRun();
}
