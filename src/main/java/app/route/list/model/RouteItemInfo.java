package app.route.list.model;

/**
 * Display strings for one route row; all fields are set in RouteListPresenter.handleRouteResponse.
 */
public class RouteItemInfo {
    // 路线信息的 JSON 字符串
    public String routeInfo;
    // 路线类型文字
    public String routeType;
    // 预计耗时
    public String routeCost;
    // 路线距离
    public String routeDistance;
    // 路线描述（路口数、红绿灯数）
    public String routeDes;

    @Override
    public String toString() {
        return "RouteItemInfo{" +
                "routeInfo='" + routeInfo + '\'' +  // 路线信息的 JSON 字符串
                ", routeType='" + routeType + '\'' +  // 路线类型
                ", routeCost='" + routeCost + '\'' +  // 预计耗时
                ", routeDistance='" + routeDistance + '\'' +  // 路线距离
                ", routeDes='" + routeDes + '\'' +  // 路线描述
                '}';
    }
}
