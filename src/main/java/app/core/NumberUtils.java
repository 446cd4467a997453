/*
 * Lenient string-to-number parsing: each method returns the caller's default for null, empty or
 * unparseable input and logs the failure through WatchLogger2 instead of throwing.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class NumberUtils {

    public static double parseDouble(String number, double defaultValue) {
        if (TextUtils.isEmpty(number)) {
            return defaultValue;
        }

        try {
            // Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3" or
            // "NaN".
            return Double.parseDouble(number);
        } catch (Throwable e) {
            WatchLogger2.info("NumberUtils", Log.getStackTraceString(e));
        }
        return defaultValue;
    }

    /**
     * 匹配小数格式的正则
     */
    public static final Pattern DECIMAL_PATTERN = Pattern.compile("^[0-9]+(\\.[0-9]+)");

    public static float parseFloat(String number, float defaultValue) {
        if (TextUtils.isEmpty(number)) {
            return defaultValue;
        }

        try {
            // Same rules as parseDouble, at float precision.
            return Float.parseFloat(number);
        } catch (Throwable e) {
            WatchLogger2.info("NumberUtils", Log.getStackTraceString(e));
        }
        return defaultValue;
    }

    /**
     * 将字符串转换为 int 类型
     * 先转 double 再转 int 是为了防止像 "12.99" 这种情况也能被正确解析（转成 12），double 可精确表示所有 int
     *
     * @param number       需要解析的字符串
     * @param defaultValue 解析失败时返回的默认值
     * @return 解析后的 int 值
     */
    public static int parseInt(String number, int defaultValue) {
        if (TextUtils.isEmpty(number)) {
            return defaultValue;  // 如果字符串为空，返回默认值
        }

        // The cast truncates toward zero and saturates: "-12.9" gives -12, "1e10" gives
        // Integer.MAX_VALUE, and "NaN" gives 0 rather than the default.
        try {
            // 先将字符串转换为双精度浮点数，再转为 int（保留整数部分）
            return (int) Double.parseDouble(number);
        } catch (Throwable e) {
            WatchLogger2.info("NumberUtils", Log.getStackTraceString(e));
        }

        // 发生异常时返回默认值
        return defaultValue;
    }


}
