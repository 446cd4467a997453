/*
 * Shows one point of interest on a fixed map. The page is created with newInstance, which stores
 * the item in the arguments under "poi_info", and createPresenter hands this page to a
 * PoiDetailPresenter. showPoi fills the name and subtitle, centres the map and wires the walk and
 * ride buttons, and showEta fills in their travel times. The field poiInfo is shared between
 * showPoi and the button listeners, so a button opens routes for whichever item was shown last.
 */
package com.amap.bundle.main.poi.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.amap.bundle.main.poi.model.PoiEtaResp;
import com.amap.bundle.main.route.RouteListPage;
import com.amap.bundle.render.map.MapSurfaceView;
import com.amap.bundle.watchframe.pageframework.base.MapBasePage;
import com.autonavi.watch.jni.horus.HorusPageType;
import com.autonavi.watch.jni.horus.HorusSceneType;

import app.module.main.ui.R;
import app.ui.binding2.DetailPanelBinding;
import app.util.AppUtils;
import app.poi.data.PoiItem;
import app.poi.detail.PoiDetailPresenter;
import app.poi.detail.PoiDetailView;
import app.navi.MapController2;
import com.amap.bundle.watchframe.pageframework.base.BasePresenter;
import app.core.NumberUtils;
import app.core.WatchLogger2;

public class PoiDetailPage extends MapBasePage implements PoiDetailView {

    /**
     * Written only by showPoi and stays null until then; the route buttons check it before opening
     * a page.
     */
    public PoiItem poiInfo;

    /**
     * The arguments key "poi_info" must match whatever later reads the item back.
     */
    public static PoiDetailPage newInstance(PoiItem poiInfo) {
        PoiDetailPage page = new PoiDetailPage();
        Bundle args = new Bundle();
        args.putSerializable("poi_info", poiInfo);
        page.setArguments(args);
        return page;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DetailPanelBinding.inflate(inflater, container, false);
    }

    @Override
    public BasePresenter createPresenter() {
        return new PoiDetailPresenter(this);
    }

    @Override
    public void showPoi(PoiItem poi) {
        poiInfo = poi;
        ((DetailPanelBinding) binding).poiName.setText(poi.name);
        // A missing or unparsable distance falls back to 0, which selects the address-only
        // subtitle below.
        float distance = NumberUtils.parseFloat(poi.distance, 0.0F);
        String subtitle = "";
        // For example, a distance of "350" gives a positive value and fills the distance template
        // with the formatted distance and the address, with "" used for a null address. A distance
        // of 0 shows only the address, or an empty subtitle when the address is null.
        if (distance > 0) {
            String fmt = getContext().getString(R.string.poi_detail_distance);
            subtitle = String.format(fmt, AppUtils.formatDistance(poi.distance), poi.address != null ? poi.address : "");
        } else if (poi.address != null) {
            subtitle = poi.address;
        }
        ((DetailPanelBinding) binding).poiDes.setText(subtitle);
        // Coordinates arrive as strings. A null or malformed value throws, and the catch logs it
        // and skips the recentring, so the name, subtitle and buttons are still set.
        try {
            double lng = Double.parseDouble(poi.longitude);
            double lat = Double.parseDouble(poi.latitude);
            ((MapController2) mapEngine).setCenter(lng, lat);
        } catch (Throwable e) {
            WatchLogger2.info("PoiDetailPage", Log.getStackTraceString(e));
        }
        ((DetailPanelBinding) binding).footNaviEtaBg.setOnClickListener(v -> {
            if (poiInfo != null) {
                openPage(RouteListPage.newInstance(poiInfo, "foot"));
            }
        });
        ((DetailPanelBinding) binding).rideNaviEtaBg.setOnClickListener(v -> {
            if (poiInfo != null) {
                openPage(RouteListPage.newInstance(poiInfo, "ride"));
            }
        });
    }

    @Override
    public void showEta(PoiEtaResp resp) {
        // 步行导航
        if (resp != null && resp.foot != null && resp.foot.isValid()) {
            String duration = AppUtils.formatDurationString(resp.foot.travelTime);
            if (!TextUtils.isEmpty(duration)) {
                ((DetailPanelBinding) binding).footNaviEtaLabel.setText(duration);
            }
        }
        // 骑行导航
        if (resp != null && resp.ride != null && resp.ride.isValid()) {
            String duration = AppUtils.formatDurationString(resp.ride.travelTime);
            if (!TextUtils.isEmpty(duration)) {
                ((DetailPanelBinding) binding).rideNaviEtaLabel.setText(duration);
            }
        }
    }

    @Override
    public MapSurfaceView getMapView() {
        return ((DetailPanelBinding) binding).mapView;
    }

    @Override
    public HorusPageType getPageType() {
        return HorusPageType.HorusPageTypeDetail;
    }

    @Override
    public HorusSceneType getSceneType() {
        return HorusSceneType.HorusSceneTypePOI;
    }

    @Override
    public void setupView(View view) {
        // The map only shows the item's location, so dragging is turned off after the base setup.
        super.setupView(view);
        ((DetailPanelBinding) binding).mapView.setDraggable(false);
    }

    @Override
    public void destroyPage() {
        super.destroyPage();
    }
}
