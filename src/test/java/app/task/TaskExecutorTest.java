/*
 * Fills every core thread of the shared TaskExecutor with blocking tasks and queues three
 * PriorityTasks with priorities 3, 1 and 2. It then frees a single thread and checks that the
 * tasks ran as 1, 2, 3. The finally block releases all the blocking tasks so the shared pool is
 * not left stuck for later tests.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Waiting tasks run lowest priority value first, whatever order they were queued in. */
public class TaskExecutorTest {
    @Test
    public void queuedTasksRunByPriority() throws Exception {
        TaskExecutor executor = TaskExecutor.TaskExecutorHolder.instance;
        int threads = executor.corePoolSize;
        CountDownLatch busy = new CountDownLatch(threads);
        CountDownLatch hold = new CountDownLatch(1);
        CountDownLatch go = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(3);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        try {
            // Every pool thread is taken; only one is freed, so the queue drains in its own order.
            for (int i = 0; i < threads; i++) {
                // Thread 0 waits on go and is freed first; the rest wait on hold until the end.
                CountDownLatch wait = i == 0 ? go : hold;
                executor.executor.execute(() -> {
                    busy.countDown();
                    try {
                        wait.await();
                    } catch (InterruptedException ignored) {
                    }
                });
            }
            // All threads must be running before the tasks are queued, or one would pick up a task
            // straight away.
            assertTrue(busy.await(5, TimeUnit.SECONDS));
            for (int priority : new int[]{3, 1, 2}) {
                executor.executor.execute(new TaskExecutor.PriorityTask(null, () -> {
                    order.add(priority);
                    done.countDown();
                }, priority, null));
            }
            go.countDown();
            assertTrue(done.await(5, TimeUnit.SECONDS));
            assertEquals(Arrays.asList(1, 2, 3), order);
        } finally {
            go.countDown();
            hold.countDown();
        }
    }
}
