/*
 * Flags read by CrashPaths.init. When handleUncaught and enableNativeDump are both false, init
 * returns after only applying debugLog.
 */
package app.galveto.config;

public class GalveToOptions {
    /**
     * 开启debug日志
     */
    public boolean debugLog;
    /**
     * watch模式
     */
    public boolean watchMode;
    /**
     * 是否捕获java崩溃
     */
    public boolean handleUncaught;
    /**
     * 是否捕获native
     */
    public boolean enableNativeDump;
}
