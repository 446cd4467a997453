/*
 * Reports the outcome of a location request: a position or a failure.
 */
package app.route.platform;

import app.core.LonLat;

public interface LocationCallback {
    /**
     * 位置更新时调用。
     *
     * @param result 位置信息
     */
    void onLocationReceived(LonLat result);

    void onLocationFailed();
}
