/*
 * Loads the crash native library once, when the class is first used, and exposes its entry points
 * as static native methods. The loaded flag records whether the library came up, so callers can
 * check it before calling any native method; after a failed load, those methods are left unbound.
 */
package com.autonavi.crash.galveto.jni;

import app.system.DumpLog;
import lib.core.crash.dump.callback.DumpCallback;

/**
 * <pre>
 *     desc   : 异常捕获Native实现
 * </pre>
 */
public class NativeHandler {

    /**
     * Written only by the static initializer below: true after a successful load, false otherwise.
     */
    public static boolean loaded = false;

    static {
        // Catching Throwable keeps a failed load, for example an UnsatisfiedLinkError, from
        // breaking class initialization. The failure is only logged when DumpLog is enabled.
        try {
            System.loadLibrary("amapcrash");
            loaded = true;
        }
        catch (Throwable e) {
            loaded = false;
            if (DumpLog.enabled) {
                DumpLog.error("GalveTo","loadLibrary fail, errMsg = " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public static native void nativeEnableGalveTo();

    public static native void nativeSetCrashStatus(boolean crashing);

    public static native void nativeGalveToInit(DumpCallback callback);

    public static native String nativeGetADCVersion();

    public static native void nativeRecordKeyValue(String key, String value);

    public static native void nativeRecordKeyValueToFile();

    public static native void nativeRecordLogcatToFile();

    public static native void nativeAppendFdInfo();

    public static native void nativeAppendSoCrc32Info();

    public static native void nativeSaveAAELog();

    public static native void nativeAppendAllThreadInfo();

    public static native boolean nativeEncodeRuntimeInfo();

    public static native boolean nativeDecodeFile(String encodedPath, String decodedPath);

    public static native long nativeGetUsableSpace(String path);
}
