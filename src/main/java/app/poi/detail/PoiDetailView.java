/*
 * View contract for the detail page: showPoi renders the item, and showEta renders travel times,
 * which may be null.
 */
package app.poi.detail;

import com.amap.bundle.main.poi.model.PoiEtaResp;

import com.amap.bundle.watchframe.pageframework.base.BaseView;
import app.poi.data.PoiItem;

public interface PoiDetailView extends BaseView {
    void showPoi(PoiItem poiItem);

    void showEta(PoiEtaResp etaResp);
}
