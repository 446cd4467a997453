/*
 * Thin Java front for a native logger. Each public method forwards its arguments to a matching
 * private native method. The only conversion is in log, which passes the LogLevel's int value
 * instead of the enum.
 */
package com.autonavi.watch.jni.log;

public class WatchLogger {

    public WatchLogger() {

    }

    public void init(LogConfig config) {
        nativeInit(config);
    }

    public void uninit() {
        nativeUninit();
    }

    /**
     * logLevel must be non-null, because getNum is called on it before the native call.
     */
    public void log(LogLevel logLevel, String funcName, String filePath, int lineNum, String msg) {
        nativeLog(logLevel.getNum(), funcName, filePath, lineNum, msg);
    }

    /**
     * Arguments come in a different order than in log: the line number precedes the file path.
     */
    public void assert2(String joinString, int lineNum, String filePath) {
        nativeAssert2(joinString, lineNum, filePath);
    }

    public void upload() {
        nativeUpload();
    }


    private native void nativeInit(LogConfig config);

    private native void nativeUninit();

    private native void nativeLog(int logLevel, String funcName, String filePath, int lineNum, String msg);

    private native void nativeAssert2(String joinString, int lineNum, String filePath);

    private native void nativeUpload();
}
