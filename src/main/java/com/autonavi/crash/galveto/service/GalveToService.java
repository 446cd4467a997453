/*
 * Runs crash data processing as a started service. onStartCommand reads the store paths and upload
 * settings from the intent extras and hands them to the shared DataProcessManager, which calls
 * back when done. Each path through onStartCommand ends in stopSelf(startId), either at once on
 * bad input or from that callback, and onDestroy then exits the whole process.
 */
package com.autonavi.crash.galveto.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import app.crash.report.CrashPaths;
import crash.upload.UploadParams;
import crash.process.DataProcessManager;
import app.system.DumpLog;
import app.system.ProcessUtils;

/**
 * <pre>
 *     desc   : Crash处理服务
 * </pre>
 */
public class GalveToService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        if (DumpLog.enabled) {
            DumpLog.debug("GalveTo",
                    "GalveToService onCreate pid=" + Process.myPid() + ",procName=" + ProcessUtils.getProcessName(this));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (DumpLog.enabled) {
            DumpLog.debug("GalveTo", "GalveToService onStartCommand flags=" + flags + ",startId=" + startId);
        }
        // Both extras must be present and must still be non-null after the cast. Otherwise the
        // request is dropped and only this start id is stopped.
        if (intent != null && intent.hasExtra("StoreDirInfo") && intent.hasExtra("UploadConfig")) {
            CrashPaths dirInfo = (CrashPaths) intent.getSerializableExtra("StoreDirInfo");
            UploadParams uploadConfig = (UploadParams) intent.getSerializableExtra("UploadConfig");
            if (dirInfo != null && uploadConfig != null) {
                // stopSelf(startId) stops the service only if no later start has arrived, so
                // overlapping requests do not cut each other short.
                DataProcessManager.SingletonHolder.INSTANCE.processAsync(this.getApplicationContext(), dirInfo, uploadConfig, null,
                        () -> stopSelf(startId));
            } else {
                DumpLog.debug("GalveTo", "GalveToService param error");
                stopSelf(startId);
            }
        }
        else {
            DumpLog.debug("GalveTo", "GalveToService param error");
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        DumpLog.debug("GalveTo", "GalveToService onDestroy");
        System.exit(0);
    }
}
