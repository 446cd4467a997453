/*
 * Receives Horus navigation events for the route list and moves all handling onto the presenter
 * with post. A successful route calculation is parsed into list rows, and every other event type
 * clears the page.
 */
package app.route.list;

import com.autonavi.watch.jni.horus.IHorusEventReceiver;
import com.autonavi.watch.jni.horus.NaviEventType;

import app.core.WatchLogger2;

public class RouteEventReceiver extends IHorusEventReceiver {
    public final RouteListPresenter presenter; // 路线列表展示

    /**
     * 构造函数，初始化 RouteEventReceiver 实例。
     *
     * @param presenter 路线列表展示
     */
    public RouteEventReceiver(RouteListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(int type, String json) {
        WatchLogger2.info("RouteListPresenter", new StringBuilder("addEventReceiver:[").append(json).append("]:") // 日志记录
                .append(Thread.currentThread().getName()).toString());

        // 根据事件类型更新路线列表
        switch (NaviEventType.getEventType(type)) {
            case NaviEventTypeCalcRouteSucceed: // 路线计算成功
                // The JSON string is captured by the lambda, so the view is only touched inside
                // the posted task.
                presenter.post(() -> RouteListPresenter.handleRouteResponse(presenter, json));
                break;

            default:
                WatchLogger2.info("RouteListPresenter","NaviEventTypeCalcRouteError:"+json);
                presenter.post(() ->presenter.view.showEmptyPage());
                break;
        }
    }
}
