/*
 * Passes a point from LocationTaskRegistry on to a LocationCallback. It removes itself from the
 * registry first, so the callback runs after this listener is detached.
 */
package app.route.platform;

import app.core.LonLat;
import app.core.WatchLogger2;
import app.location.task.LocationTaskRegistry;

/**
 * LocationListenerAdapter 类是一个位置监听适配器，
 * 用于处理位置更新事件，获取用户的当前位置并触发
 * 后续的回调逻辑。
 */
public final class LocationListenerAdapter implements LocationTaskRegistry.PointCallback {

    public final LocationCallback callback; // 回调接口，用于处理位置更新

    /**
     * 构造函数，初始化位置监听适配器。
     *
     * @param callback 位置回调
     */
    public LocationListenerAdapter(LocationCallback callback) {
        this.callback = callback; // 保存回调
    }

    /**
     * 当接收到位置变化事件时调用此方法。
     *
     * @param point 当前位置信息
     */
    @Override
    public void onLocation(LonLat point) {
        WatchLogger2.info("LocationHelper", "requestLocation:NativeLocationWatcher.addListener:" + point);
        // Removal comes before forwarding, so a callback that starts a new location request does
        // so while this listener is no longer registered.
        LocationTaskRegistry.removeCallback(this); // 移除监听器

        callback.onLocationReceived(point);
    }
}
