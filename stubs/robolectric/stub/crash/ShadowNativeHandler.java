/*
 * Stands in for the native crash library behind NativeHandler (no .so exists here). It keeps the
 * init callback and the recorded key-values, writes the key-value, logcat and AAE (engine log)
 * files into the report dir the callback names, and decodes an encoded runtime info file (Base64
 * is this stand-in's encoding). Native signal handling has no counterpart in the JVM.
 */
package stub.crash;

import android.util.Base64;

import com.autonavi.crash.galveto.jni.NativeHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.crash.callback.NativeCrashCallback;
import app.util.AppUtils;
import lib.core.crash.dump.callback.DumpCallback;

@Implements(value = NativeHandler.class, isInAndroidSdk = false)
public class ShadowNativeHandler {
    public static final String VERSION = "stand-in-1.0";
    static final int LOGCAT_LINES = 500;
    public static NativeCrashCallback callback;
    public static boolean enabled;
    public static boolean javaCrashing;
    public static final Map<String, String> keyValues = new LinkedHashMap<>();

    @Implementation
    protected static void nativeGalveToInit(DumpCallback cb) {
        callback = (NativeCrashCallback) cb;
    }

    @Implementation
    protected static void nativeEnableGalveTo() {
        enabled = true;
    }

    @Implementation
    protected static String nativeGetADCVersion() {
        return VERSION;
    }

    @Implementation
    protected static void nativeSetCrashStatus(boolean crashing) {
        javaCrashing = crashing;
    }

    @Implementation
    protected static void nativeRecordKeyValue(String key, String value) {
        synchronized (keyValues) {
            keyValues.put(key, value);
        }
    }

    @Implementation
    protected static void nativeRecordKeyValueToFile() {
        StringBuilder sb = new StringBuilder("\nKeyValue:\n");
        synchronized (keyValues) {
            for (Map.Entry<String, String> e : keyValues.entrySet()) {
                sb.append('\t').append(e.getKey()).append(": ").append(e.getValue()).append('\n');
            }
        }
        write("kv_log_native.txt", sb.toString());
    }

    @Implementation
    protected static void nativeRecordLogcatToFile() {
        StringBuilder sb = new StringBuilder("\nLogcat:\n");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // The last LOGCAT_LINES entries, as a logcat dump at crash time keeps only the tail.
        for (ShadowLog.LogItem item : logs.subList(Math.max(0, logs.size() - LOGCAT_LINES), logs.size())) {
            sb.append(item.timeString).append(' ').append("VDIWEA".charAt(Math.max(0, Math.min(5, item.type - 2))))
                    .append('/').append(item.tag).append(": ").append(item.msg).append('\n');
        }
        write("logcat_native.txt", sb.toString());
    }

    @Implementation
    protected static void nativeSaveAAELog() {
        StringBuilder sb = new StringBuilder("\nAAELog:\n");
        File[] logs = AppUtils.logPath == null ? null : new File(AppUtils.logPath).listFiles();
        if (logs != null) {
            for (File log : logs) {
                try {
                    sb.append("--- ").append(log.getName()).append('\n')
                            .append(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8)).append('\n');
                } catch (IOException ignored) {
                }
            }
        }
        write("aae_log_native.txt", sb.toString());
    }

    @Implementation
    protected static boolean nativeDecodeFile(String encodedPath, String decodedPath) {
        try {
            byte[] encoded = Files.readAllBytes(new File(encodedPath).toPath());
            byte[] plain = Base64.decode(encoded, Base64.DEFAULT);
            try (FileOutputStream out = new FileOutputStream(decodedPath)) {
                out.write(plain);
            }
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    private static void write(String name, String text) {
        if (callback == null || callback.reportDir == null) {
            return;
        }
        File file = new File(callback.reportDir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
