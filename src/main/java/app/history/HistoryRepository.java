/*
 * Keeps at most maxSize (ten) recent HistoryInfo entries in a bounded in-memory queue, backed by a
 * JSON array stored in Prefs under "sp_store_key_history". loadHistory reads Prefs only while the
 * queue is null or empty, so later reads see the queue in memory. addHistory moves an entry to the
 * tail on the executor and writes the whole queue back. queryHistory hands out a copy on the UI
 * thread. The one shared instance sits in HistoryHolder.
 */
package app.history;

import com.amap.bundle.main.home.HistoryInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import app.core.WatchLogger2;
import app.storage.Prefs;
import app.system.ThreadUtils;
import app.task.TaskExecutor;
import app.network.request.ValueCallback;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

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
        TaskExecutor taskExecutor = TaskExecutor.TaskExecutorHolder.instance;
        // Runs on the executor. The reload returns the in-memory queue when it is non-empty; it
        // runs under the lock, so two tasks add to the same queue.
        Runnable runnable = () -> {
            synchronized (lock) {
                history = loadHistory();
                history.remove(info);
                // An entry equal to info is removed first, so repeats never appear twice. When the
                // queue is full, the head, which is the oldest entry, is dropped so the add has
                // room. For example, with ten entries a new one drops the first and still leaves
                // ten.
                if (history.size() == maxSize) {
                    history.poll();
                }
                history.add(info);
            }
            String json = JSON.toJSONString(Arrays.asList(history.toArray(new HistoryInfo[0])));
            WatchLogger2.info("HistoryRepository", "addHistory:" + json);
            JSONArray parsed = JSON.parseArray(json);
            Prefs.getInstance().putString("sp_store_key_history", parsed.toJSONString());
        };
        taskExecutor.executor.execute(new TaskExecutor.PriorityTask(null, runnable, 2, null));
    }

    /**
     * Unlike addHistory, this loads on the calling thread. The callback gets a new list copied
     * from the queue, oldest first.
     */
    public void queryHistory(final ValueCallback<List<HistoryInfo>> callback) {
        history = loadHistory();
        ThreadUtils.runOnUiThread(() -> {
            if (callback != null) {
                callback.accept(Arrays.asList(history.toArray(new HistoryInfo[0])));
            }
        });
    }

    public final ArrayBlockingQueue<HistoryInfo> loadHistory() {
        synchronized (lock) {
            if (history != null && !history.isEmpty()) {
                return history;
            }
            history = new ArrayBlockingQueue<>(maxSize);
            final String historyJsonStr = Prefs.getInstance().store.store.preferences.getString("sp_store_key_history", "");
            // When parseArray yields null, the queue is left empty.
            final List<HistoryInfo> list = JSON.parseArray(historyJsonStr, HistoryInfo.class);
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
