package com.amap.bundle.main.poi.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import c.x.x;

import com.amap.bundle.main.poi.detail.PoiDetailPage;
import com.amap.bundle.watchframe.pageframework.base.BasePage;

import app.module.main.ui.databinding.PagePoiListBinding;
import app.poi.data.PoiItem;
import app.poi.list.PoiListAdapter;
import app.poi.list.PoiListItemDecoration;
import app.poi.list.PoiListPresenter;
import app.poi.list.PoiListView;
import app.watch.core.page.mvp.base.BasePresenter;

import java.util.List;

/**
 * List of POIs; tapping a row opens its detail page.
 */
public class PoiListPage extends BasePage implements PoiListView {

    public PoiListAdapter adapter;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PagePoiListBinding.inflate(inflater, container, false);
    }

    @Override
    public void showPoiList(List<PoiItem> list) {
        // The adapter exists only after onViewCreated, so results must not arrive before the view
        // is created.
        PoiListAdapter adapter = this.adapter;
        // Replaces the whole list rather than appending; an empty list clears the rows.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter createPresenter() {
        return new PoiListPresenter(this);
    }

    public void onPoiItemClick(int position, PoiItem poiItem) {
        // A null item shows the error toast and opens nothing.
        if (poiItem != null) {
            openPage(PoiDetailPage.newInstance(poiItem));
        } else {
            x.I0(getContext(), "Poi信息异常", true);
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        adapter = new PoiListAdapter();
        // Row clicks come back as (position, item); the position is not used.
        adapter.itemClickListener = this::onPoiItemClick;
        ((PagePoiListBinding) binding).secondList.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        ((PagePoiListBinding) binding).secondList.setLayoutManager(llm);
        // The decoration is only added when x.f0 holds for this context.
        if (x.f0(getContext())) {
            ((PagePoiListBinding) binding).secondList.g(new PoiListItemDecoration(this, llm));
        }
    }
}
