/*
 * Holds three shared date patterns: a millisecond timestamp, a compact all-digit stamp for names,
 * and a year-month-day stamp.
 */
package crash.format;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

/**
 *@description :日期格式集合
 */
public class DateFormats {

    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat fileStampFormat = new SimpleDateFormat("yyyyMMddHHmmssS");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
}
