/*
 * Callback handed to WatchMapService.destroyMapView; its one abstract method receives an engine
 * id.
 */
package com.autonavi.watch.jni.map;

public abstract class IDestroyMapViewObserver {
    public long mShadow = 0;
    public abstract void onDestroyMapView(int engineId);
}
