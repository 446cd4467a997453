/*
 * Static helpers for file and stream copying and deletion, byte and hex encoding, distance and
 * duration text, location requests, theme and resource lookups for Material Components widgets,
 * animation and color math, shared Paint objects, and an in-memory log buffer. The location path
 * runs through requestLocation: it checks permissions, registers the caller's callback, arms a
 * timeout, attaches a task to the locator that getLocationService picks, and starts that locator.
 * appendLog formats and buffers lines while logEnabled is set. drainLogs takes and clears them
 * under the same class lock, and writeLogs appends a batch to logFile. Several debug-only switches
 * read stored preferences, and every other build gets fixed values.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.PathParser;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.amap.bundle.watchframe.pageframework.base.BaseView;
import com.autonavi.jni.server.aos.ServerkeyNative;
import com.autonavi.watch.jni.render.PaintStyle;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewOverlayImpl;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.textfield.TextInputLayout;

import app.codec.HexChars;
import app.core.DebugFlags;
import app.core.LonLat;
import app.core.NumberUtils;
import app.core.PermissionUtils;
import app.core.WatchLogger2;
import app.deviceid.DeviceIdProvider;
import app.deviceid.impl.HuaweiDeviceIdProvider;
import app.deviceid.impl.LenovoDeviceIdProvider;
import app.deviceid.impl.OppoDeviceIdProvider;
import app.deviceid.impl.VivoDeviceIdProvider;
import app.deviceid.impl.XiaomiDeviceIdProvider;
import app.location2.BaseLocator;
import app.location2.Locator;
import app.location2.MockLocator;
import app.location2.SystemLocator;
import app.location.task.LocationTask;
import app.location.task.LocationTaskRegistry;
import app.res.StringRes;
import app.route.platform.LocationCallback;
import app.route.platform.LocationListenerAdapter;
import app.route.platform.TimeoutLocationListener;
import app.system.HashUtils;
import app.storage.Prefs;
import app.system.StringFilter;
import app.system.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    /**
     * Single Paint shared by every getPaint call and created on first use. Each call overwrites
     * its settings, so a caller holding an earlier result sees it change; no lock guards it.
     */
    public static Paint fillPaint;

    /**
     * Single TextPaint shared by every getTextPaint call, with the same reuse and overwrite
     * behaviour as fillPaint.
     */
    public static TextPaint textPaint;

    /**
     * Gate for the log buffer. While false, appendLog drops messages, and drainLogs returns null
     * without touching lines already buffered.
     */
    public static boolean logEnabled;

    /**
     * Buffered log lines, created lazily by appendLog. They are read and cleared only while
     * holding the AppUtils.class lock, which the static synchronized appendLog and the block in
     * drainLogs both take.
     */
    public static List<String> logBuffer;

    /**
     * Target file of writeLogs. It must be set before that call, because writeLogs dereferences it
     * as soon as it has lines to write.
     */
    public static File logFile;

    public static String logPath;

    /**
     * Per-thread scratch array of three doubles for isColorBright, so each thread reuses one array
     * without sharing it with other threads.
     */
    public static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    /**
     * Reads the file line by line and stops at the first line the filter accepts, so the filter
     * acts as both visitor and stop condition; a filter that never accepts sees every line. The
     * finally block closes the reader on both the early return and end of file. Any error,
     * including a missing file, is only printed.
     */
    public static void readLinesUntil(File file, StringFilter strFilter) {
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            try {
                String line = br.readLine();
                while (line != null) {
                    if (!strFilter.accept(line)) {
                        line = br.readLine();
                    } else {
                        return;
                    }
                }
            } finally {
                br.close();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each byte is masked to 0..255 before conversion so negative bytes do not turn into eight hex
     * digits, and single-digit values get a leading zero. Example: {5, -1} gives "05FF". The
     * buffer size passed in is only the initial capacity; the output is twice the byte count.
     * Letters are upper-cased using the default locale.
     */
    public static final String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & 0xff);
            if (hexString.length() < 2) {
                sb.append(0);
            }
            sb.append(hexString.toUpperCase(Locale.getDefault()));
        }
        return sb.toString();
    }

    /**
     * Returns readable text only when the error carries a stack trace. In that case the localized
     * message wins, then the plain message. Only if both are null are the frames joined as
     * "[line]class:method###" for each frame. An error with an empty stack trace yields an empty
     * string even if it has a message.
     */
    public static String getThrowableMessage(Throwable error) {
        StringBuilder sb = new StringBuilder();
        if (error.getStackTrace().length > 0) {
            if (error.getLocalizedMessage() != null) {
                return error.getLocalizedMessage();
            }
            if (error.getMessage() != null) {
                return error.getMessage();
            }
            for (StackTraceElement traceElement : error.getStackTrace()) {
                sb.append("[");
                sb.append(traceElement.getLineNumber());
                sb.append("]");
                sb.append(traceElement.getClassName());
                sb.append(":");
                sb.append(traceElement.getMethodName());
                sb.append("###");
            }
        }
        return sb.toString();
    }

    /**
     * Only debug builds read the stored mock-navigation switch, which defaults to false; every
     * other build reports false.
     */
    public static boolean isMockNavi() {
        if (DebugFlags.isDebugBuild)
            return Prefs.getInstance().store.store.preferences.getBoolean("sp_key_mock_navi", false);
        return false;
    }

    /**
     * Reads a system property by reflection on the platform's SystemProperties.get. Any failure,
     * such as the class or method being unavailable, is swallowed and the empty default is
     * returned.
     */
    public static String getSystemProperty(String propName) {
        String value = "";
        try {
            value = (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class)
                    .invoke(null, propName);
        } catch (Throwable th) {
        }
        return value;
    }

    /**
     * Little-endian: the lowest byte comes first and bits above 16 are dropped. Example: 0x1234
     * gives {0x34, 0x12}, and 0x12345 gives {0x45, 0x23}.
     */
    public static byte[] int2Bytes2(int value) {
        return new byte[]{(byte) (value & 0xFF), (byte) (value >> 8 & 0xFF)};
    }

    /**
     * Little-endian four-byte form. Example: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}. Negative
     * values keep their two's-complement bytes, so -1 gives four 0xFF bytes.
     */
    public static byte[] int2Bytes4(int value) {
        return new byte[]{(byte) (value & 0xFF), (byte) (value >> 8 & 0xFF), (byte) (value >> 16 & 0xFF),
                (byte) (value >> 24 & 0xFF)};
    }

    public static byte[] byte2Bytes(byte value) {
        return new byte[]{value};
    }

    /**
     * Writes and flushes the text but leaves the writer open for the caller. Returns false when
     * the writer is null, the text is null or empty, or the write throws.
     */
    public static boolean writeToWriter(FileWriter writer, String text) {
        if (writer != null && !TextUtils.isEmpty(text)) {
            try {
                writer.write(text);
                writer.flush();
                return true;
            } catch (IOException ioe) {
                ioe.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Null or empty text writes nothing, so the file is neither created nor truncated. Missing
     * parent directories are created first, and with append false an existing file is replaced.
     * Errors are printed, not thrown, so the caller gets no signal of success.
     */
    public static void writeText(String text, File fileTarget, boolean append) {
        if (!TextUtils.isEmpty(text)) {
            PrintWriter printWriter = null;
            try {
                if (!fileTarget.getParentFile().exists() || !fileTarget.getParentFile().isDirectory()) {
                    fileTarget.getParentFile().mkdirs();
                }
                printWriter = new PrintWriter(new FileOutputStream(fileTarget, append));
                printWriter.print(text);
                printWriter.flush();
            } catch (Throwable ex) {
                ex.printStackTrace();
            } finally {
                if (printWriter != null) {
                    try {
                        printWriter.close();
                    } catch (Throwable th) {
                    }
                }
            }
        }
    }

    /**
     * Reports connectivity when either the active network is connected or the global setting
     * bluetooth_net_proxy_on equals 1. A null context returns false before any lookup. A missing
     * ConnectivityManager only turns off the first check. Each call logs both flags.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean normalNetwork;
        boolean bluetoothNet = false;
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            normalNetwork = false;
        } else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            normalNetwork = info != null && info.isConnected();
        }
        if (Settings.Global.getInt(context.getContentResolver(), "bluetooth_net_proxy_on", 0) == 1) {
            bluetoothNet = true;
        }
        WatchLogger2.info("ConnectUtils", "normalNetwork:" + normalNetwork + ",bluetoothNet:" + bluetoothNet);
        return normalNetwork || bluetoothNet;
    }

    /**
     * Base64.NO_WRAP keeps line breaks out of the markers that isEncodedTagged checks for. The bytes use the platform default charset.
     */
    public static String encodeBase64Wrapped(String suburl) {
        String base64Str = Base64.encodeToString(suburl.getBytes(), Base64.NO_WRAP);
        // The Base64 body sits between a fixed prefix and suffix, and isEncodedTagged recognizes
        // the result by those two markers alone.
        return "qplxzg" + base64Str + "gffdge";
    }

    // URL-encodes the text, shifts every byte by 0x10 and writes the result as hex.
    public static String encodeUrlHex(String url) {
        // Null and empty input give an empty string rather than an encoding of nothing.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            // URLEncoder output is pure ASCII, so its UTF-8 bytes equal its characters; spaces
            // become '+'.
            byte[] bytes = URLEncoder.encode(url, "UTF-8").getBytes("UTF-8");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // The shift happens in the byte type, and masking afterwards keeps the value in
                // 0..255. Example: 'a' (0x61) becomes 0x71 and prints "71"; '+' (0x2B) becomes
                // 0x3B and prints "3b". Hex letters come out lower case.
                bytes[i] = (byte) (bytes[i] + 0x10);
                int bt = bytes[i] & 0xFF;
                // The zero pad keeps every byte at exactly two characters, so the output is twice
                // the length of the URL-encoded text.
                if (bt < 0x10) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(bt));
            }
            return stringBuffer.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Null or empty input is returned unchanged, without calling the native encoder.
     */
    public static String amapEncodeV2(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return ServerkeyNative.amapEncodeV2(text);
    }

    /**
     * Appends the whole file to the output channel. The write position is the channel's current
     * size, so existing content is kept and the new bytes follow it. The input channel is closed
     * on every path, but the output channel stays open for the caller. I/O errors are printed and
     * return false; any other throwable closes the input and is rethrown.
     */
    public static boolean copyFileChannel(File sInput, FileChannel outputChannel) {
        FileInputStream inputStream;
        FileChannel inputChannel = null;
        try {
            inputStream = new FileInputStream(sInput);
            inputChannel = inputStream.getChannel();
            outputChannel.transferFrom(inputChannel, outputChannel.size(), inputChannel.size());
            if (inputChannel != null) {
                try {
                    inputChannel.close();
                } catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            if (inputChannel != null) {
                try {
                    inputChannel.close();
                } catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            return false;
        } catch (Throwable th) {
            if (inputChannel != null) {
                try {
                    inputChannel.close();
                } catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Checks only the two markers added by encodeBase64Wrapped and does not validate the text
     * between them. Null or empty input gives false.
     */
    public static boolean isEncodedTagged(String encodedurl) {
        return !TextUtils.isEmpty(encodedurl) && encodedurl.startsWith("qplxzg") && encodedurl.endsWith("gffdge");
    }

    /**
     * A null context reads as not round; otherwise the current Configuration decides.
     */
    public static boolean isScreenRound(Context context) {
        if (context == null) {
            return false;
        }
        Configuration config = context.getResources().getConfiguration();
        return config.isScreenRound();
    }

    /**
     * The flag picks one of two storage keys, one for the current id and one for the old id. The
     * id is stored encoded by the native amapEncode in two places. It goes into system settings
     * only when the app may write them, with failures printed. It always goes into the private
     * preferences file named SharedPreferences. An empty or null id changes nothing.
     */
    public static void saveDeviceId(Context context, String newDeviceId, boolean old) {
        String deviceKey = "amap_device_id";
        if (old) {
            deviceKey = "amap_device_id_old";
        }
        if (!TextUtils.isEmpty(newDeviceId)) {
            String encryptDeviceId = ServerkeyNative.amapEncode(newDeviceId);
            try {
                if (Settings.System.canWrite(context)) {
                    Settings.System.putString(context.getContentResolver(), deviceKey, encryptDeviceId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit().putString(deviceKey, encryptDeviceId)
                    .apply();
        }
    }

    /**
     * True only in a debug build whose stored network config type is 0. The stored default is 2,
     * so an unset value also gives false.
     */
    public static boolean isDefaultNetworkConfig() {
        if (DebugFlags.isDebugBuild)
            return getNetworkConfigType() == 0;
        return false;
    }

    /**
     * Debug builds default to enabled when nothing is stored; other builds always report disabled.
     */
    public static boolean isLogcatEnabled() {
        if (DebugFlags.isDebugBuild)
            return Prefs.getInstance().store.store.preferences.getBoolean("logcat_enable", true);
        return false;
    }

    /**
     * Type 2 is both the stored default in debug builds and the fixed value in every other build.
     */
    public static int getNetworkConfigType() {
        if (DebugFlags.isDebugBuild)
            return Prefs.getInstance().store.store.preferences.getInt("network_config_type", 2);
        return 2;
    }

    /**
     * Removes the task from whichever locator getLocationService returns at the moment of this
     * call, which depends on the current debug mock setting.
     */
    public static void removeLocationListener(LocationTask task) {
        AppUtils.getLocationService().removeListener(task);
    }

    /**
     * Both coordinates come from stored strings that default to "0", and unparsable text also
     * falls back to 0.0, so an unset mock location reads as (0, 0).
     */
    public static LonLat getMockLocation() {
        LonLat lonLat = new LonLat();
        lonLat.longitude = NumberUtils.parseDouble(
                Prefs.getInstance().store.store.getString("mock_location_lon", "0"), 0.0);
        lonLat.latitude = NumberUtils.parseDouble(
                Prefs.getInstance().store.store.getString("mock_location_lat", "0"), 0.0);
        return lonLat;
    }

    /**
     * Debug builds with a valid mock location get the mock locator singleton. Everything else gets
     * the system locator, created lazily with double-checked locking on the SystemLocator class.
     * The choice is made again on every call, so adding a listener and later removing it relies on
     * the mock setting staying the same in between.
     */
    public static Locator getLocationService() {
        boolean isMock = (DebugFlags.isDebugBuild) && AppUtils.getMockLocation().isValid();
        if (isMock) {
            WatchLogger2.info("AmapLocationService", "Location is mocked");
            return MockLocator.MockLocatorHolder.instance;
        }
        if (SystemLocator.instance == null) {
            synchronized (SystemLocator.class) {
                if (SystemLocator.instance == null) {
                    SystemLocator.instance = new SystemLocator();
                }
            }
        }
        return SystemLocator.instance;
    }

    /**
     * Starts whichever locator is current; requestLocation attaches its task before calling this.
     */
    public static void startLocating() {
        AppUtils.getLocationService().start();
    }

    /**
     * Must run on a thread with a Looper, because the timeout Handler is built from
     * Looper.myLooper(). With permission granted, the task is attached to the current locator once
     * and locating starts. After 10000 ms the posted runnable detaches the task, optionally shows
     * a toast and calls onLocationFailed().
     */
    public static void requestLocation(BaseView activity, LocationCallback callback, boolean showTips) {
        // Both a view and a callback are required; if either is null the call does nothing and the
        // callback never fires.
        if (activity != null && callback != null) {
            if (PermissionUtils.hasAllPermissions(activity.getContext(), PermissionUtils.LOCATION_PERMISSIONS)) {
                LocationTaskRegistry.addCallback(new LocationListenerAdapter(callback));
                // Because the handler is bound to the calling thread's Looper, the timeout
                // runnable later runs on this same thread.
                Handler handler = new Handler(Looper.myLooper());
                // The same handler goes to the task, so the task and the timeout share one
                // thread's message queue.
                LocationTask task = new TimeoutLocationListener("LocationHelper", true, false, handler);
                handler.postDelayed(() -> {
                    WatchLogger2.info("LocationHelper", "requestLocation: timeout");
                    if (showTips) {
                        showToastRes(activity.getContext(), StringRes.location_error_tips);
                    }
                    removeLocationListener(task);
                    callback.onLocationFailed();
                }, 10000L);
                // The cast assumes every locator returned by getLocationService extends
                // BaseLocator, because the listener list is reached through that type.
                BaseLocator locator = (BaseLocator) getLocationService();
                if (!locator.listeners.contains(task)) {
                    locator.listeners.add(task);
                }
                startLocating();
            } else {
                // Without all location permissions, this asks for them and calls itself again once
                // the result arrives. The retry repeats the permission check, so a full grant
                // leads into the locating branch.
                activity.requestPermissionsWithCallback(PermissionUtils.LOCATION_PERMISSIONS, map -> {
                    int length = PermissionUtils.LOCATION_PERMISSIONS.length;
                    for (int i = 0; i < length; i++) {
                        // Only an explicit false counts as denied; a permission missing from the
                        // result map passes. At the first denial the optional permission toast is
                        // shown and the request ends without calling the callback.
                        if (Boolean.FALSE.equals(map.get(PermissionUtils.LOCATION_PERMISSIONS[i]))) {
                            if (showTips) {
                                showToastRes(activity.getContext(), StringRes.location_permission_tips);
                            }
                            return;
                        }
                    }
                    requestLocation(activity, callback, showTips);
                });
            }
        }
    }

    /**
     * Parses the text as whole seconds and formats it. Text that is not an integer, including
     * null, is returned as given.
     */
    public static String formatDurationString(String str) {
        try {
            return formatDuration(Integer.parseInt(str));
        } catch (Throwable ex) {
            return str;
        }
    }

    /**
     * Below 1000 the value is printed in metres. From 1000 up it is rounded to tenths of a
     * kilometre and then integer-divided by 10, which drops the tenth. Example: 2560 becomes 25.6,
     * rounds to 26, and 26 / 10 = 2, so 2 with the kilometre unit. 999 prints as 999 with the
     * metre unit.
     */
    public static String formatDistanceMeters(int distance) {
        int distInKm;
        StringBuilder builder = new StringBuilder();
        if (distance >= 1_000) {
            // Exactly 1000 returns the fixed one-kilometre text early.
            if (distance <= 1_000)
                return "1公里";
            distInKm = Math.round(distance / 100f) / 10;
            builder.append(distInKm);
            builder.append("公里");
        } else {
            builder.append(distance);
            builder.append("米");
        }
        return builder.toString();
    }

    /**
     * Splits seconds into whole hours and leftover whole minutes, drops the remaining seconds and
     * leaves out any zero part. Example: 3720 gives 1 hour and 2 minutes, while 7200 gives only
     * the hour part. When both parts are zero, as for 0 to 59 seconds or negative input, the fixed
     * one-minute text replaces the empty string.
     */
    public static String formatDuration(int duration) {
        int hours = duration / 3_600;
        int mins = (duration % 3600) / 60;
        String result = "";
        if (hours > 0) {
            result = (result + hours) + "小时";
        }
        if (mins > 0) {
            result = (result + mins) + "分钟";
        }
        if (TextUtils.isEmpty(result)) {
            return "1分钟";
        }
        return result;
    }

    /**
     * The base timestamp is parsed in the default time zone, and the millisecond difference is
     * integer-divided down to whole seconds. If parsing fails, the base stays 0 and the result
     * becomes seconds since the Unix epoch.
     */
    public static long getSecondsSince2011() {
        long base = 0;
        Date date = new Date();
        try {
            base = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse("2011-01-01 00:00:00").getTime();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        long diff = (date.getTime() - base) / 1000;
        return diff;
    }

    /**
     * Null, and text that already contains the metre unit, come back unchanged. Other text is
     * parsed as metres, and unparsable text reads as 0. From 1000 up the kilometre value gets one
     * decimal place: "1500" gives "1.5" and "1000" gives "1.0", formatted with the default
     * locale's separator. Below 1000 the value is truncated to whole metres, so "500.7" gives 500.
     */
    public static String formatDistance(String s) {
        if (s == null) {
            return s;
        }
        if (s.contains("米")) {
            return s;
        }
        float dist = NumberUtils.parseFloat(s, 0.0F);
        StringBuilder builder = new StringBuilder();
        if (dist >= 1000) {
            builder.append(new DecimalFormat("#.0").format(dist / 1000));
            builder.append("公里");
        } else {
            builder.append((int) dist);
            builder.append("米");
        }
        return builder.toString();
    }

    /**
     * Maps a turn icon code to its instruction text. Codes 8 and 19 share one text, and any
     * unlisted code gives an empty string.
     */
    public static String getTurnDescription(int turnIcon) {
        switch (turnIcon) {
            case 9:
                return "直行";
            case 2:
                return "左转";
            case 3:
                return "右转";
            case 4:
                return "向左前方直行";
            case 5:
                return "向右前方直行";
            case 6:
                return "向左后方直行";
            case 7:
                return "向右后方直行";
            case 10:
                return "到达";
            case 8:
            case 19:
                return "掉头";
            case 15:
                return "到达目的地";
        }
        return "";
    }

    /**
     * Maps walking action codes 29 to 52 and 56 to 58 to instruction texts written as escaped
     * literals. Codes 53 to 55 and any other value give an empty string.
     */
    public static String getWalkActionDescription(int action) {
        String s;
        switch (action) {
            case 29:
                s = "\u901a\u8fc7\u4eba\u884c\u6a2a\u9053";
                break;
            case 30:
                s = "\u4e0a\u8fc7\u8857\u5929\u6865";
                break;
            case 31:
                s = "\u8fdb\u5165\u5730\u4e0b\u901a\u9053";
                break;
            case 32:
                s = "\u7a7f\u8fc7\u5e7f\u573a";
                break;
            case 33:
                s = "\u7a7f\u8fc7\u516c\u56ed";
                break;
            case 34:
                s = "\u4e58\u6276\u68af";
                break;
            case 35:
                s = "\u4e58\u76f4\u68af";
                break;
            case 36:
                s = "\u4e58\u7d22\u9053";
                break;
            case 37:
                s = "\u8fdb\u5165\u7a7a\u4e2d\u901a\u9053";
                break;
            case 38:
                s = "\u8fdb\u5165\u901a\u9053";
                break;
            case 39:
                s = "\u901a\u8fc7\u884c\u4eba\u9053\u8def";
                break;
            case 40:
                s = "\u4e58\u6e38\u8239";
                break;
            case 41:
                s = "\u4e58\u89c2\u5149\u8f66";
                break;
            case 42:
                s = "\u4e58\u6ed1\u9053";
                break;
            case 43:
                s = "\u901a\u8fc7\u9636\u68af";
                break;
            case 44:
                s = "\u901a\u8fc7\u659c\u5761";
                break;
            case 45:
                s = "\u8fc7\u6865";
                break;
            case 46:
                s = "\u4e58\u8f6e\u6e21";
                break;
            case 47:
                s = "\u8fdb\u5165\u5730\u94c1\u901a\u9053";
                break;
            case 48:
                s = "\u8fdb\u5165\u5efa\u7b51\u7269";
                break;
            case 49:
                s = "\u79bb\u5f00\u5efa\u7b51\u7269";
                break;
            case 50:
                s = "\u4e58\u7535\u68af\u6362\u5c42";
                break;
            case 51:
                s = "\u4e58\u697c\u68af\u6362\u5c42";
                break;
            case 52:
                s = "\u4e58\u6276\u68af\u6362\u5c42";
                break;
            case 56:
                s = "\u4e0b\u8fc7\u8857\u5929\u6865";
                break;
            case 57:
                s = "\u51fa\u5730\u4e0b\u901a\u9053";
                break;
            case 58:
                s = "\u51fa\u9636\u68af";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    /**
     * Directories are copied entry by entry, stopping at the first child that fails, and an
     * unreadable directory listing gives false. A single file is copied and then verified by hash.
     */
    public static boolean copyRecursive(File source, File dest) {
        if (source.isDirectory()) {
            if (!dest.exists()) {
                dest.mkdir();
            }
            String[] children = source.list();
            if (children == null) {
                return false;
            }
            for (String file : children) {
                if (!copyRecursive(new File(source, file), new File(dest, file))) {
                    return false;
                }
            }
            return true;
        }
        // An existing destination file is deleted first, so it is replaced rather than written
        // over in place.
        if (dest.exists()) {
            dest.delete();
        }
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            if (!dest.getParentFile().exists() || !dest.getParentFile().isDirectory()) {
                dest.getParentFile().mkdirs();
            }
            input = new FileInputStream(source);
            output = new FileOutputStream(dest);
            // copyStream only flushes, so both streams are closed here, and close failures are
            // ignored.
            copyStream(input, output);
            try {
                input.close();
            } catch (Throwable ignored) {
            }
            try {
                output.close();
            } catch (Throwable ignored) {
            }
        } catch (Exception e) {
            // A failed copy is printed but not returned as a failure. The hash check below
            // decides, and a partial copy gives digests that differ.
            e.printStackTrace();
            if (input != null) {
                try {
                    input.close();
                } catch (Throwable ignored) {
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable e2) {
            if (input != null) {
                try {
                    input.close();
                } catch (Throwable ignored) {
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (Throwable ignored) {
                }
            }
            throw e2;
        }
        // Success requires both MD5 digests to be non-empty and equal, so the copy counts only
        // when the bytes match.
        String sourceHash = HashUtils.md5File(source);
        String destHash = HashUtils.md5File(dest);
        if (TextUtils.isEmpty(sourceHash) || TextUtils.isEmpty(destHash) || !TextUtils.equals(sourceHash, destHash)) {
            return false;
        }
        return true;
    }

    /**
     * Wraps either stream in a buffer unless it already is one, copies in 1024-byte chunks until
     * end of stream, and never closes either stream, which the caller owns. The final flush pushes
     * the output wrapper's last partial buffer to the caller's stream, which would otherwise not
     * receive it.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        if (!(input instanceof BufferedInputStream)) {
            input = new BufferedInputStream(input);
        }
        if (!(output instanceof BufferedOutputStream)) {
            output = new BufferedOutputStream(output);
        }
        byte[] buffer = new byte[1024];
        while (true) {
            int readed = input.read(buffer);
            if (readed != -1) {
                output.write(buffer, 0, readed);
            } else {
                output.flush();
                return;
            }
        }
    }

    /**
     * Resolves the theme attribute and follows references to their final value. An attribute the
     * theme does not define gives null, which the getters below turn into their defaults.
     */
    public static TypedValue resolveThemeValue(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value;
        }
        return null;
    }

    public static boolean getThemeBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = resolveThemeValue(context, attr);
        // Only a boolean-typed value counts, and non-zero data means true; any other type falls
        // back to the default.
        return (value == null || value.type != TypedValue.TYPE_INT_BOOLEAN) ? defaultValue : value.data != 0;
    }

    public static int getThemeInteger(Context context, int attr, int defaultValue) {
        TypedValue value = resolveThemeValue(context, attr);
        // Only decimal-integer values are accepted; other types, including hex integers, give the
        // default.
        return value != null && value.type == TypedValue.TYPE_INT_DEC ? value.data : defaultValue;
    }

    /**
     * Returns the raw data word whatever the value's type, so a color, dimension or reference each
     * comes back as its encoded int.
     */
    public static int getThemeData(Context context, int attr, int defaultValue) {
        TypedValue value = resolveThemeValue(context, attr);
        if (value != null) {
            return value.data;
        }
        return defaultValue;
    }

    /**
     * Like getThemeData, except a missing attribute is an error. The message names the caller's
     * label and the attribute's resource name.
     */
    public static int getThemeValueOrThrow(Context context, int attr, String error) {
        TypedValue value = resolveThemeValue(context, attr);
        if (value != null) {
            return value.data;
        }
        throw new IllegalArgumentException(
                String.format(
                        "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        error,
                        context.getResources().getResourceName(attr)));
    }

    /**
     * getFraction with both bases set to 1 returns the fraction itself, which is then scaled and
     * truncated. Example: a 50% fraction with size 201 gives 100.5, truncated to 100.
     */
    public static int getFractionScaled(Context context, int size, int fractionRes) {
        return (int)(context.getResources().getFraction(fractionRes, 1, 1) * size);
    }

    /**
     * An undefined attribute gives the default interpolator. A defined one must be a string of the
     * form cubic-bezier(x1,y1,x2,y2) or path(data), and anything else throws. Example:
     * "cubic-bezier(0.4,0,0.2,1)" is cut to "0.4,0,0.2,1" and split into four points, each
     * range-checked by parseControlPoint.
     */
    public static TimeInterpolator resolveEasing(Context context, int attr, TimeInterpolator defaultInterpolator) {
        TypedValue easingValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, easingValue, true)) {
            if (easingValue.type == TypedValue.TYPE_STRING) {
                String easing = String.valueOf(easingValue.string);
                if (isFunctionCall(easing, "cubic-bezier")) {
                    // The substring skips the function name and its opening parenthesis and drops
                    // the closing one; isFunctionCall has already checked both.
                    String[] controlPoints = easing
                            .substring("cubic-bezier".length() + 1, easing.length() - 1)
                            .split(",");
                    if (controlPoints.length == 4) {
                        return PathInterpolatorCompat.create(
                                parseControlPoint(controlPoints, 0),
                                parseControlPoint(controlPoints, 1),
                                parseControlPoint(controlPoints, 2),
                                parseControlPoint(controlPoints, 3));
                    }
                    throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.length);
                } else if (isFunctionCall(easing, "path")) {
                    // The text between the parentheses is parsed as SVG path data and used
                    // directly as the easing curve.
                    String path = easing.substring("path".length() + 1, easing.length() - 1);
                    return PathInterpolatorCompat.create(PathParser.createPathFromPathData(path));
                } else {
                    throw new IllegalArgumentException("Invalid motion easing type: " + easing);
                }
            } else {
                throw new IllegalArgumentException("Motion easing theme attribute must be a string");
            }
        }
        return defaultInterpolator;
    }

    /**
     * True only when the text starts with the name plus '(' and ends with ')'. "path" alone fails,
     * and so does "path (x)" with a space.
     */
    public static boolean isFunctionCall(String string, String prefix) {
        return string.startsWith(prefix + "(") && string.endsWith(")");
    }

    /**
     * Rejects values outside 0 to 1, so all four points, y values included, must lie in that
     * range. Text that is not a number throws NumberFormatException from parseFloat.
     */
    public static float parseControlPoint(String[] controlPoints, int index) {
        float point = Float.parseFloat(controlPoints[index]);
        if (point >= 0 && point <= 1) {
            return point;
        }
        throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + point);
    }

    /**
     * The 1.3 threshold is inclusive, and a scale of 2.0 or more satisfies both this and
     * getIsLargeFontType.
     */
    public static boolean getIsBigFontType(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    public static boolean getIsLargeFontType(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }

    /**
     * Unknown corner family values fall back to the rounded treatment, the same as ROUNDED.
     */
    public static CornerTreatment createCornerTreatment(int type) {
        switch (type) {
            case CornerFamily.ROUNDED:
                return new RoundedCornerTreatment();
            case CornerFamily.CUT:
                return new CutCornerTreatment();
            default:
                return new RoundedCornerTreatment();
        }
    }

    /**
     * The drawable is mutated before tinting so the change does not spread to drawables sharing
     * its constant state. For a stateful tint list, one color is chosen for the merged states of
     * layout and icon and applied as a single-color list; otherwise the list is applied as is. The
     * drawable is set back on the view only when mutate produced a new instance.
     */
    public static void tintIcon(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList iconTintList, PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            icon = icon.mutate();
            if (iconTintList != null && iconTintList.isStateful()) {
                int[] textInputDrawableState = mergeDrawableState(textInputLayout, iconView);
                int defaultTintColor = iconTintList.getDefaultColor();
                int stateTintColor = iconTintList.getColorForState(textInputDrawableState, defaultTintColor);
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(stateTintColor));
            } else {
                DrawableCompat.setTintList(icon, iconTintList);
            }
            if (iconTintMode != null) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * Concatenates the layout's drawable states and then the icon's, so a color list can match
     * states from either. Example: 3 layout states and 2 icon states give a 5-entry array, with
     * the icon's states at indices 3 and 4.
     */
    public static int[] mergeDrawableState(TextInputLayout textInputLayout, CheckableImageButton iconView) {
        int[] textInputState = textInputLayout.getDrawableState();
        int[] iconViewState = iconView.getDrawableState();
        int textInputLength = textInputState.length;
        textInputState = Arrays.copyOf(textInputState, textInputState.length + iconViewState.length);
        System.arraycopy(iconViewState, 0, textInputState, textInputLength, iconViewState.length);
        return textInputState;
    }

    /**
     * Re-resolves a stateful tint, for example after a state change. Nothing happens when the
     * drawable or tint list is missing or the list is not stateful. Unlike tintIcon, it leaves the
     * tint mode alone and always sets the drawable back.
     */
    public static void tintIconState(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList iconTintList) {
        Drawable icon = iconView.getDrawable();
        if (iconView.getDrawable() != null && iconTintList != null && iconTintList.isStateful()) {
            int[] textInputDrawableState = mergeDrawableState(textInputLayout, iconView);
            int defaultTintColor = iconTintList.getDefaultColor();
            int stateTintColor = iconTintList.getColorForState(textInputDrawableState, defaultTintColor);
            icon = icon.mutate();
            DrawableCompat.setTintList(icon, ColorStateList.valueOf(stateTintColor));
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * The long-click listener is only checked for presence, not attached here. The icon is
     * focusable when it has a click listener or a long-click listener, and clickable and pressable
     * only with a click listener. It is hidden from accessibility when it has neither.
     */
    public static void setupIconClickable(CheckableImageButton iconView, View.OnLongClickListener iconLongClickListener) {
        boolean iconClickable = ViewCompat.hasOnClickListeners(iconView);
        boolean hasIconLongClickListener = iconLongClickListener != null;
        boolean shouldBeFocusable = iconClickable || hasIconLongClickListener;
        iconView.setFocusable(shouldBeFocusable);
        iconView.setClickable(iconClickable);
        iconView.setPressable(iconClickable);
        iconView.setLongClickable(hasIconLongClickListener);
        ViewCompat.setImportantForAccessibility(iconView, !shouldBeFocusable
                ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * Uses the view's class name as the label in the error thrown when the theme lacks the
     * attribute.
     */
    public static int getViewThemeValue(View view, int attr) {
        Context context = view.getContext();
        String viewName = view.getClass().getCanonicalName();
        return getThemeValueOrThrow(context, attr, viewName);
    }

    /**
     * Prefers loading the referenced resource through ContextCompat, which can resolve theme
     * attributes inside color state lists. When there is no resource id, or that load returns
     * null, the TypedArray's own color state list is used.
     */
    public static ColorStateList getColorStateListRef(Context context, TypedArray arr, int index) {
        if (arr.hasValue(index)) {
            int resourceId = arr.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ContextCompat.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return arr.getColorStateList(index);
    }

    /**
     * Same lookup order as getColorStateListRef, written as one conditional for a TintTypedArray:
     * no value, a zero resource id or a null load each fall through to the array's own list.
     */
    public static ColorStateList getColorStateListWrapped(Context context, TintTypedArray tintTypedArray, int index) {
        int resourceId;
        ColorStateList value;
        return (!tintTypedArray.hasValue(index)
                || (resourceId = tintTypedArray.getResourceId(index, 0)) == 0
                || (value = ContextCompat.getColorStateList(context, resourceId)) == null)
                ? tintTypedArray.getColorStateList(index)
                : value;
    }

    /**
     * A value that is itself a theme attribute reference is resolved through the current theme and
     * read as a pixel size, and the temporary array is recycled. Plain dimensions are read
     * directly. Both paths use defValue when nothing usable is found.
     */
    public static int getDimensionPixelSizeRef(Context context, TypedArray arr, int index, int defValue) {
        TypedValue value = new TypedValue();
        if (arr.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray styledArr = context.getTheme().obtainStyledAttributes(new int[] { value.data });
            int dimension = styledArr.getDimensionPixelSize(0, defValue);
            styledArr.recycle();
            return dimension;
        } else {
            return arr.getDimensionPixelSize(index, defValue);
        }
    }

    /**
     * Only a MaterialShapeDrawable background takes the elevation, and other backgrounds are left
     * alone. The equality check skips a set that would change nothing.
     */
    public static void setBackgroundElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
            if (materialShapeDrawable.getElevation() != elevation) {
                materialShapeDrawable.setElevation(elevation);
            }
        }
    }

    /**
     * Only drawables with the elevation overlay enabled need the ancestors' total elevation, and
     * the set is skipped when the stored value already matches.
     */
    public static void setParentAbsoluteElevation(View view, MaterialShapeDrawable materialShapeDrawable) {
        if (materialShapeDrawable.isElevationOverlayEnabled()) {
            float parentElevation = getParentAbsoluteElevation(view);
            if (materialShapeDrawable.getParentAbsoluteElevation() != parentElevation) {
                materialShapeDrawable.setParentAbsoluteElevation(parentElevation);
            }
        }
    }

    /**
     * Sums the elevation of every ancestor that is a View and stops at the first parent that is
     * not one. Example: parents with elevations 2, 0 and 4 give 6. The view's own elevation is not
     * included.
     */
    public static float getParentAbsoluteElevation(View view) {
        ViewParent parent = view.getParent();
        float elevation = 0.0F;
        for (; parent instanceof View; parent = parent.getParent()) {
            elevation += ViewCompat.getElevation((View) parent);
        }
        return elevation;
    }

    /**
     * Tries the referenced resource through AppCompatResources first. It falls back to the
     * TypedArray's own drawable when there is no value, the resource id is zero, or the load
     * returns null.
     */
    public static Drawable getDrawableRef(Context context, TypedArray arr, int index) {
        if (!arr.hasValue(index)) {
            return arr.getDrawable(index);
        }
        int resourceId = arr.getResourceId(index, 0);
        if (resourceId == 0) {
            return arr.getDrawable(index);
        }
        Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
        if (drawable != null) {
            return drawable;
        }
        return arr.getDrawable(index);
    }

    /**
     * The attr parameter is reused to hold the resolved resource id. Returns null when the index
     * has no value or no resource id, so callers must handle a missing appearance.
     */
    public static TextAppearance getTextAppearance(Context context, TypedArray arr, int attr) {
        TextAppearance textAppearance = null;
        if (arr.hasValue(attr) && (attr = arr.getResourceId(attr, 0)) != 0) {
            textAppearance = new TextAppearance(context, attr);
        }
        return textAppearance;
    }

    /**
     * Not clamped. Fraction 0 gives start and 1 gives end; 0.25 between 0 and 100 gives 25, and
     * 1.5 extrapolates to 150.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return fraction * endValue + (1.0F - fraction) * startValue;
    }

    /**
     * Captures the view's padding once, at call time. The callback gets a fresh copy of it on
     * every insets dispatch, so adjustments never build on the previous dispatch's result.
     */
    public static void applyWindowInsets(View view, ViewUtils.OnApplyWindowInsetsListener paddingConfig) {
        ViewUtils.RelativePadding initialPadding = new ViewUtils.RelativePadding(
                ViewCompat.getPaddingStart(view), view.getPaddingTop(),
                ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(
                view,
                (v, insets) -> paddingConfig.onApplyWindowInsets(v, insets, new ViewUtils.RelativePadding(initialPadding)));
        // Insets are dispatched only to attached views. An attached view requests them now, and a
        // detached one waits for attachment through a listener that removes itself, so the request
        // happens once.
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(
                    new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            v.removeOnAttachStateChangeListener(this);
                            ViewCompat.requestApplyInsets(v);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                        }
                    });
        }
    }

    /**
     * Returns the overlay of the root group found by findRootGroup, or null when there is none.
     */
    public static ViewOverlayImpl getRootWrapper(View view) {
        ViewGroup root = findRootGroup(view);
        return root == null ? null : ViewUtils.getOverlay(root);
    }

    /**
     * Returns the window's content container when present. Otherwise it returns the root itself if
     * that is a ViewGroup other than the starting view. A null view gives null, and so does a view
     * that is its own root with no content container.
     */
    public static ViewGroup findRootGroup(View firstView) {
        if (firstView == null) {
            return null;
        }
        View root = firstView.getRootView();
        ViewGroup content = (ViewGroup) root.findViewById(android.R.id.content);
        if (content == null && root != firstView && root instanceof ViewGroup) {
            content = (ViewGroup) root;
        }
        return content;
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Runs two animators together: one moves the widget's reveal info from its current value to
     * the target circle, and the other is a platform circular reveal from the current radius to
     * maxRadius. The widget must already hold a RevealInfo, because its radius is the start of the
     * platform reveal; without one this throws. The center is truncated to whole pixels, but only
     * for the platform reveal.
     */
    public static Animator createRevealAnimator(CircularRevealWidget revealView, float centerX, float centerY, float maxRadius) {
        Animator revealAnimator =
                ObjectAnimator.ofObject(
                        revealView,
                        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                        new CircularRevealWidget.RevealInfo(centerX, centerY, maxRadius));
        CircularRevealWidget.RevealInfo revealInfo = revealView.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        float startRadius = revealInfo.radius;
        Animator circularRevealScaleAnimator = ViewAnimationUtils.createCircularReveal((View)
                revealView, (int) centerX, (int) centerY, startRadius, maxRadius);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(revealAnimator, circularRevealScaleAnimator);
        return animatorSet;
    }

    /**
     * Euclidean distance via hypot, which avoids overflow in the squared terms.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    // Distance from (x, y) to the farthest corner of the rectangle (left, top, right, bottom).
    public static float distanceToFurthestCorner(float x, float y, float left, float top, float right, float bottom) {
        float topLeft = distance(x, y, left, top);
        float topRight = distance(x, y, right, top);
        float bottomRight = distance(x, y, right, bottom);
        float bottomLeft = distance(x, y, left, bottom);
        // Strict comparisons let ties fall through to later corners. Example: point (0,0) in
        // rectangle (0,0,3,4) gives corner distances 0, 3, 5 and 4, so 5, from the bottom-right
        // corner, is returned.
        if (topLeft > topRight && topLeft > bottomRight && topLeft > bottomLeft) {
            return topLeft;
        }
        if (topRight > bottomRight && topRight > bottomLeft) {
            return topRight;
        }
        return bottomRight > bottomLeft ? bottomRight : bottomLeft;
    }

    /**
     * Checks the throwable itself first, then each cause in turn, and returns true at the first
     * instance of the class, subclasses included. Reaching the end of the chain returns false. A
     * null first argument does not match, so the first getCause call fails on it.
     */
    public static boolean hasCause(Throwable throwable, Class<?> causeTypeClass) {
        while (!causeTypeClass.isInstance(throwable)) {
            throwable = throwable.getCause();

            if (throwable == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Inserts a no-op ValueAnimator at the front of the caller's list. Its duration is the longest
     * duration plus start delay among the items, so the set's total length covers every item.
     * Example: items of 300 ms with a 100 ms delay and 350 ms with no delay give a 400 ms
     * placeholder. The list is modified in place, so it must be mutable.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, List<Animator> items) {
        long totalDuration = 0;
        for (int i = 0, count = items.size(); i < count; i++) {
            Animator animator = items.get(i);
            long duration = animator.getDuration();
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, duration + startDelay);
        }
        ValueAnimator dummyAnimator = ValueAnimator.ofInt(0, 0);
        dummyAnimator.setDuration(totalDuration);
        items.add(0, dummyAnimator);
        animatorSet.playTogether(items);
    }

    /**
     * Scales the color's existing alpha rather than replacing it. Example: alpha 128 with an alpha
     * argument of 128 gives 128 * 128 / 255 = 64 after integer division. An alpha argument of 255
     * leaves the color unchanged.
     */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    /**
     * Applies display density. Example: 10 dp at density 2.0 gives 20.0 px.
     */
    public static float dpToPx(Context context, int dps) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dps, context.getResources().getDisplayMetrics());
    }

    /**
     * Multiplies the foreground's own alpha by opacity and rounds it, then composites the result
     * over the background. Example: an opaque foreground with opacity 0.5 gets alpha round(127.5)
     * = 128.
     */
    public static int blendColor(int backgroundColor, int foregroundColorWithoutOpacity, float opacity) {
        int alpha = Math.round(Color.alpha(foregroundColorWithoutOpacity) * opacity);
        int foregroundColor = ColorUtils.setAlphaComponent(foregroundColorWithoutOpacity, alpha);
        return ColorUtils.compositeColors(foregroundColor, backgroundColor);
    }

    /**
     * Returns null when either the tint list or the mode is missing. Otherwise it uses the list's
     * color for the drawable's current state, or transparent when no entry matches.
     */
    public static PorterDuffColorFilter createTintFilter(
            Drawable drawable, ColorStateList tintList, PorterDuff.Mode tintMode) {
        if (tintList == null || tintMode == null) {
            return null;
        }
        final int color = tintList.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    /**
     * Translates integer mode codes into PorterDuff modes. Any code not listed returns the given
     * default, which may be null.
     */
    public static PorterDuff.Mode toPorterDuffMode(int mode, PorterDuff.Mode defaultMode) {
        switch (mode) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /**
     * Returns a re-weighted typeface only on API 31 and later, and only when the configuration
     * carries a defined, non-zero weight adjustment. Otherwise it returns null, which callers must
     * handle. The new weight is clamped to 1..1000. Example: weight 400 with adjustment 300 gives
     * 700, and 900 with 300 clamps to 1000.
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int fontWeightAdjustment = configuration.fontWeightAdjustment;
            if (fontWeightAdjustment != Integer.MAX_VALUE && fontWeightAdjustment != 0) {
                return Typeface.create(typeface,
                        MathUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
            }
        }
        return null;
    }

    /**
     * Configures and returns the shared fillPaint; a null style returns it with whatever settings
     * the last call left. Stroke width is half the style width, so width 8 gives 4. Cap and style
     * change only for recognized values, so a non-round cap or an unrecognized fill style keeps
     * the previous call's setting.
     */
    public static Paint getPaint(PaintStyle style) {
        if (fillPaint == null) {
            fillPaint = new Paint();
        }
        if (style == null) {
            return fillPaint;
        }
        WatchLogger2.debug("PaintFactory", "width = " + style.width);
        fillPaint.setColor(style.color);
        fillPaint.setStrokeWidth(style.width / 2.0F);
        fillPaint.setAntiAlias(true);
        if (style.capStyle == PaintStyle.CAP_ROUND) {
            fillPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        switch (style.fillStyle) {
            case PaintStyle.FILL_DRAWING_ONLY:
                fillPaint.setStyle(Paint.Style.FILL);
                break;
            case PaintStyle.FILL_DRAWING_AND_STROKE:
                fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
            case PaintStyle.FILL_STROKE_ONLY:
                fillPaint.setStyle(Paint.Style.STROKE);
                break;
        }
        return fillPaint;
    }

    /**
     * Same steps and carry-over rules as getPaint, applied to the separate shared textPaint.
     */
    public static TextPaint getTextPaint(PaintStyle style) {
        if (textPaint == null) {
            textPaint = new TextPaint();
        }
        if (style == null) {
            return textPaint;
        }
        WatchLogger2.debug("PaintFactory", "width = " + style.width);
        textPaint.setColor(style.color);
        textPaint.setStrokeWidth(style.width / 2.0F);
        textPaint.setAntiAlias(true);
        if (style.capStyle == PaintStyle.CAP_ROUND) {
            textPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        switch (style.fillStyle) {
            case PaintStyle.FILL_DRAWING_ONLY:
                textPaint.setStyle(Paint.Style.FILL);
                break;
            case PaintStyle.FILL_DRAWING_AND_STROKE:
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
            case PaintStyle.FILL_STROKE_ONLY:
                textPaint.setStyle(Paint.Style.STROKE);
                break;
        }
        return textPaint;
    }

    /**
     * Posts the toast to the UI thread, so callers on a background thread can use it; the
     * null-context check runs inside the posted runnable.
     */
    public static void showToast(final Context context, final String text, final boolean isLong) {
        ThreadUtils.runOnUiThread(() -> {
            if (context == null)
                return;
            int duration = (isLong)
                    ?Toast.LENGTH_LONG
                    :Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        });
    }

    /**
     * A null context returns before the string lookup. Text from a resource is always shown with
     * the long duration.
     */
    public static void showToastRes(Context context, int resId) {
        if (context == null) {
            return;
        }

        showToast(context, context.getString(resId), true);
    }

    /**
     * Picks a device id provider from Build.BRAND, compared without regard to case against groups
     * of brand names, with each group mapping to one provider. When no brand matches, a non-empty
     * value in either of two vendor system properties still selects the first group's provider.
     * Otherwise the result is null, as it is for an empty brand.
     */
    public static DeviceIdProvider getDeviceAdapter(Context context) {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return null;
        }
        DeviceIdProvider adapter = null;
        if (brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("honor") || brand.equalsIgnoreCase("华为")) {
            adapter = new HuaweiDeviceIdProvider();
        } else if (brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("redmi") || brand.equalsIgnoreCase("meitu") || brand.equalsIgnoreCase("小米")) {
            adapter = new XiaomiDeviceIdProvider();
        } else if (brand.equalsIgnoreCase("vivo")) {
            adapter = new VivoDeviceIdProvider();
        } else if (brand.equalsIgnoreCase("oppo") || brand.equalsIgnoreCase("oneplus")) {
            adapter = new OppoDeviceIdProvider();
        } else if (brand.equalsIgnoreCase("lenovo") || brand.equalsIgnoreCase("zuk")) {
            adapter = new LenovoDeviceIdProvider();
        }
        if (adapter == null) {
            String emui_version_code = getSystemProperty("ro.build.version.emui");
            String emui_platform_version_code = getSystemProperty("hw_sc.build.platform.version");
            boolean shouldHuawei = false;
            if (!TextUtils.isEmpty(emui_version_code) || !TextUtils.isEmpty(emui_platform_version_code)) {
                shouldHuawei = true;
            }
            if (shouldHuawei) {
                adapter = new HuaweiDeviceIdProvider();
            }
        }
        return adapter;
    }

    /**
     * Deletes children before their parent, since a non-empty directory cannot be deleted. The
     * results of delete are not checked, and the method returns nothing either way.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return;
        }
        File[] childFile = fileOrDirectory.listFiles();
        if (fileOrDirectory.isDirectory() && childFile != null) {
            for (File cf : childFile) {
                deleteRecursive(cf);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Returns true for null or for a path that does not exist. Files are deleted directly.
     * Directories are emptied depth-first and then deleted, returning false at the first entry
     * that cannot be removed and leaving the rest in place.
     */
    public static boolean deleteFile(File f) {
        if (f == null) {
            return true;
        }
        if (f.exists()) {
            if (f.isFile()) {
                return f.delete();
            }
            File[] childFile = f.listFiles();
            if (childFile != null) {
                for (File cf : childFile) {
                    if (!deleteFile(cf)) {
                        return false;
                    }
                }
            }
            return f.delete();
        }
        return true;
    }

    // Digits are written from the end; with alternateCase, letter nibbles use the digit table's second letter set.
    public static String md5Hex(byte[] bytes, String defaultValue, boolean alternateCase) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            byte[] hash = digest.digest();
            String result;
            if (hash == null) {
                result = null;
            } else {
                // Two characters per digest byte: a 16-byte MD5 digest gives 32 characters, filled
                // from the last index backwards.
                char[] chars = new char[hash.length + hash.length];
                int pos = chars.length - 1;
                for (int i = hash.length - 1; i >= 0; i--) {
                    byte value = hash[i];
                    int low = value & 0xf;
                    // With alternateCase, nibble values 10 to 15 index positions 16 to 21 of the
                    // digit table; nibbles 0 to 9 are the same either way. Example: byte 0xA3
                    // writes DIGITS[10], or DIGITS[16] with alternateCase, followed by DIGITS[3].
                    if (alternateCase && low >= 10) {
                        low += 6;
                    }
                    chars[pos--] = HexChars.DIGITS[low];
                    int high = value >>> 4 & 0xf;
                    if (alternateCase && high >= 10) {
                        high += 6;
                    }
                    chars[pos--] = HexChars.DIGITS[high];
                }
                result = new String(chars);
            }
            return result;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Decides brightness from relative luminance: channels go from sRGB to linear light and then
     * to CIE XYZ, and only Y is compared with 0.5. Only the exact value 0 counts as transparent;
     * other colors ignore their alpha. Example: white gives Y 100, so 1.0 and bright; mid grey
     * 0x808080 gives about 0.216, so not bright.
     */
    public static boolean isColorBright(int color) {
        if (color == Color.TRANSPARENT){
            return false;
        }

        // Reuses the thread's scratch array, creating and storing it on first use.
        double[] outXyz = TEMP_ARRAY.get();
        if (outXyz == null) {
            outXyz = new double[3];
            TEMP_ARRAY.set(outXyz);
        }

        double r = ((double) Color.red(color)) / 255.0D;
        double g = ((double) Color.green(color)) / 255.0D;
        double b = ((double) Color.blue(color)) / 255.0D;

        // The array built above always has length 3, so this check only matters if a different
        // array was placed in TEMP_ARRAY.
        if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        } else {
            // Standard sRGB linearization: small values use the linear segment and larger ones the
            // 2.4 power curve.
            r = r < 0.04045D ? r / 12.92D : Math.pow((r + 0.055D) / 1.055D, 2.4D);
            g = g < 0.04045D ? g / 12.92D : Math.pow((g + 0.055D) / 1.055D, 2.4D);
            b = b < 0.04045D ? b / 12.92D : Math.pow((b + 0.055D) / 1.055D, 2.4D);
            outXyz[0] = ((0.4124D * r) + (0.3576D * g) + (0.1805D * b)) * 100.0D;
            outXyz[1] = ((0.2126D * r) + (0.7152D * g) + (0.0722D * b)) * 100.0D;
            outXyz[2] = ((0.0193D * r) + (0.1192D * g) + (0.9505D * b)) * 100.0D;
        }

        // Y was scaled to 0..100 above, so dividing by 100 gives a 0..1 luminance.
        final double lightness = outXyz[1]/100.0;
        return lightness > 0.5;
    }

    /**
     * Appends the lines to logFile in one write, each ending in CRLF, through a buffered writer
     * closed in finally. Null or empty input writes nothing. Only the immediate parent directory
     * is created, with mkdir. File creation and write errors reach the caller, but close errors
     * are printed. Text uses the platform default charset.
     */
    public static void writeLogs(List<String> lines) throws IOException {
        if (lines != null && lines.size() != 0) {
            File parentDir = logFile.getParentFile();
            if (!parentDir.exists()) {
                parentDir.mkdir();
            }
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            StringBuilder logInfo = new StringBuilder();
            for (int i = 0; i < lines.size(); i++) {
                logInfo.append(lines.get(i)).append("\r\n");
            }
            BufferedWriter writer = null;
            try {
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile, true)));
                writer.write(logInfo.toString());
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * While logging is enabled, formats and buffers one line as
     * [timestamp.mmm][level][category][subTag][threadId]message, where mmm is the last three
     * digits of the millisecond time. Being static synchronized, it shares the AppUtils.class lock
     * with drainLogs. Any exception is swallowed, including the substring failure for a time with
     * fewer than three digits.
     */
    public static synchronized void appendLog(String level, String category, String subTag, String message, long time) {
        try {
            if (!logEnabled) {
            } else {
                if (logBuffer == null) {
                    logBuffer = new ArrayList<>();
                }
                String timestamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date(time));
                String ms = String.valueOf(time);
                logBuffer.add(
                        "[" + timestamp + "." + ms.substring(ms.length() - 3) + "][" + level + "][" + category + "][" + subTag + "][" + Thread.currentThread().getId() + "]" + message);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes a snapshot of the buffered lines and clears the buffer under the class lock, so each
     * line is returned once. Returns null when logging is off, leaving buffered lines in place, or
     * when nothing is buffered. Callers must handle null rather than an empty list.
     */
    public static List<String> drainLogs() {
        synchronized (AppUtils.class) {
            if (!logEnabled) {
                return null;
            }
            if (logBuffer == null || logBuffer.size() == 0) {
                return null;
            }
            List<String> bufferedCopy = new ArrayList<>(logBuffer);
            logBuffer.clear();
            return bufferedCopy;
        }
    }

    /**
     * Decodes Base64 text into an X.509-encoded RSA public key. A missing algorithm, invalid key
     * bytes and null input are each rethrown as a plain Exception with a fixed message. Other
     * failures, such as invalid Base64, propagate unchanged.
     */
    public static PublicKey parsePublicKey(String key) throws Exception {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e2) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e3) {
            throw new Exception("公钥数据为空");
        }
    }
}
