/*
 * Engine callback that only logs the engine id when a map view is destroyed; the constructor
 * ignores its MapController argument.
 */
package app.navi;

import com.autonavi.watch.jni.map.IDestroyMapViewObserver;

import app.core.WatchLogger2;

public class MapViewObserver extends IDestroyMapViewObserver {
    public MapViewObserver(MapController mapController) {
    }

    @Override
    public void onDestroyMapView(int engineId) {
        String msg = "engine:" + engineId + " destroy";
        WatchLogger2.info("EngineMapServiceProxy", msg);
    }
}
