/*
 * Drives a navigation HUD page over the Horus scene service. initPage reads the navigation type,
 * mock flag and vibrator, and setupView depends on this, because it reads mockNavi and naviType.
 * setupView registers a NaviEventReceiver. It then either requests a route from the cached
 * position to a POI, or sends a supplied route straight into real or simulated navigation. Finally
 * it starts the foreground NaviService and shows a start message. Finish statuses from the
 * receiver and destroyPage both end in stopNavi, which stops navigation, removes the receiver,
 * cancels toasts and stops the service.
 */
package navi.hud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import com.amap.bundle.main.navi.NaviService;
import com.amap.bundle.main.navi.model.MapStatusChangeEvent;
import com.amap.bundle.main.navi.model.NaviStatusChangeEvent;
import com.autonavi.watch.jni.horus.HorusCommandType;
import com.autonavi.watch.jni.horus.IHorusEventReceiver;
import com.autonavi.watch.jni.horus.WatchHorusService;

import app.res.ResourceIds;
import app.res.StringRes;
import app.watch.main.bundle.api.ToastService;
import app.navi.hud.NaviHudInfo;
import app.navi.hud.NaviHudPage;
import app.poi.data.PoiItem;
import com.amap.bundle.watchframe.pageframework.base.BasePresenter;
import app.core.service.ServiceLocator;
import app.navi.HorusCommandSender;
import app.location.task.LocationTaskRegistry;
import app.core.LonLat;
import app.core.WatchLogger2;

import com.alibaba.fastjson.JSONObject;

public class NaviPresenter extends BasePresenter<NaviMapView> implements NaviView {

    /**
     * Used only when navi_method is 0. The route string it returns is sent back to the engine as a
     * calc-route command.
     */
    public final NaviHudPage routePayloadBuilder = new NaviHudPage();
    /**
     * Stays "foot" until initPage reads navi_type, and initPage also falls back to "foot" when the
     * argument is absent.
     */
    public String naviType = "foot";
    public boolean mockNavi;
    /**
     * Created once in setupView and then reused, so later setupView calls register the same
     * object. stopNavi removes it but does not clear the field.
     */
    public IHorusEventReceiver receiver;
    public Vibrator vibrator;

    public NaviPresenter(NaviMapView view) {
        super(view);
    }

    @Override
    public String getNaviType() {
        return this.naviType;
    }

    /**
     * Statuses 2, 3 and 4 all switch the view out of map mode, show a finish HUD entry and call
     * stopNavi. Any other status changes nothing.
     */
    public static void handleNaviStatus(NaviPresenter presenter, NaviStatusChangeEvent event) {
        if (event.status == 2 || event.status == 3 || event.status == 4) {
            presenter.view.showMapMode(false);
            final NaviHudInfo naviHudInfo = new NaviHudInfo();
            naviHudInfo.iconIndex = ResourceIds.default_ride_action_end;
            naviHudInfo.firstDetail = presenter.view.getContext().getString(StringRes.navi_hud_finish);
            presenter.view.showHudInfo(naviHudInfo);
            presenter.stopNavi();
        }
    }

    @Override
    public void setMapMode(String mode) {
        final JSONObject json = new JSONObject();
        // A mode other than the two known strings sends an empty JSON object as the map status.
        switch (mode) {
            case "mode_type_map":
                json.put("mapStatus", MapStatusChangeEvent.MAP_STATUS_NAVI);
                break;
            case "mode_type_hud":
                json.put("mapStatus", MapStatusChangeEvent.MAP_STATUS_HUD);
                break;
        }
        ((HorusCommandSender) this.view.getSceneService()).sendCommand(HorusCommandType.HorusCommandTypeSetMapStatus,
                json.toJSONString());
    }

    @Override
    public void initPage() {
        final Bundle bundle = this.view.getArguments();
        this.naviType = bundle.getString("navi_type", "foot");
        this.vibrator = (Vibrator) this.view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        this.mockNavi = bundle.getBoolean("mock_navi");
    }

    public final void stopNavi() {
        // Whether the stop-simulate or the stop-navi command is sent depends only on mockNavi.
        if (this.mockNavi) {
            ((HorusCommandSender) this.view.getSceneService()).sendCommand(HorusCommandType.HorusCommandTypeStopSimulate,
                    "");
        } else {
            ((HorusCommandSender) this.view.getSceneService()).sendCommand(HorusCommandType.HorusCommandTypeStopNavi, "");
        }
        // The receiver is removed only if it was created and the scene service holds a Horus
        // service, which mirrors the conditions under which setupView added it.
        if (this.receiver != null) {
            final HorusCommandSender sender = (HorusCommandSender) this.view.getSceneService();
            final WatchHorusService service = sender.horusService;
            if (service != null) {
                service.removeEventReceiver(sender.sceneId, this.receiver);
            }
        }
        final ToastService toastService =
                ServiceLocator.get(ToastService.class);
        if (toastService != null) {
            toastService.cancel();
        }
        final Context context = this.view.getContext();
        // The null check covers the view being detached when this runs from destroyPage.
        if (context != null) {
            context.stopService(new Intent(this.view.getContext(),
                    NaviService.class));
        }
    }

    @Override
    public void setupView(View rootView) {
        if (this.receiver == null) {
            this.receiver = new NaviEventReceiver(this);
        }
        final HorusCommandSender sender = (HorusCommandSender) this.view.getSceneService();
        final WatchHorusService service = sender.horusService;
        if (service != null) {
            service.addEventReceiver(sender.sceneId, this.receiver);
        }
        final Bundle bundle = this.view.getArguments();
        String naviMethod = bundle.getString("navi_method");
        // navi_method "0" routes to the POI in poi_info from the cached location, and "1" uses a
        // ready route string from route_info. Any other value sends no route command but still
        // starts the service and shows the start message.
        switch (naviMethod) {
            case "0":
                PoiItem endPoiItem = (PoiItem) bundle.getSerializable("poi_info");
                LonLat lonLat = LocationTaskRegistry.getCachedPoint();
                PoiItem startPoiItem = new PoiItem();
                // Without a valid cached fix, no route is requested and no loading indicator is
                // shown.
                if (lonLat.isValid()) {
                    startPoiItem.longitude = String.valueOf(lonLat.longitude);
                    startPoiItem.latitude = String.valueOf(lonLat.latitude);
                    view.showLoading();
                    // An empty result shows the empty page. Otherwise the route goes out as a
                    // calc-route command, and the receiver's calc-route-succeeded case then sets
                    // the route and starts real navigation.
                    routePayloadBuilder.requestRoute(startPoiItem, endPoiItem, routeInfo -> {
                        if (TextUtils.isEmpty(routeInfo)) {
                            view.showEmptyPage();
                        } else {
                            view.dismissLoading();
                            WatchLogger2.info("NaviPresenter", routeInfo);
                            ((HorusCommandSender) view.getSceneService())
                                    .sendCommand(HorusCommandType.HorusCommandTypeCalcRoute, routeInfo);
                        }
                    });
                }
                break;
            case "1":
                final String route = bundle.getString("route_info");
                WatchLogger2.info("NaviPresenter", "NAVI_METHOD_ROUTE:" + route);
                if (!TextUtils.isEmpty(route)) {
                    // Both branches load the route first and differ only in the start command:
                    // simulation when mockNavi is set, real navigation otherwise. An empty route
                    // sends nothing.
                    if (this.mockNavi) {
                        ((HorusCommandSender) this.view.getSceneService()).sendCommand(HorusCommandType.HorusCommandTypeSetRouteSet,
                                route);
                        ((HorusCommandSender) this.view.getSceneService()).sendCommand(HorusCommandType.HorusCommandTypeStartSimulate
                                , "");
                    } else {
                        ((HorusCommandSender) this.view.getSceneService()).sendCommand(HorusCommandType.HorusCommandTypeSetRouteSet,
                                route);
                        ((HorusCommandSender) this.view.getSceneService()).sendCommand(HorusCommandType.HorusCommandTypeStartNavi, "");
                    }
                }
                break;
        }

        if (this.view.getContext() != null) {
            this.view.getContext().startForegroundService(new Intent(this.view.getContext(), NaviService.class));
        }

        final NaviHudInfo naviHudInfo = new NaviHudInfo();
        naviHudInfo.iconIndex = ResourceIds.default_ride_action_start;
        String naviTypeName = "";
        // Only "foot" and "ride" have a display name. Any other type leaves the name empty in the
        // start message.
        switch (this.naviType) {
            case "foot":
                naviTypeName = "步行";
                break;
            case "ride":
                naviTypeName = "骑行";
                break;
        }
        naviHudInfo.firstDetail = String.format(this.view.getContext().getString(StringRes.navi_hud_start), naviTypeName);
        naviHudInfo.secondDetail = this.view.getContext().getString(StringRes.navi_hud_start_second_detail);
        final ToastService toastService =
                ServiceLocator.get(ToastService.class);
        if (toastService != null) {
            // The same start text appears as a toast, when a ToastService is registered, and as
            // the first HUD entry.
            toastService.show(naviHudInfo.firstDetail + naviHudInfo.secondDetail,
                    (short) 0);
        }
        this.view.showHudInfo(naviHudInfo);
    }

    @Override
    public void destroyPage() {
        // Leaving the page takes the same teardown path as a finish status, so navigation is
        // stopped either way.
        stopNavi();
    }

}
