/*
 * Runs tasks in three ways: posted to the main thread, on one shared background thread with a time
 * limit, or inline with exceptions swallowed. Timed tasks share a single executor, so they run one
 * after another.
 */
package app.system;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * desc   : 线程处理
 */

public class ThreadUtils {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Handler on the main looper, made on first use.
     */
    public static Handler handler;

    /**
     * Posts the task to the main thread.
     */
    public static void runOnUiThread(Runnable runnable) {
        // The lock ensures that concurrent first calls create only one Handler bound to the main
        // looper.
        synchronized (ThreadUtils.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(runnable);
    }

    public static void runWithTimeout(final Runnable runnable, int timeout) {
        Future<?> future = executor.submit(() -> {
            try {
                runnable.run();
            } catch (Throwable throwable) {
                DumpLog.log("ContosoGalveTo", throwable.getMessage());
            }
        });

        try {
            // Blocks the caller for up to timeout milliseconds. On timeout the future is cancelled
            // with interruption, which can also stop a queued task before it starts.
            future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            DumpLog.logError("ContosoGalveTo", "execSingleThread run error", e);
            future.cancel(true);
        }
    }

    public static void runQuietly(Runnable runnable) {
        try {
            runnable.run();
        } catch (Exception e) {
            // ignore
        }
    }
}
