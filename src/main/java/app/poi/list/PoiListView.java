package app.poi.list;

import java.util.List;

import app.mvp.BaseListView;
import app.poi.data.PoiItem;

/**
 * List screen contract that receives the search results to show.
 */
public interface PoiListView extends BaseListView {
    void showPoiList(List<PoiItem> poiItems);
}
