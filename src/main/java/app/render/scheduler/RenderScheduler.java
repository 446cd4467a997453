/*
 * Holds fields for a scheduled executor and a frame rate, plus two helpers. WeakTask runs a
 * Runnable only while it is still reachable and logs its exceptions, and RenderThreadFactory
 * creates named, non-daemon threads at normal priority. The factory uses the same "aw-ticker-"
 * prefix as PeriodicTicker's factory but has its own static counter, so thread names from the two
 * can coincide.
 */
package app.render.scheduler;

import app.core.WatchLogger2;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 渲染调度器实现类，已标记为过时
 */
@Deprecated
public class RenderScheduler implements LegacyMarker {

    // 线程池执行器（用于调度定时任务）
    public ScheduledExecutorService executor;
    // 帧率
    public float frameRate = 30f;


    /**
     * Runs the wrapped Runnable while it is still reachable; a null one makes run() return after
     * updating the timestamp.
     */
    public static class WeakTask implements Runnable {
        // 上一次执行任务的时间戳（毫秒）
        public volatile long lastRunTime = System.currentTimeMillis();

        // 持有目标 Runnable 的弱引用，避免内存泄漏
        public final WeakReference<Runnable> task;

        /**
         * Only a weak reference is kept, so the caller must hold the Runnable for it to keep
         * running.
         */
        public WeakTask(Runnable runnable) {
            task = new WeakReference<>(runnable);
        }

        @Override
        public void run() {
            // 更新时间戳为当前时间
            lastRunTime = System.currentTimeMillis();
            // Catching keeps a failing run from ending a periodic schedule; an empty reference
            // only skips this call, and the schedule itself stays active.
            try {
                // 检查弱引用是否已被回收
                if (task.get() == null) return;  // 已回收则停止任务

                // 执行实际任务
                task.get().run();
            } catch (Exception e) {
                // 捕获并打印异常日志
                WatchLogger2.info("RenderSchedulerImpl", "ScheduleTask e:" + e);
            }
        }
    }


    public static class RenderThreadFactory implements ThreadFactory {
        // 线程池编号计数器
        public static final AtomicInteger poolCounter = new AtomicInteger(1);
        // 每个线程的编号计数器
        public final AtomicInteger threadCounter = new AtomicInteger(1);
        // 线程组和线程名前缀
        public final ThreadGroup group;
        public final String namePrefix;

        /**
         * poolCounter is static, so each new factory gets the next pool number, e.g.
         * aw-ticker-2-thread-1 for the second factory.
         */
        public RenderThreadFactory() {
            SecurityManager securityManager = System.getSecurityManager();
            // 确定线程所属线程组
            group = securityManager != null ?
                    securityManager.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            // 构造线程名前缀
            namePrefix = "aw-ticker-"
                    + poolCounter.getAndIncrement()
                    + "-thread-";
        }

        /**
         * A stack size of 0 leaves the choice to the runtime.
         */
        @Override
        public Thread newThread(Runnable runnable) {
            // 创建新线程，设置名称和优先级
            Thread thread = new Thread(group, runnable, this.namePrefix + this.threadCounter.getAndIncrement(), 0L);
            // 设置线程异常处理器
            thread.setUncaughtExceptionHandler((thread1, exception) -> exception.printStackTrace());
            // 确保线程不是守护线程
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            // 设置线程优先级为默认（Thread.NORM_PRIORITY）
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                // Priority is inherited too.
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }
}
