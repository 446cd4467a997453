package app.route.list.model;

import app.core.WatchLogger2;
import app.network.request.ValueCallback;
import app.poi.data.PoiItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the route request JSON from two PoiItems; nothing is sent from here, and the string goes
 * to the caller's callback.
 */
public  class RoutePayloadBuilder {

    /**
     * 构建终点兴趣点的 JSON 对象
     *
     * @param poi 终点的 PoiItem 对象，包含经度、纬度、名称等信息
     * @return 包含终点信息的 JSONObject 对象
     * @throws JSONException 如果 JSON 对象的字段映射发生错误，会抛出此异常
     */
    public final JSONObject buildEndPointJson(PoiItem poi) throws JSONException {
        JSONObject endJson = new JSONObject();
        // The coordinates are also used as the entrance ("_entr") point, and floor is always 0.
        endJson.put("x", poi.longitude);
        endJson.put("y", poi.latitude);
        endJson.put("x_entr", poi.longitude);
        endJson.put("y_entr", poi.latitude);
        endJson.put("floor", 0);
        // Unlike the start point, the end carries the POI's id and name.
        endJson.put("id", poi.id);
        endJson.put("name", poi.name);
        return endJson;
    }

    /**
     * 构建起点的 JSON 对象
     *
     * @param poi 起点的 PoiItem 对象，包含经度、纬度等信息
     * @return 包含起点信息的 JSONObject 对象
     * @throws JSONException 如果 JSON 对象的字段映射发生错误，会抛出此异常
     */
    public final JSONObject buildCurrentLocationJson(PoiItem poi) throws JSONException {
        JSONObject startJson = new JSONObject();
        startJson.put("x", poi.longitude);
        startJson.put("y", poi.latitude);
        startJson.put("x_entr", poi.longitude);
        startJson.put("y_entr", poi.latitude);
        startJson.put("floor", 0);
        // The start is always named as the user's own position whatever PoiItem is passed.
        startJson.put("name", "我的位置");
        return startJson;
    }

    /**
     * 请求路线规划信息
     *
     * @param start     起点的 PoiItem 对象，包含经度、纬度等信息
     * @param end       终点的 PoiItem 对象，包含经度、纬度、名称等信息
     * @param callback  路线请求的回调函数，返回构建的路线规划信息
     */
    public void requestRoute(PoiItem start, PoiItem end, ValueCallback<String> callback) {
        // On a JSONException the callback is never called, so the caller gets no result and no
        // empty-page signal.
        try {
            // 构建起点和终点的 JSONObject
            JSONObject startJson = buildCurrentLocationJson(start);
            JSONObject endJson = buildEndPointJson(end);

            // 创建包含起点和终点的最终 JSONObject
            JSONObject finalJson = new JSONObject();
            finalJson.put("start", startJson);  // 设置起点
            finalJson.put("end", endJson);      // 设置终点

            // 将 JSONObject 转换为字符串
            String resultJson = finalJson.toString();
            WatchLogger2.info("RouteRepository", resultJson); // 记录路线规划信息
            callback.accept(resultJson); // 将路线规划结果传递给回调函数

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
