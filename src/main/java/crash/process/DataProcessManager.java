/*
 * Provides a singleton that runs crash-log processing: it merges the per-crash folders and, when
 * upload is enabled, sends older files and then zipped crash files through CrashUploadManager.
 * Upload is on when the store is in watch mode or a debug.amapcrash file exists under the app's
 * external autonavi/crash folder. The same switch makes the merged files encoded. At crash time,
 * notifyCrashOccurred only starts GalveToService with the paths and upload params as intent
 * extras. processAsync queues processing on the single executor thread.
 */
package crash.process;

import android.content.Context;
import android.content.Intent;

import com.autonavi.crash.galveto.service.GalveToService;

import app.system.DumpLog;
import app.system.ProcessUtils;
import app.galveto.config.DumpCallback;
import app.crash.report.CrashPaths;
import crash.state.CrashStateMonitor;
import crash.upload.CrashUploadManager;
import crash.upload.UploadParams;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *@description :app崩溃日志处理入口，作为单例提供，持有异常处理线程池
 */
public class DataProcessManager {
    /**
     * The shared open input streams; CrashHandler calls closeOpenStreams on them before dumping.
     */
    public static FileInputStream[] openStreams;
    public final ExecutorService executor;
    
    /**
     * Called after a processAsync task finishes processCrashLogs without throwing.
     */
    public interface CompletionCallback {
        void onComplete();
    }
    
    /**
     * 单例持有者
     */
    public static class SingletonHolder {
        public static final DataProcessManager INSTANCE = new DataProcessManager();
    }
    
    /**
     * 单线程异步崩溃日志处理
     */
    private DataProcessManager() {
        // Tasks queued by processAsync run one after another on this one thread.
        executor = Executors.newSingleThreadExecutor();
    }
    
    /**
     * 处理日志：合并各阶段崩溃日志并上传
     */
    public final void processCrashLogs(Context ctx, CrashPaths storeInfo, UploadParams params, DumpCallback cb) {
        if (DumpLog.enabled) {
            DumpLog.info("AmapGalveTo",
                    "DataProcessManager combine crash logs procName=" + ProcessUtils.getProcessName(ctx.getApplicationContext()));
        }
        //返回开关状态
        boolean isUpload = storeInfo.watchMode;
        if (!isUpload) {
            File debugTagFile = new File(ctx.getApplicationContext().getExternalFilesDir("autonavi"),
                    "crash" + File.separator + "debug.amapcrash");
            isUpload = debugTagFile.exists() && debugTagFile.isFile();
            if (DumpLog.enabled) {
                DumpLog.info("AmapGalveTo", "DataProcessManager isUpload = " + isUpload + ", debugTagFile = " + debugTagFile
                        .getAbsolutePath());
            }
        }
        
        try {
            //合并各阶段崩溃日志
            CrashLogCombiner combiner = new CrashLogCombiner(ctx, storeInfo);
            // The upload switch is passed as the encrypt flag, so uploaded merged files are always
            // encoded.
            combiner.combineCrashLogs(isUpload);
            
            //未开启上传
            if (!isUpload) {
                DumpLog.warn("AmapGalveTo", "DataProcessManager ConfigParams.isEncryptUpload()=false don't upload!!!");
                return;
            }
            DumpLog.info("AmapGalveTo", "DataProcessManager historyFilesToUpload and crashFilesZipToUpload crash logs");
            // History files are uploaded before the current crash files are zipped and uploaded.
            CrashUploadManager.InstanceHolder.instance.uploadHistoryFiles(ctx, storeInfo, params);
            CrashUploadManager.InstanceHolder.instance.zipCrashFilesToUpload(ctx, storeInfo, params);
            
            DumpLog.info("AmapGalveTo", "DataProcessManager finish");
        } finally {
            //处理完后若仍有挂起的崩溃日志，则通知回调
            if (cb != null) {
                // The callback fires only if a crash is still pending after processing, including
                // when the steps above threw.
                final CrashStateMonitor crashStateMonitor = new CrashStateMonitor(ctx, storeInfo.name);
                if (crashStateMonitor.hasPendingCrash()) {
                    cb.onRun();
                }
            }
        }
    }
    
    public static void closeOpenStreams() {
        if (openStreams == null) {
            return;
        }
        for (int i = 0; i < 20; i++) {
            if (openStreams[i] != null) {
                try {
                    openStreams[i].close();
                } catch (Throwable ignored) {
                }
            }
        }
        // Clearing the field makes a repeated call return at once.
        openStreams = null;
    }
    
    /**
     * 处理AppCrash阶段日志
     */
    public void processAsync(Context ctx, CrashPaths storeInfo, UploadParams params, DumpCallback cb, CompletionCallback completion) {
        DumpLog.info("AmapGalveTo", "DataProcessManager asyncProcess");
        if (executor != null) {
            // Work is silently dropped when executor is null; completion runs only if processing
            // does not throw.
            executor.execute(() -> {
                processCrashLogs(ctx, storeInfo, params, cb);
                if (completion != null) {
                    completion.onComplete();
                }
            });
        }
    }
    
    /**
     * 启动DumpCrashService处理崩溃后的日志。
     */
    public void notifyCrashOccurred(Context ctx, CrashPaths storeInfo, UploadParams params) {
        if (DumpLog.enabled) {
            DumpLog.info("AmapGalveTo", "DataProcessManager crashOccurs this pid=" + android.os.Process.myPid() +
                    ",procName=" + ProcessUtils.getProcessName(ctx.getApplicationContext()));
        }
        // The application context is used for the intent and for starting the service.
        Intent intent = new Intent(ctx.getApplicationContext(), GalveToService.class);
        // Under the keys StoreDirInfo and UploadConfig, the store paths and upload params travel
        // in the intent, so both objects must be storable as extras.
        intent.putExtra("StoreDirInfo", storeInfo);
        intent.putExtra("UploadConfig", params);
        
        ctx.getApplicationContext().startService(intent);
    }
}
