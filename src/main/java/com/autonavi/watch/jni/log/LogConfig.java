/*
 * Plain settings holder passed as a whole to WatchLogger.init; no code here reads its fields.
 */
package com.autonavi.watch.jni.log;

import com.autonavi.watch.jni.net.IAosService;

public class LogConfig {
    public int    logLevelMask;
    public int    maxFileSize;
    public int    maxFileCount;
    public String saveDir;
    public String appVersion;

    public IAosService aosService;
}
