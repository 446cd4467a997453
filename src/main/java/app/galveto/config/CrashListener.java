/*
 * Receives a crash count and the throwable. CrashPaths.listenerBroadcast forwards each crash to
 * every registered listener.
 */
package app.galveto.config;

public interface CrashListener {
    /**
     * 回调crash数据
     */
    void onCrash(int crashCount, Throwable throwable);
}
