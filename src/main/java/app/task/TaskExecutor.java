/*
 * Thread pool that runs tasks in priority order. Its work queue is a PriorityBlockingQueue ordered
 * by PriorityTask.priority. Threads get counted names, and the single instance lives in a holder
 * class. The queue has no capacity limit, so ThreadPoolExecutor queues extra work rather than
 * starting threads beyond corePoolSize. Threads above the core count idle out after 30 seconds.
 */
package app.task;

import android.text.TextUtils;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class TaskExecutor {
    public final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * With 8 processors this gives 17; it also serves as the queue's initial capacity.
     */
    public final int maxPoolSize = cpuCount * 2 + 1;
    /**
     * Kept between 2 and 4: 8 processors give min(7, 4) = 4, and 2 processors give max(2, 1) = 2.
     */
    public final int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
    public final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicLong threadCounter = new AtomicLong(1);

        @Override
        public Thread newThread(Runnable task) {
            // Threads are named JobThP-1, JobThP-2 and so on, counted per executor.
            return new Thread(task, "JobThP-" + threadCounter.getAndIncrement());
        }
    };
    // Orders prioritized tasks by ascending priority value; other runnables compare as equal
    public final Comparator<Runnable> queueComparator = (task1, task2) -> {
        int result = 0;
        if (task1 instanceof PriorityTask && task2 instanceof PriorityTask) {
            // A lower priority value sorts first, so priority 1 runs before priority 5.
            result = ((PriorityTask) task1).priority - ((PriorityTask) task2).priority;
        }
        return result;
    };
    public final BlockingQueue<Runnable> workQueue = new PriorityBlockingQueue<>(maxPoolSize, queueComparator);
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 30, TimeUnit.SECONDS, workQueue, threadFactory);

    /**
     * Private; the only instance is TaskExecutorHolder.instance.
     */
    private TaskExecutor() {
    }

    /**
     * Wraps a runnable with a priority and optional start and end callbacks.
     */
    public static class PriorityTask extends NamedRunnable {
        public Runnable task;
        public int priority;
        public TaskCallback callback;

        public PriorityTask(String name, Runnable task, int priority, TaskCallback callback) {
            super(name);
            this.task = task;
            this.priority = priority;
            this.callback = callback;
        }

        @Override
        public String toString() {
            // With no name, the task's class name is used, or PriorityTask's when task is null. It
            // is cut after the last dot, for example "com.x.Foo" becomes "Foo", and stored back
            // into name.
            if (name == null) {
                Class clazz = task != null ? task.getClass() : PriorityTask.class;
                name = clazz.getName();

                if (!TextUtils.isEmpty(name)) {
                    name = name.substring(name.lastIndexOf(".") + 1);
                }
            }
            return name;
        }

        @Override
        public void run() {
            // A null task also skips both callbacks.
            if (task == null) {
                return;
            }

            if (callback != null) {
                callback.onStart();
            }

            // If the task throws, the exception propagates and onEnd is not called.
            task.run();

            if (callback != null) {
                callback.onEnd();
            }
        }
    }
    /**
     * The executor is created on first access to this holder class.
     */
    public static class TaskExecutorHolder {
        public static TaskExecutor instance = new TaskExecutor();
    }
}
