package app.route.list;

import com.amap.bundle.watchframe.pageframework.base.ViewLifecycle;

/**
 * 路线类型提供接口，定义了获取路线类型的方法。
 * <p>
 * 该接口继承自 {@link ViewLifecycle}。
 * 实现此接口的类需要提供一个方法来返回当前的路线类型。
 * </p>
 */
public interface RouteTypeProvider extends ViewLifecycle {

    /**
     * 获取当前的路线类型。
     * <p>
     * 该方法应返回一个表示路线类型的字符串，具体类型可以根据实现类的需求而定。
     * </p>
     *
     * @return 当前的路线类型，表示不同的出行方式（如驾车、步行等）。
     */
    String getRouteType();
}
