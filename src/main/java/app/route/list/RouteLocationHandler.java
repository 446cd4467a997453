/*
 * Carries a location result into a route request. A failure or an invalid position empties the
 * page, while a valid one becomes the start POI and is paired with the destination POI from the
 * page arguments. payloadBuilder turns the pair into request JSON and hands it to the presenter's
 * calcRoute.
 */
package app.route.list;

import android.os.Bundle;

import app.core.LonLat;
import app.core.WatchLogger2;
import app.poi.data.PoiItem;
import app.route.platform.LocationCallback;

import app.util.AppUtils;

public class RouteLocationHandler implements LocationCallback {
    public final RouteListPresenter presenter; // 路线列表展示

    /**
     * 构造函数，初始化 RouteLocationHandler 实例。
     *
     * @param presenter 路线列表展示
     */
    public RouteLocationHandler(RouteListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationFailed() {
        presenter.view.showEmptyPage();
    }

    @Override
    public void onLocationReceived(LonLat result) {
        // 获取页面的参数
        Bundle arguments = presenter.view.getArguments();
        // Without page arguments there is no destination, so no request is made and the view is
        // left as it is.
        if (arguments == null) {
            return;
        }

        // 从参数中获取目的地 POI 信息
        PoiItem endPoi = (PoiItem) arguments.getSerializable("route_list_info");
        WatchLogger2.info("RouteListPresenter", "currentLocation:" + result);

        // 检查当前位置是否有效
        if (!result.isValid()) {
            presenter.view.showEmptyPage(); // 显示空页面
            AppUtils.showToast(presenter.view.getContext(), "请开启定位", true); // 提示开启定位
        } else {
            // 创建当前位置的 POI 对象
            PoiItem startPoi = new PoiItem();
            // Coordinates are stored as strings because payloadBuilder copies these fields
            // straight into x and y.
            startPoi.longitude = String.valueOf(result.longitude); // 设置经度
            startPoi.latitude = String.valueOf(result.latitude);   // 设置纬度

            // 请求路线并计算路线
            presenter.payloadBuilder.requestRoute(startPoi, endPoi, json -> {
                // 根据请求结果计算路线
                presenter.calcRoute(json);
            });
        }
    }
}
