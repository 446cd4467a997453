/*
 * Loads the stored search history each time the page resumes and shows it newest first. The read
 * runs as a task on the shared executor. The repository posts the result to the UI thread, and
 * this callback posts once more before reversing the list and calling showHistory.
 */
package app.history;

import com.amap.bundle.main.home.HistoryInfo;

import app.task.TaskExecutor;
import app.network.request.ValueCallback;
import com.amap.bundle.watchframe.pageframework.base.BasePresenter;
import com.amap.bundle.watchframe.pageframework.base.ViewLifecycle;

import java.util.Collections;
import java.util.List;

public class HistoryPresenter extends BasePresenter<HistoryView> implements ViewLifecycle {

    public HistoryPresenter(HistoryView view) {
        super(view);
    }

    @Override
    public void resumePage() {
        HistoryRepository repository = HistoryRepository.HistoryHolder.instance;
        ValueCallback<List<HistoryInfo>> callback = list -> {
            if (list != null) {
                runOnUiThread(() -> {
                    // The repository keeps the oldest entry first, so reversing puts the newest on
                    // top. A null list shows nothing.
                    Collections.reverse(list);
                    view.showHistory(list);
                });
            }
        };
        TaskExecutor taskExecutor = TaskExecutor.TaskExecutorHolder.instance;
        // the history is read off the calling thread
        Runnable runnable = () -> repository.queryHistory(callback);
        taskExecutor.executor.execute(new TaskExecutor.PriorityTask(null, runnable, 2, null));
    }
}
