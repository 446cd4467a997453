/*
 * Calls a listener at a fixed rate on one named worker thread, counting ticks and stopping after a
 * cap. start lazily creates a single-thread scheduled executor and schedules a fresh TickTask on
 * every call, so two start calls without stop run two independent counters on the same thread.
 * stop shuts the executor down and clears it, and the next start builds a new executor and thread
 * factory.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class PeriodicTicker {

    // 定时任务执行器
    public ScheduledExecutorService executor;

    // 执行间隔（毫秒）
    public long periodMillis = 1000;

    // 最大执行次数（-1 表示无限）
    public int maxCount = -1;

    // 回调接口
    public TickListener listener;

    // 启动定时任务（执行器不存在时先创建）
    public void start() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(new TickThreadFactory());
        }
        // The initial delay is 0, so the first tick runs right away; each new task starts its
        // tickCount at 0.
        executor.scheduleAtFixedRate(new TickTask(listener, maxCount), 0, periodMillis, TimeUnit.MILLISECONDS);
    }

    public PeriodicTicker(long periodMillis, int maxCount) {
        this.periodMillis = periodMillis;
        this.maxCount = maxCount;
    }

    // 停止定时任务
    public void stop() {
        if (executor != null) {
            // shutdownNow cancels the scheduled task and interrupts a tick that is in progress.
            executor.shutdownNow();
            executor = null;
        }
    }


    // 回调接口
    public interface TickListener {
        void onTick(PeriodicTicker ticker, int time);

        void onMaxReached(PeriodicTicker ticker, int time);
    }

    // 内部类：定时执行的任务逻辑
    // 定时任务实现类，支持最大执行次数判断和监听回调
    public class TickTask implements Runnable {

        /**
         * The listener is held weakly, so the caller must keep its own reference or the ticks stop
         * reaching it.
         */
        public final WeakReference<TickListener> listenerRef;

        // 最大执行次数（-1 表示无限制）
        public final int maxTicks;

        // 当前执行的次数计数
        public int tickCount = 0;

        // 上一次执行的时间戳（用于日志记录）
        public volatile long lastTickTime = System.currentTimeMillis();

        public TickTask(TickListener listener, int maxCount) {
            this.listenerRef = new WeakReference<>(listener);
            this.maxTicks = maxCount;
        }

        @Override
        public void run() {
            // lastTickTime starts at construction, so the first logged interval is near 0.
            long interval = (System.currentTimeMillis() - lastTickTime);
            lastTickTime = System.currentTimeMillis();
            WatchLogger2.info("AsyncTicker", "thread:"
                    + Thread.currentThread().getName()
                    + ", interval:" + interval
                    + ", time:" + tickCount);
            // A maxTicks of 0 or below never stops the task. With maxTicks 3, onTick gets 1, 2 and
            // 3; the fourth run calls onMaxReached with 3 and throws, and a periodic task that
            // throws gets no further runs.
            if (maxTicks > 0 && tickCount >= maxTicks) {
                // 超过最大执行次数，触发回调并抛异常中断任务
                listenerRef.get().onMaxReached(PeriodicTicker.this, tickCount);
                // 抛出异常，结束定时重复任务
                throw new RuntimeException("The maximum number has been reached！");
            }
            // A collected listener does not cancel the schedule; the task keeps waking and logging
            // without counting.
            try {
                if (listenerRef.get() == null) {
                    return; // 监听器已被回收，跳过本次
                }
                listenerRef.get().onTick(PeriodicTicker.this, ++tickCount);
            } catch (Exception e) {
                // Catching here keeps one failing onTick from ending the schedule.
                WatchLogger2.info("AsyncTicker", "ScheduleTask e:" + e);
            }
        }
    }


    // 自定义线程工厂类，创建带有命名规则的非守护线程
    public static class TickThreadFactory implements ThreadFactory {
        // 线程池编号计数器
        public static final AtomicInteger counter = new AtomicInteger(1);
        // 每个线程的编号计数器
        public final AtomicInteger threadCounter = new AtomicInteger(1);
        public final ThreadGroup group;
        // 线程名前缀
        public final String namePrefix;


        public TickThreadFactory() {
            SecurityManager securityManager = System.getSecurityManager();
            this.group = securityManager != null ?
                    securityManager.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            // counter is static, so each factory, one per executor built by start, gets the next
            // number: aw-ticker-1-thread-1, then aw-ticker-2-thread-1 after stop and start.
            this.namePrefix = "aw-ticker-"
                    + counter.getAndIncrement()
                    + "-thread-";
        }

        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(this.group, task,
                    this.namePrefix + this.threadCounter.getAndIncrement(),
                    0L);
            thread.setUncaughtExceptionHandler((t, exception) -> exception.printStackTrace());
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset here.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }
}
