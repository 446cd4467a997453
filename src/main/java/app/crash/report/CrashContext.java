package app.crash.report;

import app.storage.Prefs;

import java.util.Date;

/**
 * What a crash report says about the app build, the device and this process.
 */
public class CrashContext {
    public final int buildNum;
    public final String jobName;
    public final int patchNum;
    public final String sdkName;
    public final String versionName;
    public final String patchVersion;
    public final String abi;
    public final String packageType;
    public final Date startTime;
    /**
     * Not final, unlike most fields: channel can be replaced after construction.
     */
    public String channel;
    public final int sdkInt;
    public final String device;
    public final String fingerprint;
    public final String model;
    public final String brand;
    public final String cpuAbi;

    /**
     * Not set by the constructor; null until assigned.
     */
    public String processName;
    public String nativeVersion;
    /**
     * Terminal id (the device id kept by the network start); empty until refresh finds one.
     */
    public String tid;

    /**
     * Stores every argument as given; nothing is checked or copied.
     */
    public CrashContext(int buildNum, String jobName, int patchNum, String sdkName, String versionName,
                        String patchVersion, String abi, String packageType, Date startTime, String channel,
                        int sdkInt, String device, String fingerprint, String model, String brand, String cpuAbi) {
        this.buildNum = buildNum;
        this.jobName = jobName;
        this.patchNum = patchNum;
        this.sdkName = sdkName;
        this.versionName = versionName;
        this.patchVersion = patchVersion;
        this.abi = abi;
        this.packageType = packageType;
        this.startTime = startTime;
        this.channel = channel;
        this.sdkInt = sdkInt;
        this.device = device;
        this.fingerprint = fingerprint;
        this.model = model;
        this.brand = brand;
        this.cpuAbi = cpuAbi;
    }

    /**
     * Re-reads the values that can change after construction.
     */
    public void refresh() {
        // A missing "network_adiu" key gives "", so after refresh tid is empty rather than null
        // until the device id is stored.
        tid = Prefs.getInstance().getString("network_adiu", "");
    }
}
