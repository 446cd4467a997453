package app.history;

import com.amap.bundle.main.home.HistoryInfo;

import app.page.mvp.base.BaseListView;

import java.util.List;

/**
 * List view that receives history entries, newest first from the presenter.
 */
public interface HistoryView extends BaseListView {

    void showHistory(List<HistoryInfo> list);
}
