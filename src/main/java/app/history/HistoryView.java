/*
 * Lets the history page receive the list of entries it displays.
 */
package app.history;

import com.amap.bundle.main.home.HistoryInfo;

import com.amap.bundle.watchframe.pageframework.base.BaseView;

import java.util.List;

public interface HistoryView extends BaseView {

    void showHistory(List<HistoryInfo> list);
}
