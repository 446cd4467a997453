/*
 * Drives the route list page from location to displayed routes. initPage reads the route type.
 * setupView then registers a RouteEventReceiver with the scene's Horus service, checks the
 * network, shows loading and asks for a location through RouteLocationHandler. That handler builds
 * the request with payloadBuilder and passes it to calcRoute, which sends a calculate-route
 * command. The engine's success event comes back through the receiver, which posts
 * handleRouteResponse to fill the list, and destroyPage unregisters the same receiver instance
 * that setupView stored.
 */
package app.route.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.bundle.watchframe.pageframework.base.BasePresenter;
import app.core.NumberUtils;
import app.core.WatchLogger2;
import app.navi.HorusCommandSender;
import app.res.StringRes;
import app.route.list.model.RouteItemInfo;
import app.route.list.model.RoutePayloadBuilder;

import com.amap.bundle.main.route.model.RouteResp;
import com.autonavi.watch.jni.horus.HorusCommandType;
import com.autonavi.watch.jni.horus.IHorusEventReceiver;
import com.autonavi.watch.jni.horus.WatchHorusService;

import app.util.AppUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class RouteListPresenter extends BasePresenter<RouteListView> implements RouteTypeProvider{
    /**
     * 路线请求参数构建器
     *
     */
    public final RoutePayloadBuilder payloadBuilder;
    /**
     * Default type until initPage overrides it with the "route_type" argument.
     */
    public String routeType = "foot";
    /**
     * Null until the first setupView; destroyPage only unregisters when it is set.
     */
    public IHorusEventReceiver eventReceiver; // 事件接收器，用于处理 Horus 导航事件

    /**
     * 构造函数，初始化 RouteListPresenter 实例。
     *
     * @param view 路线列表视图
     */
    public RouteListPresenter(RouteListView view) {
        super(view);
        payloadBuilder = new RoutePayloadBuilder();
    }

    @Override
    public void setupView(View rootView) {
        // The receiver is created once and reused, so calling setupView again re-registers the
        // same instance.
        if (eventReceiver == null) {
            eventReceiver = new RouteEventReceiver(this);
        }

        // 注册事件接收器
        HorusCommandSender commandSender = (HorusCommandSender) view.getSceneService();
        WatchHorusService service = commandSender.horusService;
        // With no Horus service the receiver is not registered, so no calculation result can reach
        // this page.
        if (service != null) {
            service.addEventReceiver(commandSender.sceneId, eventReceiver);
        }

        // 检查网络连接状态
        if (!AppUtils.isNetworkAvailable(view.getContext())) {
            // Without network no location or route request is made, and the page shows empty.
            AppUtils.showToastRes(view.getContext(), StringRes.network_tips_unavailable);
            view.showEmptyPage();
            return;
        }

        view.showLoading();
        // 获取当前位置
        AppUtils.requestLocation(view, new RouteLocationHandler(this), true);
    }

    @Override
    public void destroyPage() {
        // The receiver is removed so that no events reach the page once it is gone.
        HorusCommandSender commandSender = (HorusCommandSender) view.getSceneService();
        WatchHorusService service = commandSender.horusService;
        if (service != null && eventReceiver != null) {
            service.removeEventReceiver(commandSender.sceneId, eventReceiver);
        }
    }

    @Override
    public void initPage() {
        Bundle arguments = view.getArguments();
        if (arguments == null) {
            return;
        }
        // The current value is the fallback, so a Bundle without route_type keeps "foot" or
        // whatever was set earlier.
        routeType = arguments.getString("route_type", routeType);
    }

    /**
     * 获取当前路线的类型。
     *
     * @return 路线的类型（驾车、公交、步行等）。
     */
    @Override
    public String getRouteType() {
        return routeType; // 返回当前路线类型
    }

    /**
     * 处理路线计算的结果并发送给导航引擎。
     *
     * @param json 获取到的路线数据。
     */
    public void calcRoute(String json) {
        // isEmpty treats both null and "" as no request.
        if (TextUtils.isEmpty(json)) {
            view.showEmptyPage(); // 如果请求结果为空，显示空页面
            return;
        }

        WatchLogger2.info("RouteListPresenter", json); // 记录请求的路线数据
        ((HorusCommandSender) view.getSceneService()).sendCommand(HorusCommandType.HorusCommandTypeCalcRoute, json); // 发送计算路线命令
    }

    /**
     * 处理路线计算的响应结果。
     *
     * @param presenter 路线列表展示
     * @param json      路线响应结果
     */
    public static void handleRouteResponse(final RouteListPresenter presenter, String json) {
        WatchLogger2.info("RouteListPresenter", new StringBuilder("NaviEventTypeCalcRouteSucceed:[")
                .append(Thread.currentThread().getName()).append("]:").append(json).toString());

        RouteResp response = JSON.parseObject(json, RouteResp.class); // 解析响应 JSON
        // Only a null summary counts as no route. An empty summary array goes to the else branch
        // and shows an empty list.
        if (response.summary == null) {
            // 没有路线
            presenter.view.showEmptyPage(); // 显示空页面
        } else {
            ArrayList<RouteItemInfo> list = new ArrayList<>(); // 用于存储路线信息的列表
            for (RouteResp.RouteSummary routeSummary : response.summary) {
                // The shared response is changed for each summary and serialised right after. Each
                // item's routeInfo is therefore the whole response with its own pathId
                // highlighted, so three summaries give three JSON strings that differ only in
                // highlightRouteId.
                response.highlightRouteId = routeSummary.pathId; // 设置高亮路线 ID
                RouteItemInfo itemInfo = new RouteItemInfo();
                itemInfo.routeInfo = JSON.toJSONString(response); // 存储路线信息
                itemInfo.routeType = routeSummary.pathText; // 存储路线类型
                itemInfo.routeCost = AppUtils.formatDurationString(routeSummary.time); // 存储预计耗时
                itemInfo.routeDistance = AppUtils.formatDistance(routeSummary.length); // 存储路线距离

                // 构建路线描述（红绿灯、路口信息）
                String crossCount = routeSummary.crossCount; // 路口数
                String trafficLightCount = routeSummary.trafficLightCount; // 红绿灯数
                StringBuilder desBuilder = new StringBuilder();

                // 使用 NumberUtils.parseInt 处理可能的 null 或非数字字符串
                int crossCountInt = NumberUtils.parseInt(crossCount, 0);
                // NumberUtils.parseInt falls back to 0, so a null or non-numeric count is left out
                // of the text like a zero.
                if (crossCountInt > 0) {
                    desBuilder.append("路口").append(crossCountInt).append("个");
                }

                int trafficLightCountInt = NumberUtils.parseInt(trafficLightCount, 0);
                if (trafficLightCountInt > 0) {
                    // The comma is added only when a crossing part came first. For example, counts
                    // "3" and "5" give 路口3个,红绿灯5个, counts "0" and "2" give 红绿灯2个, and two zeros
                    // give an empty string.
                    if (desBuilder.length() > 0) {
                        desBuilder.append(",");
                    }
                    desBuilder.append("红绿灯").append(trafficLightCount).append("个");
                }

                itemInfo.routeDes = desBuilder.toString(); // 存储路线描述
                list.add(itemInfo); // 添加到列表中
            }

            // Loading is dismissed before the list is shown, including when the list is empty.
            presenter.view.dismissLoading();// 取消加载弹窗
            presenter.view.showRouteList(list); // 显示路线列表
        }
    }

}
