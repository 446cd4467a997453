/*
 * Appends a runtime section to the shared buffer. It holds an optional debug banner, device
 * identifiers from the CrashContext and GalveToSource, values the caller assigned to the public
 * fields beforehand, free space on the data partition, the current page, city and location, and
 * optional version and ABTest lines. source and appInfo must be set before build. Each group of
 * source calls runs in a try block, and a throw logs the message and skips the rest of that block.
 */
package app.diagnostic.dump;

import android.os.Environment;
import android.text.TextUtils;

import app.util.AppUtils;

import app.crash.report.CrashContext;
import app.galveto.config.GalveToOptions;
import app.system.DumpLog;

import java.io.File;

public class RuntimeInfoReportBuilder extends ReportBuilder{
    private static final String TAG = "AppGalveTo";
/**
 * Read only to decide on the debug banner. It may be left null.
 */
public GalveToOptions crashOptions;
    /**
     * Caller-filled fields are appended as-is. A null String prints as "null".
     */
    public String installedTime;
    public String processStartTime;
    public boolean foreground;
    public String processName;
    public boolean deviceRooted;
    public CrashContext appInfo;
    public String abi;
    public String fingerPrint;
    public int pid;
    public String debuggable;
public String miuiVersion;
    public RuntimeInfoReportBuilder(StringBuilder buffer, char[] charBuffer) {
        this.buffer = buffer;
        this.charBuffer = charBuffer;
    }

    public ReportBuilder build(boolean reset) {
        // Without source or appInfo, build logs an error and returns before the reset, so the
        // buffer is left unchanged.
        if (source == null || appInfo == null) {
            DumpLog.error(TAG, "galveToSource or appInfo is not set!");
            return this;
        }
        if (reset) {
            buffer.delete(0, buffer.length());
        }
        buffer.append("\n");
        // The banner is written whenever watch mode is off, including when crashOptions is null.
        if (!(crashOptions != null && crashOptions.watchMode)) {
            buffer.append("DEBUG MODE LOG !!!").append("\n");
        }
        String tid = null, deviceId = null;
        try {
            // Uses appInfo.tid unless it is empty, and falls back to source.getTid(). The
            // hex-encoded form becomes DeviceID.
            tid = !TextUtils.isEmpty(appInfo.tid) ? appInfo.tid : source.getTid();
            deviceId = AppUtils.encodeUrlHex(tid);
            // If getTid, encodeUrlHex or getDic throws, the later lines of this block are skipped.
            // tid and DeviceID then print whatever was assigned, possibly "null".
            this.buffer.append("dic:").append(source.getDic()).append("\n");
            this.buffer.append("diu:").append(source.getDiu()).append("\n");
        } catch (Throwable throwable) {
            DumpLog.error(TAG, throwable.getMessage());
        }
        this.buffer.append("tid:").append(tid).append("\n");
        this.buffer.append("DeviceID:").append(deviceId).append("\n");
        // adiu repeats the tid value.
        this.buffer.append("adiu:").append(tid).append("\n");
        this.buffer.append("ABI:").append(abi).append("\n");
        this.buffer.append("PackageType:").append(appInfo.packageType).append("\n");
        this.buffer.append("DeviceRoot:").append(deviceRooted).append("\n");
        this.buffer.append("Foreground:").append(foreground).append("\n");
        this.buffer.append("ProcessName: ").append(processName).append("\n");
        this.buffer.append("InstalledTime:").append(installedTime).append("\n");
        this.buffer.append("AppProcessStartTime:").append(processStartTime).append("\n");
        double[] point = null;
        try {
            final File dataDir = Environment.getDataDirectory();
            if (dataDir != null && dataDir.exists()) {
                // getUsableSpace is in bytes, and the line is written only when the data directory
                // exists.
                this.buffer.append("DataFreeSize:").append(dataDir.getUsableSpace()).append("\n");
            }
            this.buffer.append("CurrentPage:").append(source.getCurrentPage()).append("\n");
            this.buffer.append("CurrentCity:").append(source.getCurrentCity()).append("\n");
            // A throw from getCurrentPage also skips CurrentCity and the location, because they
            // share this try block.
            point = source.getCurrentPoint();
        } catch (Throwable throwable) {
            DumpLog.error(TAG, throwable.getMessage());
        }
        // Only the first two values are printed, comma-separated. A shorter or null array omits
        // the line.
        if (point != null && point.length >= 2) {
            this.buffer.append("CurrentLocation:").append(point[0]).append(",").append(point[1]).append("\n");
        }
        this.buffer.append("Debuggable:").append(debuggable).append("\n");
        this.buffer.append("PID:").append(pid).append("\n");
        this.buffer.append("FingerPrint:").append(fingerPrint).append("\n");
        // The version line is optional and is written only when non-empty. ABTest below follows
        // the same rule.
        if (!TextUtils.isEmpty(miuiVersion)) {
            this.buffer.append("MiUI:").append(miuiVersion).append("\n");
        }

        String abTest = null;
        try {
            abTest = source.getABTest();
        } catch (Throwable throwable) {
            DumpLog.error(TAG, throwable.getMessage());
        }
        if (!TextUtils.isEmpty(abTest)) {
            this.buffer.append("ABTest:").append(abTest).append("\n");
        }
        // Ends the section with a blank line.
        this.buffer.append("\n");
        return this;
    }

}
