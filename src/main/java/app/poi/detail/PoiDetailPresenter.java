package app.poi.detail;

import android.os.Bundle;
import android.view.View;

import c.x.x;

import com.autonavi.watch.jni.horus.HorusCommandType;

import app.mvp.BasePresenter;
import app.mvp.ViewLifecycle;
import app.navi.HorusCommandManager;
import app.navi.HorusCommandSender;
import app.poi.data.PoiItem;
import app.poi.data.PoiRepository;

import d.a.a.e_2;

/**
 * Shows one POI handed in by arguments, sends it to the map side, then asks for travel times from
 * the current location.
 */
public class PoiDetailPresenter extends BasePresenter<PoiDetailView> implements ViewLifecycle {

    public final PoiRepository repository = new PoiRepository();

    public PoiDetailPresenter(PoiDetailView view) {
        super(view);
    }

    @Override
    public void onViewCreated(View rootView) {
        Bundle args = view.getArguments();
        PoiItem poiItem = null;
        if (args != null) {
            poiItem = (PoiItem) args.getSerializable("poi_info");
        }

        // Without a POI under "poi_info" the page closes and nothing is sent or requested.
        if (poiItem == null) {
            view.finish();
            return;
        }

        view.showPoi(poiItem);

        // The map command carries only lon and lat of the POI.
        PoiItem paramPoi = poiItem;
        e_2 jsonObject = new e_2();
        jsonObject.put("lon", paramPoi.longitude);
        jsonObject.put("lat", paramPoi.latitude);
        HorusCommandSender commandSender = view.getCommandSender();
        ((HorusCommandManager) commandSender).sendCommand(HorusCommandType.HorusCommandTypeShowPoi, jsonObject.b());

        //请求
        x.x0(view, new PoiDetailLocationCallback(this, poiItem), false);
    }

    @Override
    public void onDestroy() {
        // Cancels every request whose id was added to the repository, so no late result reaches a
        // destroyed view.
        repository.cancelAll();
    }
}
