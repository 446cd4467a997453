/*
 * Appends a block of device details to the inherited StringBuilder: model, brand, boot time,
 * operator, network type, VM heap, battery percentage and CPU core count. The caller fills the
 * public fields before calling appendDeviceInfo, and unset strings print as "null" while cpuCores
 * prints 0. The builder comes from the constructor and may hold other sections, so reset wipes
 * their text too. The method returns this so calls can be chained.
 */
package app.diagnostic.dump;

import android.app.Application;
import android.content.Context;
import android.os.BatteryManager;

import app.system.DumpLog;
import app.system.ProcessUtils;

import java.text.SimpleDateFormat;

/**
 * 设备相关的信息打印
 * 包括：机型，品牌，开机时间，运营商，网络类型，堆内存，电量，CPU核数
 *
 */
public class DeviceInfoDump extends ReportBuilder {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
    public String brand;
    public String model;
    public String bootTime;
    public String operator;
    public int cpuCores;

    /**
     * Keeps the given builder and char array in the inherited fields and does not copy them, so
     * all output lands in the caller's StringBuilder.
     */
    public DeviceInfoDump(StringBuilder sb,char[] tmpBuffer) {
        buffer = sb;
        charBuffer = tmpBuffer;
    }

    public ReportBuilder appendDeviceInfo(boolean reset) {
        if (reset) {
            buffer.delete(0, buffer.length());

        }
        buffer.append("product_model: ").append(model).append("\n");
        buffer.append("product_brand: ").append(brand).append("\n");
        buffer.append("BootTime: ").append(bootTime).append("\n");
        buffer.append("Operator:").append(operator).append("\n");
        // A failing network-type lookup is only logged, so the report leaves out just that one
        // line and carries on.
        try {
            buffer.append("NetworkType:").append(source.getNetworkType()).append("\n");
        } catch (Exception e) {
            DumpLog.log("AmapGalveTo", e.getMessage());
        }
        buffer.append("VMHeap:").append(ProcessUtils.getHeapSize()).append("\n");

        final StringBuilder sb = buffer;
        final Application application = this.application;
        // 打印设备相关的信息
        sb.append("\nDeviceInfo:\n");
        // -1 marks the battery level as unknown: if the service lookup or property read throws,
        // percent stays -1 and the battery line is skipped. A reading of 87 prints "Battery(API
        // 21+):87%".
        int percent = -1;
        try {
            BatteryManager batteryManager = (BatteryManager) application.getSystemService(Context.BATTERY_SERVICE);
            percent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Throwable ignored) {
        }

        try {
            if (percent >= 0) {
                sb.append("Battery(API 21+):");
                sb.append(percent);
                sb.append("%").append('\n');
            }
            sb.append("CpuCores:").append(cpuCores).append('\n');
        } catch (Throwable e) {
        }


        buffer.append("\n");
        return this;
    }
}
