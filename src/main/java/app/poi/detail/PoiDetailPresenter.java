/*
 * Drives the POI detail page. It reads the PoiItem passed under 'poi_info', shows it, and sends a
 * show-POI command with its coordinates through the scene service. It then requests the current
 * location so that PoiDetailLocationCallback can fetch an ETA. Requests started for the page are
 * tracked in the repository and cancelled together in destroyPage.
 */
package app.poi.detail;

import android.os.Bundle;
import android.view.View;

import com.autonavi.watch.jni.horus.HorusCommandType;

import com.amap.bundle.watchframe.pageframework.base.BasePresenter;
import com.amap.bundle.watchframe.pageframework.base.ViewLifecycle;

import app.navi.HorusCommandSender;
import app.poi.data.PoiItem;
import app.poi.data.PoiRepository;
import app.util.AppUtils;

import com.alibaba.fastjson.JSONObject;

public class PoiDetailPresenter extends BasePresenter<PoiDetailView> implements ViewLifecycle {

    /**
     * Shared with PoiDetailLocationCallback, which records each request id here.
     */
    public final PoiRepository repository = new PoiRepository();

    public PoiDetailPresenter(PoiDetailView view) {
        super(view);
    }

    @Override
    public void setupView(View rootView) {
        Bundle args = view.getArguments();
        PoiItem poiItem = null;
        if (args != null) {
            poiItem = (PoiItem) args.getSerializable("poi_info");
        }

        if (poiItem == null) {
            // Posted: the page is still being added, and the stack cannot pop inside that step.
            post(view::removePage);
            return;
        }

        view.showPoi(poiItem);

        PoiItem paramPoi = poiItem;
        // The payload is a JSON object with 'lon' and 'lat' fields copied from the item's string
        // coordinates.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lon", paramPoi.longitude);
        jsonObject.put("lat", paramPoi.latitude);
        HorusCommandSender commandSender = view.getSceneService();
        commandSender.sendCommand(HorusCommandType.HorusCommandTypeShowPoi, jsonObject.toJSONString());

        //请求
        AppUtils.requestLocation(view, new PoiDetailLocationCallback(this, poiItem), false);
    }

    @Override
    public void destroyPage() {
        repository.cancelAll();
    }
}
