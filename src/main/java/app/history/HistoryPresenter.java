package app.history;

import com.amap.bundle.main.home.HistoryInfo;

import app.task.TaskExecutor;
import app.network.request.ValueCallback;
import app.page.mvp.base.BaseListPresenter;
import app.page.mvp.base.ListLifecycle;

import java.util.Collections;
import java.util.List;

public class HistoryPresenter extends BaseListPresenter<HistoryView> implements ListLifecycle {

    public HistoryPresenter(HistoryView view) {
        super(view);
    }

    /**
     * Entries are stored oldest first, so the list is reversed in place on the UI thread to show
     * the newest first.
     */
    @Override
    public void loadHistory() {
        HistoryRepository repository = HistoryRepository.HistoryHolder.instance;
        ValueCallback<List<HistoryInfo>> callback = list -> {
            // A null list is ignored and the view is not updated.
            if (list != null) {
                runOnUiThread(() -> {
                    Collections.reverse(list);
                    view.showHistory(list);
                });
            }
        };
        TaskExecutor taskExecutor = TaskExecutor.Holder.instance;
        // the history is read off the calling thread
        Runnable runnable = () -> repository.queryHistory(callback);
        taskExecutor.executor.execute(new TaskExecutor.Task(null, runnable, 2, null));
    }
}
