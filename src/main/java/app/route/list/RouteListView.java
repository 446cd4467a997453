package app.route.list;

import com.amap.bundle.watchframe.pageframework.base.BaseView;
import app.route.list.model.RouteItemInfo;

import java.util.List;

/**
 * 路线列表视图接口，定义了与用户界面交互的方法。
 * <p>
 * 扩展自 {@link BaseView}，表示它是一个基础视图的一部分。
 * 实现此接口的类需要提供展示路线列表的功能。
 * </p>
 */
public interface RouteListView extends BaseView {

    /**
     * 将路线列表显示在用户界面上。
     * <p>
     * 该方法应接受一个 {@link RouteItemInfo} 的列表，并将其展示给用户。
     * </p>
     *
     * @param data 包含路线信息的列表，每个元素都是 {@link RouteItemInfo} 的实例。
     */
    void showRouteList(List<RouteItemInfo> data);
}
