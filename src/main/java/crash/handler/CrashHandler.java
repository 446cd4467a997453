/*
 * Handles uncaught exceptions once per process. The first crash tells the native layer, sets the
 * shared crash flag and writes a tag file. It then records the crash through the config and asks
 * the native library to save key-value, AAE and logcat records. Finally it starts background
 * processing of the stored files. A later crash finds the flag already set and parks its thread
 * instead of dumping again. For the first crash, the finally block always runs the optional
 * listener with a 500 limit, forwards to the previous handler and exits the process.
 */
package crash.handler;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.autonavi.crash.galveto.jni.NativeHandler;

import app.platform.crash.GalveToSource;
import crash.state.ActivityTracker;
import app.system.DumpLog;
import app.system.ProcessUtils;
import app.system.ThreadUtils;
import app.util.AppUtils;
import app.galveto.CrashConfig;
import app.galveto.CrashPaths;
import app.galveto.config.CrashListener;
import app.galveto.config.GalveToOptions;
import crash.process.DataProcessManager;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 *@description :崩溃收集
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    
    public final GalveToSource source;
    public final CrashConfig config;
    /**
     * The handler installed before this one; it may be null, and it receives the crash only after
     * all dump steps.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Optional listener, set after construction; it is called with code 1 and the throwable just
     * before the process exits.
     */
    public CrashListener crashCallback;
    
    public CrashHandler(GalveToSource source, CrashConfig config, Thread.UncaughtExceptionHandler defaultHandler) {
        this.source = source;
        this.config = config;
        this.defaultHandler = defaultHandler;
    }
    
    /**
     * 将当前界面移到后台后退出进程
     */
    public void exitApp() {
        // Moving the top tracked activity's task to the back takes its window off the screen
        // first; any failure is swallowed, so System.exit(0) is always reached.
        try {
            Activity activity = null;
            WeakReference<Activity> ref = ActivityTracker.topActivity;
            if (ref != null) {
                activity = ref.get();
            }
            if (activity != null) {
                activity.moveTaskToBack(true);
            }
        } catch (Throwable ignored) {
        }
        System.exit(0);
    }
    
    /**
     * 由后台线程执行，重置崩溃阶段
     */
    public void cleanupLater() {
        // Phase 0 lies below the values 1 to 7 that CrashLogCombiner stores as it merges files.
        config.stateMonitor.setCrashPhase(0);
    }
    
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        
        //通知native层当前处于崩溃状态
        if (!NativeHandler.loaded) {
            if (DumpLog.enabled) {
                DumpLog.warn("AmapGalveTo", "loadLibrary amapcrash fail, this call not run");
            }
        } else {
            NativeHandler.nativeSetCrashStatus(true);
        }
        
        // A second crash while the first is still being dumped must not start another dump; the
        // crashing thread is kept alive instead of returning. The flag is tested and set in one
        // step, so of two threads crashing at once only one dumps.
        if (!CrashFlag.crashed.compareAndSet(false, true)) {
            if (DumpLog.enabled) {
                Log.w("AmapGalveTo", Thread.currentThread().toString() + " crash again! ", e);
            }
            
            // The main thread re-enters its looper so it keeps handling messages; any other thread
            // blocks on the CrashFlag.class monitor.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                Looper.loop();
            } else {
                synchronized (CrashFlag.class) {
                    try {
                        CrashFlag.class.wait();
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
            }
            return;
        }
        
        // Already set by the check above, before any dumping, so a crash inside the dump steps
        // takes the crash-again path.
        CrashFlag.crashed.set(true);
        try {
            // The time is taken on entry, so the recorded time precedes the slower dump steps.
            long crashTime = System.currentTimeMillis();
            // The shared input streams are closed and the tag file is written with "1" before
            // anything is recorded.
            File tag = new File(CrashPaths.getTagFilePath(config.context));
            DataProcessManager.closeOpenStreams();
            //写入崩溃状态标记
            AppUtils.writeText("1", tag, false);
            
            config.recordCrash(t, e, crashTime);
            
            //检查是否为OOM崩溃
            GalveToOptions options = config.options;
            // The out-of-memory cause check runs when no options exist or watch mode is off.
            if (options == null || !options.watchMode) {
                AppUtils.hasCause(e, OutOfMemoryError.class);
            }
            
            //在后台线程重置崩溃阶段
            // runQuietly keeps a failure in cleanupLater from reaching the executor thread.
            ThreadUtils.executor.execute(() -> ThreadUtils.runQuietly(this::cleanupLater));
            
            config.galveTo(t, e);
    
            //立即保存键值记录
            if (!NativeHandler.loaded) {
                if (DumpLog.enabled) {
                    DumpLog.warn("AmapGalveTo", "loadLibrary amapcrash fail, this call not run");
                }
            } else {
                NativeHandler.nativeRecordKeyValueToFile();
            }
    
            //保存AAE日志
            if (!NativeHandler.loaded) {
                if (DumpLog.enabled) {
                    DumpLog.warn("AmapGalveTo", "loadLibrary fail");
                }
            } else {
                NativeHandler.nativeSaveAAELog();
            }
    
            //立即保存logcat记录
            if (!NativeHandler.loaded) {
                if (DumpLog.enabled) {
                    DumpLog.warn("AmapGalveTo", "loadLibrary amapcrash fail, this call not run");
                }
            } else {
                NativeHandler.nativeRecordLogcatToFile();
            }
            
            // Hands off combining and upload to GalveToService so that work runs after this
            // process dies.
            DataProcessManager.SingletonHolder.INSTANCE.notifyCrashOccurred(config.context, config.storage,
                    source.buildParams());
        } catch (Throwable err) {
            // A failure in any step above is logged, and the finally block still runs the
            // listener, the previous handler and the exit.
            DumpLog.error("AmapGalveTo", "uncaughtException error", err);
        } finally {
            //主进程检查
            ProcessUtils.isMainProcess(config.context);
            if (crashCallback != null) {
                // The listener is wrapped in runWithTimeout with a limit of 500 before the
                // previous handler and the exit run.
                ThreadUtils.runWithTimeout(() -> crashCallback.onCrash(1, e), 500);
            }
    
            if (defaultHandler != null) {
                // The previous handler is called before exitApp; if it ends the process itself,
                // exitApp is never reached.
                defaultHandler.uncaughtException(t, e);
            }
            //退出进程
            exitApp();
        }
    }
}
