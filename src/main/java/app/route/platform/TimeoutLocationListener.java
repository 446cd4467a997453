/*
 * Location task that, on an event, feeds the location to NaviEngine, asks the engine for a
 * position callback, removes itself as a listener and clears the timeout Handler. Whatever timeout
 * was queued on that Handler therefore no longer fires.
 */
package app.route.platform;

import android.os.Handler;

import app.core.WatchLogger2;
import app.location.event.LocationEvent;
import app.location.task.LocationTask;
import app.navi.NaviEngine;

import com.autonavi.watch.jni.WatchEngine;

import app.util.AppUtils;

/**
 * 超时位置监听器类，继承自 {@link LocationTask}。
 * 收到位置后更新导航引擎，移除监听器并清除超时消息。
 */
public final class TimeoutLocationListener extends LocationTask {

    public final Handler timeoutHandler; // 超时处理的 Handler

    /**
     * 构造函数，初始化超时位置监听器。
     *
     * @param handler 超时处理的 Handler
     */
    public TimeoutLocationListener(String classFrom, boolean navi, boolean needCoord, Handler handler) {
        super(classFrom, navi, needCoord); // 调用父类构造函数
        timeoutHandler = handler; // 初始化 Handler
    }

    /**
     * 当位置发生变化时调用此方法。
     *
     * @param event 位置事件，包含当前位置信息
     */
    @Override
    public void handleLocation(LocationEvent event) {
        NaviEngine.getInstance().updateLocation(event.location); // 更新导航引擎中的位置信息
        WatchEngine engine = NaviEngine.getInstance().engine; // 获取引擎实例
        // The engine callback is skipped when the engine field is null; the location update above
        // still happens.
        if (engine != null) {
            engine.requestCallBackPos(0); // 请求回调位置更新
        }

        AppUtils.removeLocationListener(this); // 移除当前监听器
        WatchLogger2.info("LocationHelper", "onLocationChanged: timeout remove。" + event); // 记录日志
        // A null token removes every callback and message on this Handler, not only ones tied to
        // this listener.
        timeoutHandler.removeCallbacksAndMessages(null); // 清除超时处理的所有消息
    }
}
