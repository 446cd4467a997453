/*
 * Gatekeeper in front of WatchLogger2: a call passes only if the tag or message is non-empty and
 * LogGroups allows the group. logDebug then forwards only when debugEnabled is set, logWarn always
 * forwards, and logError needs both debugEnabled and enabled to be true. debugEnabled copies
 * DebugFlags when this class loads, so AppHolder.application should be set before then, or the
 * flag ends up false.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;

public class AmapLogger {

    // 调试模式开关，默认与构建版本绑定
    public static boolean debugEnabled = DebugFlags.isDebugBuild;

    // 创建容量为 500 的日志队列（未保留引用）
    static {
        new ArrayBlockingQueue<>(500);
    }

    // 日志收集是否已启动（默认为 false）
    public static volatile boolean enabled = false;

    // DEBUG 日志记录
    public static void logDebug(String groupName, String tag, String msg) {
        if (!validateParams(tag, msg) || !LogGroups.isAllowed(groupName, debugEnabled)) {
            Log.e("AMapLog", "invalid param,groupName:" + groupName + ",tag:" + tag + ",msg:" + msg);
            return;
        }
        // The groupName, not the tag, becomes the WatchLogger2 tag here.
        if (debugEnabled) {
            WatchLogger2.debug(groupName, msg);
        }
    }

    // WARN 日志记录
    public static void logWarn(String groupName, String tag, String msg) {
        if (!validateParams(tag, msg) || !LogGroups.isAllowed(groupName, debugEnabled)) {
            logError("invalid param,groupName:" + groupName + ",tag:" + tag + ",msg:" + msg);
            return;
        }
        WatchLogger2.warn("AMapLog", msg);
    }

    // ERROR 日志（仅在调试模式且日志收集已启动时输出）
    public static void logError(String msg) {
        if (!debugEnabled) return;
        if (!enabled) return;
        if (!validateParams("AMapLog", msg) || !LogGroups.isAllowed("paas.logs", debugEnabled)) {
            logError("invalid param,groupName:paas.logs,tag:AMapLog,msg:" + msg);
            return;
        }
        WatchLogger2.error("AMapLog", msg);
    }

    // 校验日志参数合法性（TAG 与 MSG 均为空则不通过）
    public static boolean validateParams(String tag, String msg) {
        // Fails only when both are null or empty; e.g. tag "AMapLog" with an empty msg still
        // passes.
        return !TextUtils.isEmpty(tag) || !TextUtils.isEmpty(msg);
    }

}
