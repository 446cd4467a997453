/*
 * Logging facade with four levels. Each level mirrors a message to the console through the Logger
 * library when LogBridge allows it, and always records it in LogBridge under "watch.log" with a
 * one-letter level and the current time. The static block registers one Logcat adapter tagged
 * "AwLog" the first time the class is used, and every later console call goes through it.
 */
package app.core;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogcatLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import support.log.LogBridge;

public class WatchLogger2 {

    // 静态初始化块：初始化日志输出配置（仅执行一次）
    static {
        // 创建日志格式构建器实例
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();

        // The values are passed to PrettyFormatStrategy as they are; this class does not read them.
        builder.showThreadInfo(true);
        builder.methodCount(5);
        builder.methodOffset(7);

        builder.logStrategy(new LogcatLogStrategy());

        // 日志标签
        builder.tag("AwLog");

        // 构建最终格式对象（包含上述参数）
        PrettyFormatStrategy format = builder.build();

        // 注册日志适配器
        AndroidLogAdapter adapter = new AndroidLogAdapter(format);
        // Registered only in this static block, which runs once per class loader.
        Logger.addLogAdapter(adapter);
    }


    public static void info(String TAG, String msg) {
        if (LogBridge.isConsoleEnabled()) {
            // The message is passed as a format argument, so a % in msg prints literally; only TAG
            // becomes part of the format string.
            String format = TAG + "| %s";
            Object[] args = {msg};
            Logger.i(format, args);
        }
        // Recorded whether or not console output is on.
        LogBridge.record("watch.log", "i", TAG, msg, System.currentTimeMillis());
    }


    public static void debug(String TAG, String msg) {
        if (LogBridge.isConsoleEnabled()) {
            String format = TAG + "| %s";
            Object[] args = {msg};
            Logger.d(format, args);
        }
        LogBridge.record("watch.log", "d", TAG, msg, System.currentTimeMillis());
    }


    public static void warn(String TAG, String msg) {
        if (LogBridge.isConsoleEnabled()) {
            String format = TAG + "| %s";
            Object[] args = {msg};
            Logger.w(format, args);
        }
        LogBridge.record("watch.log", "w", TAG, msg, System.currentTimeMillis());
    }


    public static void error(String TAG, String msg) {
        if (LogBridge.isConsoleEnabled()) {
            String format = TAG + "| %s";
            Object[] args = {msg};
            Logger.e(format, args);
        }
        LogBridge.record("watch.log", "e", TAG, msg, System.currentTimeMillis());
    }

}
