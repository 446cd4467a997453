package app.crash.callback;

import lib.core.crash.dump.callback.DumpCallback;

/**
 * Handed to the native library at init: where this process's native crash files go and what they
 * record about the start.
 */
public class NativeCrashCallback implements DumpCallback {
    /**
     * Directory where this process's native crash files are written.
     */
    public String reportDir;
    public String tagFile;
    public String nativeLibraryDir;
    public String rootDir;
    public String osVersion;
    public String startTime;
}
