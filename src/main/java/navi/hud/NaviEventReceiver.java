/*
 * Receives Horus navigation events for a NaviPresenter and turns them into commands or view
 * updates, logging every event first. A successful route calculation is answered at once with
 * set-route and start-navigation commands on the view's scene service. Map-status, guide-status
 * and navigation-info events are parsed with fastjson and applied through presenter.post. A
 * vibrate tip starts a vibration directly. Event types not listed only get the log line.
 */
package navi.hud;

import android.os.VibrationEffect;
import android.os.Vibrator;

import com.amap.bundle.main.navi.model.MapStatusChangeEvent;
import com.amap.bundle.main.navi.model.NaviStatusChangeEvent;
import com.amap.bundle.main.navi.model.NaviUpdateEvent;
import com.autonavi.watch.jni.horus.HorusCommandType;
import com.autonavi.watch.jni.horus.IHorusEventReceiver;
import com.autonavi.watch.jni.horus.NaviEventType;

import app.navi.hud.NaviHudInfo;
import app.navi.HorusCommandSender;
import app.core.WatchLogger2;

import com.alibaba.fastjson.JSON;

public class NaviEventReceiver extends IHorusEventReceiver {

    public final NaviPresenter presenter;

    public NaviEventReceiver(NaviPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(int type, String json) {
        WatchLogger2.info("NaviPresenter", "addEventReceiver:" + json);
        switch (NaviEventType.getEventType(type)) {
            case NaviEventTypeCalcRouteSucceed:
                WatchLogger2.info("NaviPresenter", "NaviEventTypeCalcRouteSucceed:" + json);
                ((HorusCommandSender) presenter.view.getSceneService())
                        .sendCommand(HorusCommandType.HorusCommandTypeSetRouteSet, json);
                ((HorusCommandSender) presenter.view.getSceneService())
                        .sendCommand(HorusCommandType.HorusCommandTypeStartNavi, "");
                break;
            case NaviEventTypeMapStatusChange:
                final MapStatusChangeEvent mapStatusChangeEvent =
                        JSON.parseObject(json, MapStatusChangeEvent.class);
                // The locate button is visible only while the map status is the operation status,
                // and a null parse result hides it.
                presenter.post(() ->
                        presenter.view.setLocateButtonVisible(mapStatusChangeEvent != null &&
                                mapStatusChangeEvent.mapStatus == MapStatusChangeEvent.MAP_STATUS_OPERATION)
                );
                break;
            case NaviEventTypeGuideStatusChanged:
                final NaviStatusChangeEvent statusChangeEvent =
                        JSON.parseObject(json, NaviStatusChangeEvent.class);
                // Whether this status ends navigation is decided in
                // NaviPresenter.handleNaviStatus.
                presenter.post(() ->
                        NaviPresenter.handleNaviStatus(presenter, statusChangeEvent)
                );
                break;
            case NaviEventTypeUpdateNaviInfo:
                WatchLogger2.info("NaviPresenter", "NaviEventTypeUpdateNaviInfo.routeInfo:" + json);
                // Unlike the other parsed events, both the parsing and the HUD building run inside
                // the posted task, not on the calling thread of onEvent.
                presenter.post(() -> {
                    NaviUpdateEvent naviUpdateEvent = JSON.parseObject(json, NaviUpdateEvent.class);
                    final NaviHudInfo naviHudInfo = NaviHudHelper.buildHudInfo(naviUpdateEvent);
                    presenter.view.showHudInfo(naviHudInfo);
                });
                break;
            case NaviEventTypeVibratePhoneTip: {
                final Vibrator vibrator = presenter.vibrator;
                // Any running vibration is cancelled first, so the new one-shot of 1000 ms at
                // default amplitude replaces it. Devices without a vibrator skip this, and so does
                // a presenter whose initPage has not yet set one.
                if (vibrator != null && vibrator.hasVibrator()) {
                    vibrator.cancel();
                    vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                break;
            }
        }
    }

}
