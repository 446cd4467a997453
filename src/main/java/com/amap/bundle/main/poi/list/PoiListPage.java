/*
 * Shows a scrolling list of points of interest. setupView creates the adapter, the presenter
 * pushes results into it through showPoiList, and a tap opens the detail page for that item.
 * Because the adapter only exists after setupView, showPoiList must not run before it.
 */
package com.amap.bundle.main.poi.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.main.poi.detail.PoiDetailPage;
import com.amap.bundle.watchframe.pageframework.base.BasePage;

import app.ui.binding2.DualListBinding;
import app.util.AppUtils;
import app.poi.data.PoiItem;
import app.poi.list.PoiListAdapter;
import app.poi.list.PoiListItemDecoration;
import app.poi.list.PoiListPresenter;
import app.poi.list.PoiListView;
import com.amap.bundle.watchframe.pageframework.base.BasePresenter;

import java.util.List;

public class PoiListPage extends BasePage implements PoiListView {

    public PoiListAdapter adapter;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DualListBinding.inflate(inflater, container, false);
    }

    @Override
    public void showPoiList(List<PoiItem> list) {
        // The adapter's contents are replaced, not appended to, and the whole list is then
        // redrawn. The adapter field is still null if this runs before setupView.
        PoiListAdapter adapter = this.adapter;
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter createPresenter() {
        return new PoiListPresenter(this);
    }

    /**
     * Registered as the adapter's item-click callback, and the position is ignored. A null item
     * shows a toast instead of opening the detail page.
     */
    public void onPoiItemClick(int position, PoiItem poiItem) {
        if (poiItem != null) {
            openPage(PoiDetailPage.newInstance(poiItem));
        } else {
            AppUtils.showToast(getContext(), "Poi信息异常", true);
        }
    }

    @Override
    public void setupView(View view) {
        super.setupView(view);
        adapter = new PoiListAdapter();
        // The adapter must exist before it is attached to the list and before the presenter
        // delivers data.
        adapter.itemClickListener = this::onPoiItemClick;
        ((DualListBinding) binding).rootList.setAdapter(adapter);
        // The same layout manager is passed to the decoration so that it can work out item
        // positions.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        ((DualListBinding) binding).rootList.setLayoutManager(llm);
        // The decoration is only added on round screens.
        if (AppUtils.isScreenRound(getContext())) {
            ((DualListBinding) binding).rootList.addItemDecoration(new PoiListItemDecoration(this, llm));
        }
    }
}
