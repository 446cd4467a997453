/*
 * Lists route options to a point of interest for one travel mode. newInstance stores the item and
 * the mode ("foot" or "ride") in the arguments. The presenter, also used as a RouteTypeProvider,
 * supplies the mode and pushes routes through showRouteList. A tap calls startNavi, which opens
 * navigation directly if that mode's disclaimer flag is set in Prefs, and otherwise shows a
 * ProtocolDialog with a DeclaimerListener. The scene type reported to the map framework also
 * follows the mode.
 */
package com.amap.bundle.main.route;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.main.navi.NaviPage;
import com.amap.bundle.main.view.ProtocolDialog;
import com.amap.bundle.render.map.MapSurfaceView;
import com.amap.bundle.watchframe.pageframework.base.MapBasePage;
import com.autonavi.watch.jni.horus.HorusPageType;
import com.autonavi.watch.jni.horus.HorusSceneType;

import app.module.main.ui.R;
import app.ui.binding2.ListBinding;
import app.util.AppUtils;
import navi.hud.DeclaimerListener;
import app.poi.data.PoiItem;
import app.route.list.RouteItemDecoration;
import app.route.list.RouteListAdapter;
import app.route.list.RouteListPresenter;
import app.route.list.RouteListView;
import app.route.list.RouteTypeProvider;
import app.route.list.model.RouteItemInfo;
import com.amap.bundle.watchframe.pageframework.base.BasePresenter;
import app.core.WatchLogger2;
import app.storage.Prefs;

import java.util.List;

public class RouteListPage extends MapBasePage implements RouteListView {

    public RouteListAdapter adapter;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ListBinding.inflate(inflater, container, false);
    }

    @Override
    public void showRouteList(List<RouteItemInfo> list) {
        // The list is fully replaced and redrawn; this relies on setupView having created the
        // adapter.
        RouteListAdapter adapter = this.adapter;
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter createPresenter() {
        return new RouteListPresenter(this);
    }

    /**
     * Called for a tapped route. A null route shows a toast, and a non-null route either opens
     * navigation or goes through the disclaimer dialog.
     */
    public void startNavi(int position, RouteItemInfo routeItemInfo) {
        if (routeItemInfo != null) {
            String routeInfo = routeItemInfo.routeInfo;
            String routeType = ((RouteTypeProvider) presenter).getRouteType();
            WatchLogger2.info("NaviEntry", "startNavi:[" + routeType + "]:" + routeInfo);
            // The flag is stored per mode, for example "sp_key_declaimer_foot". It defaults to
            // false, so the dialog appears until the flag has been stored as true.
            if (Prefs.getInstance().getBoolean("sp_key_declaimer_" + routeType, false)) {
                openPage(
                        NaviPage.newInstanceWithRoute(
                                routeInfo, routeType, AppUtils.isMockNavi()
                        )
                );
            } else {
                // 步行和骑行需要显示免责声明
                ProtocolDialog.DialogParams dialogParams = new ProtocolDialog.DialogParams();
                // The listener is given the mode, this page and the route data, so it can carry on
                // from the dialog's buttons.
                DeclaimerListener declaimerListener = new DeclaimerListener(routeType, this, routeInfo);

                // Only "foot" and "ride" have disclaimer texts. Any other mode leaves both strings
                // empty, and the method returns without a dialog or navigation.
                String title = "";
                String content = "";
                if (TextUtils.equals(routeType, "foot")) {
                    title = getResources().getString(R.string.foot_disclaimer_title);
                    content = getResources().getString(R.string.foot_disclaimer_content);
                } else if (TextUtils.equals(routeType, "ride")) {
                    title = getResources().getString(R.string.ride_disclaimer_title);
                    content = getResources().getString(R.string.ride_disclaimer_content);
                }
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                    return;
                } else {
                    SpannableString spannableString = new SpannableString(content);
                    dialogParams.title = title;
                    dialogParams.message = spannableString;
                    dialogParams.listener = declaimerListener;
                    dialogParams.positiveText = "拒绝";
                    dialogParams.negativeText = "同意";

                    // The dialog is attached through the parent fragment manager under the tag
                    // "protocolDialog".
                    FragmentManager fm = getParentFragmentManager();
                    ProtocolDialog dialog = new ProtocolDialog();
                    dialog.params = dialogParams;
                    dialog.show(fm, "protocolDialog");
                }
            }
        } else {
            AppUtils.showToast(getContext(), "Poi信息异常", true);
        }
    }

    @Override
    public MapSurfaceView getMapView() {
        // This page supplies no map surface of its own.
        return null;
    }

    @Override
    public HorusPageType getPageType() {
        return HorusPageType.HorusPageTypePlan;
    }

    @Override
    public HorusSceneType getSceneType() {
        // Only "ride" selects the ride scene; "foot", null or any other value falls back to
        // walking.
        if (TextUtils.equals(((RouteTypeProvider) presenter).getRouteType(), "ride")) {
            return HorusSceneType.HorusSceneTypeRide;
        }
        return HorusSceneType.HorusSceneTypeWalk;
    }

    @Override
    public void setupView(View view) {
        super.setupView(view);
        // The click callback is set before the adapter is attached, so taps go to startNavi from
        // the first display.
        adapter = new RouteListAdapter();
        adapter.itemClickListener = this::startNavi;
        ((ListBinding) binding).listView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        ((ListBinding) binding).listView.setLayoutManager(llm);
        // The extra item decoration is only added on round screens.
        if (AppUtils.isScreenRound(getContext())) {
            ((ListBinding) binding).listView.addItemDecoration(new RouteItemDecoration(this, llm));
        }
    }

    /**
     * For a null item no arguments are stored at all, so the type is dropped as well.
     */
    public static RouteListPage newInstance(PoiItem poiItem, String type) {
        RouteListPage page = new RouteListPage();
        if (poiItem != null) {
            Bundle args = new Bundle();
            args.putSerializable("route_list_info", poiItem);
            args.putString("route_type", type);
            page.setArguments(args);
        }
        return page;
    }
}
