package app.history;

import com.amap.bundle.main.home.HistoryInfo;

import d.a.a.a;

import app.core.MainThread;
import app.core.WatchLogger;
import app.storage.Prefs;
import app.task.TaskExecutor;
import app.network.request.ValueCallback;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Keeps at most maxSize (10) recent entries in memory and persists them as JSON under
 * "sp_store_key_history".
 */
public class HistoryRepository {
    public ArrayBlockingQueue<HistoryInfo> history;
    public int maxSize = 10;
    public final Object lock = new Object();

    private HistoryRepository() {

    }

    public static HistoryRepository getInstance() {
        return HistoryHolder.instance;
    }

    public void addHistory(final HistoryInfo info) {
        TaskExecutor taskExecutor = TaskExecutor.Holder.instance;
        // Runs on the executor. The reload returns the in-memory queue when it is non-empty.
        Runnable runnable = () -> {
            history = loadHistory();
            synchronized (lock) {
                // Removing an equal entry first moves a repeat to the newest slot instead of
                // storing it twice.
                history.remove(info);
                // When the queue is full, the oldest entry is dropped so add cannot fail. With 10
                // stored, the head goes and the new entry lands at the tail.
                if (history.size() == maxSize) {
                    history.poll();
                }
                history.add(info);
            }
            String json = a.k(Arrays.asList(history.toArray(new HistoryInfo[0])));
            WatchLogger.info("HistoryRepository", "addHistory:" + json);
            a parsed = a.f(json);
            Prefs.getInstance().putString("sp_store_key_history", parsed.b());
        };
        taskExecutor.executor.execute(new TaskExecutor.Task(null, runnable, 2, null));
    }

    /**
     * Loads on the caller's thread, then hands the callback an array-backed copy on the main
     * thread. The callback may be null.
     */
    public void queryHistory(final ValueCallback<List<HistoryInfo>> callback) {
        history = loadHistory();
        MainThread.post(() -> {
            if (callback != null) {
                callback.accept(Arrays.asList(history.toArray(new HistoryInfo[0])));
            }
        });
    }

    /**
     * Preferences are read only when the queue is null or empty, so an empty history is re-read on
     * every call. A null parse result leaves the queue empty.
     */
    public final ArrayBlockingQueue<HistoryInfo> loadHistory() {
        synchronized (lock) {
            if (history != null && !history.isEmpty()) {
                return history;
            }
            history = new ArrayBlockingQueue<>(maxSize);
            final String historyJsonStr = Prefs.Holder.instance.store.preferences.getString("sp_store_key_history", "");
            final List<HistoryInfo> list = a.g(historyJsonStr, HistoryInfo.class);
            if (list != null) {
                history.addAll(list);
            }
        }
        return history;
    }

    public static class HistoryHolder {
        public static final HistoryRepository instance = new HistoryRepository();
    }
}
