/*
 * View contract for the list page. showPoiList is called only with non-empty result lists.
 */
package app.poi.list;

import java.util.List;

import com.amap.bundle.watchframe.pageframework.base.BaseView;
import app.poi.data.PoiItem;

public interface PoiListView extends BaseView {
    void showPoiList(List<PoiItem> poiItems);
}
