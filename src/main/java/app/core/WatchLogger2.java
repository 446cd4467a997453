package app.core;

import logging.FormatAdapter;
import logging.LogCenter;
import logging.LogFormat;
import logging.LogOutput;
import support.log.LogBridge;

public class WatchLogger2 {

    // 静态初始化块：初始化日志输出配置（仅执行一次）
    static {
        // 创建日志格式构建器实例
        LogFormat.Builder builder = new LogFormat.Builder(null);

        // The values are passed to LogFormat as they are; this class does not read them.
        builder.showThread = true;
        builder.lineCount = 5;
        builder.lineOffset = 7;

        builder.output = new LogOutput();

        // 日志标签
        builder.tag = "AwLog";

        // 构建最终格式对象（包含上述参数）
        LogFormat format = new LogFormat(builder, null);

        // 注册日志适配器
        FormatAdapter adapter = new FormatAdapter(format);
        // Runs once at class load, so the adapter is added once.
        LogCenter.printer.adapters.add(adapter);
    }


    /**
     * Console output depends on LogBridge; the record call runs every time.
     */
    public static void info(String TAG, String msg) {
        if (LogBridge.isConsoleEnabled()) {
            String format = TAG + "| %s";
            Object[] args = {msg};
            // The first argument is the priority: 4 here, and 3, 5 and 6 in debug, warn and error.
            LogCenter.printer.log(4, null, format, args);
        }
        LogBridge.record("watch.log", "i", TAG, msg, System.currentTimeMillis());
    }


    public static void debug(String TAG, String msg) {
        if (LogBridge.isConsoleEnabled()) {
            String format = TAG + "| %s";
            Object[] args = {msg};
            LogCenter.printer.log(3, null, format, args);
        }
        LogBridge.record("watch.log", "d", TAG, msg, System.currentTimeMillis());
    }


    public static void warn(String TAG, String msg) {
        if (LogBridge.isConsoleEnabled()) {
            String format = TAG + "| %s";
            Object[] args = {msg};
            LogCenter.printer.log(5, null, format, args);
        }
        LogBridge.record("watch.log", "w", TAG, msg, System.currentTimeMillis());
    }


    public static void error(String TAG, String msg) {
        if (LogBridge.isConsoleEnabled()) {
            String format = TAG + "| %s";
            Object[] args = {msg};
            LogCenter.printer.log(6, null, format, args);
        }
        LogBridge.record("watch.log", "e", TAG, msg, System.currentTimeMillis());
    }

}
