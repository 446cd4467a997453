/*
 * Runs the navigation page, which shows either a map view or a HUD text view of the next maneuver
 * and swaps between them. newInstanceWithRoute packs route arguments into a Bundle. createBinding
 * inflates page_navi and fails fast when a required view is absent. setupView then applies the
 * current mode and wires the buttons. The mapMode field is the shared state: showMapMode writes
 * it, updates both view groups and reports the mode to the presenter, which createPresenter
 * supplies and which other methods cast to NaviView. getSceneType picks the scene from the
 * presenter's navi type, and showHudInfo writes maneuver text into both views.
 */
package com.amap.bundle.main.navi;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import support.util.DisplayUtils;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.ViewIds;
import app.ui.binding2.HomeDashboardBinding;

import com.amap.bundle.main.view.MarqueeTextView;
import com.amap.bundle.render.map.MapSurfaceView;
import com.amap.bundle.watchframe.pageframework.base.MapBasePage;
import com.autonavi.watch.jni.horus.HorusPageType;
import com.autonavi.watch.jni.horus.HorusSceneType;

import com.amap.bundle.watchframe.pageframework.base.ViewLifecycle;
import app.core.WatchLogger2;

import navi.hud.NaviMapView;
import navi.hud.NaviPresenter;
import navi.hud.NaviView;
import app.navi.hud.NaviHudInfo;

public class NaviPage extends MapBasePage implements NaviMapView {
    /**
     * Starts false, so a new page opens in HUD mode; setupView applies whatever value it holds at
     * that point.
     */
    public boolean mapMode = false;

    /**
     * The naviType argument is stored under "navi_type", while "navi_method" is always the
     * constant "1"; keep the keys as they are if something else reads them.
     */
    public static NaviPage newInstanceWithRoute(String routeInfo, String naviType, boolean isMock) {
        final NaviPage naviPage = new NaviPage();
        Bundle bundle = new Bundle();
        bundle.putString("route_info", routeInfo);
        bundle.putString("navi_method", "1");
        bundle.putString("navi_type", naviType);
        // Unlike the three string keys, mock_navi is stored as a boolean.
        bundle.putBoolean("mock_navi", isMock);
        naviPage.setArguments(bundle);
        return naviPage;
    }

    /**
     * Swipe and the back button are both turned off; closeBtn's listener in setupView calls
     * removePage.
     */
    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isBackButtonEnabled() {
        return false;
    }

    @Override
    public ViewBinding createBinding(
            LayoutInflater inflater,
            ViewGroup container) {
        // The root is inflated unattached and later cast to ConstraintLayout, so the layout's root
        // must be a ConstraintLayout or the cast throws.
        final View rootView = inflater.inflate(LayoutRes.page_navi, container, false);

        // Receives the resource ID of the first missing required view and is used only to build
        // the exception message.
        int id;
        TextClock clockText =rootView.findViewById(ViewIds.clock);
        ImageView closeBtn =rootView.findViewById(ViewIds.closeBtn);
        TextView hudModeDetail =rootView.findViewById(ViewIds.hudModeDetail);
        TextView hudModeFirstDes =rootView.findViewById(ViewIds.hudModeFirstDes);
        ImageView hudModeIcon =rootView.findViewById(ViewIds.hudModeIcon);
        TextView hudModeSecondDes =rootView.findViewById(ViewIds.hudModeSecondDes);
        TextView hudModeTitle =rootView.findViewById(ViewIds.hudModeTitle);
        Group hudModeView=rootView.findViewById(ViewIds.hudModeView);
        View locationBtn=rootView.findViewById(ViewIds.locationBtn);
        View mapModeBtn=rootView.findViewById(ViewIds.mapModeBtn);
        LinearLayout mapModeContainer=rootView.findViewById(ViewIds.mapModeContainer);
        ImageView mapModeIcon=rootView.findViewById(ViewIds.mapModeIcon);
        MarqueeTextView mapModeTitle=rootView.findViewById(ViewIds.mapModeTitle);
        Group mapModeView=rootView.findViewById(ViewIds.mapModeView);
        TextView mapTips=rootView.findViewById(ViewIds.mapTips);
        MapSurfaceView mapView=rootView.findViewById(ViewIds.mapView);
        ImageView switchModeBtn=rootView.findViewById(ViewIds.switchModeBtn);
        // clock、mapModeBtn、mapModeContainer、mapTips 为可选视图，其余必须存在
        if (closeBtn == null) {
            id=ViewIds.closeBtn;
        } else if (hudModeDetail == null) {
            id=ViewIds.hudModeDetail;
        } else if (hudModeFirstDes == null) {
            id=ViewIds.hudModeFirstDes;
        } else if (hudModeIcon == null) {
            id=ViewIds.hudModeIcon;
        } else if (hudModeSecondDes == null) {
            id=ViewIds.hudModeSecondDes;
        } else if (hudModeTitle == null) {
            id=ViewIds.hudModeTitle;
        } else if (hudModeView == null) {
            id=ViewIds.hudModeView;
        } else if (locationBtn == null) {
            id=ViewIds.locationBtn;
        } else if (mapModeIcon == null) {
            id=ViewIds.mapModeIcon;
        } else if (mapModeTitle == null) {
            id=ViewIds.mapModeTitle;
        } else if (mapModeView == null) {
            id=ViewIds.mapModeView;
        } else if (mapView == null) {
            id=ViewIds.mapView;
        } else if (switchModeBtn == null) {
            id=ViewIds.switchModeBtn;
        } else {
            // Optional views may be passed as null; of them, clock and mapModeBtn are null-checked
            // before use elsewhere in this class.
            return new HomeDashboardBinding((ConstraintLayout) rootView ,clockText ,closeBtn ,hudModeDetail ,hudModeFirstDes
                    ,hudModeIcon ,hudModeSecondDes ,hudModeTitle ,hudModeView ,locationBtn ,mapModeBtn ,mapModeContainer
                    ,mapModeIcon ,mapModeTitle ,mapModeView ,mapTips ,mapView ,switchModeBtn );
        }

        // The numeric ID is turned into its full resource name so the message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId) );
    }

    @Override
    public ViewLifecycle createPresenter() {
        // Other methods cast presenter to NaviView, so the object returned here must implement it
        // or those casts throw ClassCastException.
        return new NaviPresenter(this);
    }

    /**
     * 在地图模式与HUD模式之间切换
     */
    @Override
    public void showMapMode(boolean showMap) {
        // True shows the map, false shows HUD info. The presenter is told the mode each time.
        mapMode = showMap;
        // The hidden group is set INVISIBLE rather than GONE, so it keeps its layout space. Only
        // the HUD branch hides locationBtn; the map branch leaves it as setLocateButtonVisible
        // last set it.
        if (showMap) {
            ((HomeDashboardBinding) binding).mapModeView.setVisibility(View.VISIBLE);
            ((HomeDashboardBinding) binding).hudModeView.setVisibility(View.INVISIBLE);
            ((NaviView) presenter).setMapMode("mode_type_map");
        } else {
            ((HomeDashboardBinding) binding).locationBtn.setVisibility(View.GONE);
            ((HomeDashboardBinding) binding).mapModeView.setVisibility(View.INVISIBLE);
            ((HomeDashboardBinding) binding).hudModeView.setVisibility(View.VISIBLE);
            ((NaviView) presenter).setMapMode("mode_type_hud");
        }
        // ConstraintLayout 1.1.3 hands a Group's visibility to its views only in a layout pass.
        ((HomeDashboardBinding) binding).rootView.requestLayout();
        // Small screens recolor the optional clock instead: black in map mode, white in HUD mode.
        if (DisplayUtils.isSmallScreen(getContext())) {
            if (((HomeDashboardBinding) binding).clock != null) {
                ((HomeDashboardBinding) binding).clock.setTextColor(mapMode ? Color.BLACK : Color.WHITE);
            }
        } else {
            // On larger screens switchModeBtn's icon follows the mode: ic_list while the map
            // shows, ic_map while HUD shows.
            if (mapMode) {
                ((HomeDashboardBinding) binding).switchModeBtn.setImageResource(ResourceIds.ic_list);
            } else {
                ((HomeDashboardBinding) binding).switchModeBtn.setImageResource(ResourceIds.ic_map);
            }
        }
    }

    @Override
    public MapSurfaceView getMapView() {
        // Reads from binding, so this is valid only after createBinding has returned.
        return ((HomeDashboardBinding) binding).mapView;
    }

    @Override
    public HorusPageType getPageType() {
        return HorusPageType.HorusPageTypeGuide;
    }

    @Override
    public HorusSceneType getSceneType() {
        // getNaviType is called once for the log and again for the switch. A switch on a String
        // throws NullPointerException on null, so it must return a value.
        WatchLogger2.info("NaviPage", "getSceneType():" + ((NaviView) presenter).getNaviType());
        switch(((NaviView) presenter).getNaviType()){
            // Only the exact value "ride" selects the ride scene; any other type falls to walk.
            case "ride":
                return HorusSceneType.HorusSceneTypeRide;
            default:
                return HorusSceneType.HorusSceneTypeWalk;
        }
    }

    @Override
    public void setLocateButtonVisible(boolean visible) {
        ((HomeDashboardBinding) binding).locationBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupView(View view) {
        // The base setup runs first, then showMapMode(mapMode) syncs the views to the field before
        // any listener is attached.
        super.setupView(view);
        // The switch button flips mapMode and reapplies it: from false it becomes true, shows the
        // map and sets ic_list on a larger screen.
        showMapMode(mapMode);
        ((HomeDashboardBinding) binding).switchModeBtn.setOnClickListener(v -> showMapMode(mapMode = !mapMode));
        ((HomeDashboardBinding) binding).closeBtn.setOnClickListener(v -> removePage());
        ((HomeDashboardBinding) binding).locationBtn.setOnClickListener(v -> {
            ((NaviView) presenter).setMapMode("mode_type_map");
            // Tells the presenter map mode without calling showMapMode, so the view groups and
            // mapMode stay as they are, then recenters with moveToLocation.
            moveToLocation();
        });
        // mapModeBtn is optional, so it is wired only when present on a small screen. There it
        // returns to HUD mode, and the header is hidden.
        if (DisplayUtils.isSmallScreen(getContext()) && ((HomeDashboardBinding) binding).mapModeBtn != null) {
            ((HomeDashboardBinding) binding).mapModeBtn.setOnClickListener(v -> showMapMode(false));
            setHeaderVisible(false);
        }
    }

    @Override
    public void showHudInfo(NaviHudInfo info) {
        // Map mode shows one line: firstDetail, or secondDetail when firstDetail is null or empty,
        // as TextUtils.isEmpty treats both alike. HUD mode shows all four strings. iconIndex is
        // used directly as an image resource ID for both icons.
        WatchLogger2.info("NaviPage", "updateNaviEvent:" + info);
        ((HomeDashboardBinding) binding).mapModeIcon.setImageResource(info.iconIndex);
        ((HomeDashboardBinding) binding).mapModeTitle.setText(TextUtils.isEmpty(info.firstDetail) ? info.secondDetail : info.firstDetail);
        ((HomeDashboardBinding) binding).hudModeIcon.setImageResource(info.iconIndex);
        ((HomeDashboardBinding) binding).hudModeTitle.setText(info.firstDetail);
        ((HomeDashboardBinding) binding).hudModeDetail.setText(info.secondDetail);
        ((HomeDashboardBinding) binding).hudModeFirstDes.setText(info.firstDes);
        ((HomeDashboardBinding) binding).hudModeSecondDes.setText(info.secondDes);
    }
}
