/*
 * Java facade over a native map service known by a long handle supplied to the constructor. Each
 * public method passes that handle, usually an int engine id, and its arguments to a matching
 * private native method, and most of them log the call. Only createMapView and destroyMapView skip
 * the native call when the handle is zero; every other method passes the handle through as it is.
 * addOverlay stores the guid from native code back into the overlay object. findOverlay and
 * removeOverlay take such a guid.
 */
package com.autonavi.watch.jni.map;

import android.util.Log;

public class WatchMapService {

    public static final String LOG_TAG = "JAVAWatchMapService";

    /**
     * The handle is stored as given. With zero, createMapView returns 0 and destroyMapView does
     * nothing.
     */
    public WatchMapService(long mapServiceShadow) {
        mMapServiceShadow = mapServiceShadow;
    }

    public int createMapView(MapViewParam mapViewParam) {
        // Logging runs before the handle check, so mapViewParam and its viewPort must be non-null
        // even when the handle is zero; otherwise this line throws a NullPointerException.
        Log.d(LOG_TAG, "createMapView:" + mMapServiceShadow +
                " renderService:" + mapViewParam.renderService +
                " viewPortW:" + mapViewParam.viewPort.width +
                " viewPortH:" + mapViewParam.viewPort.height);

        if (mMapServiceShadow != 0) {
            return nativeCreateMapView(mMapServiceShadow, mapViewParam);
        } else {
            // A zero handle yields 0 with no native call, so callers receive 0 in place of an
            // engine id.
            return  0;
        }
    }

    public void destroyMapView(int engineId, IDestroyMapViewObserver observer) {
        Log.d(LOG_TAG, "destroyMapView:" + mMapServiceShadow +
                " engineId:" + engineId);

        // With a zero handle the observer is never forwarded, so nothing here triggers its
        // onDestroyMapView.
        if (mMapServiceShadow != 0) {
            nativeDestroyMapView(mMapServiceShadow, engineId, observer);
        }
    }

    public void setViewport(int engineId, ViewPort vp) {
        // vp is read for the log, so a null vp throws a NullPointerException before the native
        // call.
        Log.d(LOG_TAG, "setViewport:" + mMapServiceShadow +
                " engineId:" + engineId +
                " width:" + vp.width +
                " height:" + vp.height);

        // There is no zero-handle check here, unlike in createMapView; the stored value is
        // forwarded as it is.
        nativeSetViewport(mMapServiceShadow, engineId, vp);
    }

    public void setMapCenter(int engineId, Coord2D location) {
        // location is read for the log and so must be non-null.
        Log.d(LOG_TAG, "setMapCenter:" + mMapServiceShadow +
                " engineId:" + engineId +
                " lon:" + location.lon +
                " lat:" + location.lat);

        nativeSetMapCenter(mMapServiceShadow, engineId, location);
    }

    public void setMapLevel(int engineId, float mapLevel) {
        Log.d(LOG_TAG, "setMapLevel:" + mMapServiceShadow +
                " engineId:" + engineId +
                " mapLevel:" + mapLevel);

        // mapLevel is forwarded unclamped; MapPosture's 3.0 to 20.0 range is not enforced in Java.
        nativeSetMapLevel(mMapServiceShadow, engineId, mapLevel);
    }

    public void getMapPosture(int engineId, MapPosture mapPosture) {
        Log.d(LOG_TAG, "getMapPosture:" + mMapServiceShadow +
                " engineId:" + engineId);

        // Returns nothing. The caller's MapPosture is handed to native code, and any result can
        // only come back through that object.
        nativeGetMapPosture(mMapServiceShadow, engineId, mapPosture);
    }

    public void onPanBegin(int engineId, int x, int y) {
        // The three pan calls skip logging and forward x and y as given.
        nativeOnPanBegin(mMapServiceShadow, engineId, x, y);
    }

    public void onPanUpdate(int engineId, int x, int y) {
        nativeOnPanUpdate(mMapServiceShadow, engineId, x, y);
    }

    public void onPanEnd(int engineId, int x, int y) {
        nativeOnPanEnd(mMapServiceShadow, engineId, x, y);
    }

    public int getOverlayCount(int engineId) {
        // The count is fetched before logging so that the log line can include it.
        int count = nativeGetOverlayCount(mMapServiceShadow, engineId);

        Log.d(LOG_TAG, "getOverlayCount:" + mMapServiceShadow +
                " engineId:" + engineId +
                " count:" + count);

        return count;
    }

    public void getOverlay(int engineId, int index) {
        Log.d(LOG_TAG, "getOverlay:" + mMapServiceShadow +
                " engineId:" + engineId +
                " overlayIndex:" + index);

        // Returns nothing, and index is not checked against getOverlayCount before forwarding.
        nativeGetOverlay(mMapServiceShadow, engineId, index);
    }

    public int addOverlay(int engineId, MapBaseOverlay overlay) {
        // The native call comes first so that the returned guid can be logged.
        int guid = nativeAddOverlay(mMapServiceShadow, engineId, overlay);
        Log.d(LOG_TAG, "addOverlay:" + mMapServiceShadow +
                " engineId:" + engineId +
                " overlayGuid:" + guid);

        // Overwrites any earlier guid; for example, a native result of 7 sets overlay.guid to 7
        // and returns 7. A null overlay reaches the native call and then throws here.
        overlay.guid = guid;
        return overlay.guid;
    }

    public void findOverlay(int engineId, int overlayGuid) {
        Log.d(LOG_TAG, "findOverlay:" + mMapServiceShadow +
                " engineId:" + engineId +
                " overlayGuid:" + overlayGuid);

        // Returns nothing; overlayGuid is the kind of value addOverlay returns.
        nativeFindOverlay(mMapServiceShadow, engineId, overlayGuid);
    }
    public boolean updateOverlay(int engineId, MapBaseOverlay overlay) {
        // success is logged only after the native call returns.
        boolean success = nativeUpdateOverlay(mMapServiceShadow, engineId, overlay);

        Log.d(LOG_TAG, "updateOverlay:" + mMapServiceShadow +
                " engineId:" + engineId +
                " success:" + success);

        return success;
    }

    public boolean removeOverlay(int engineId, int overlayGuid) {
        Log.d(LOG_TAG, "removeOverlay:" + mMapServiceShadow +
                " engineId:" + engineId +
                " overlayGuid:" + overlayGuid);

        // The native result is returned directly and, unlike in updateOverlay, is not logged.
        return nativeRemoveOverlay(mMapServiceShadow, engineId, overlayGuid);
    }

    /**
     * This field is public and mutable, and each method reads it at call time, so a reassigned
     * handle affects all later calls.
     */
    public long mMapServiceShadow = 0;

    /**
     * Every native method takes the handle first; all but this one take an engine id next.
     */
    private native int nativeCreateMapView(long mapServiceShadow, MapViewParam mapViewParam);
    private native void nativeDestroyMapView(long mapServiceShadow, int engineId, IDestroyMapViewObserver observer);
    private native void nativeSetViewport(long mapServiceShadow, int engineId, ViewPort vp);
    private native void nativeSetMapCenter(long mapServiceShadow, int engineId, Coord2D location);
    private native void nativeSetMapLevel(long mapServiceShadow, int engineId, float mapLevel);
    private native void nativeGetMapPosture(long mapServiceShadow, int engineId, MapPosture mapPosture);

    private native void nativeOnPanBegin(long mapServiceShadow, int engineId, int x, int y);
    private native void nativeOnPanUpdate(long mapServiceShadow, int engineId, int x, int y);
    private native void nativeOnPanEnd(long mapServiceShadow, int engineId, int x, int y);

    private native int nativeGetOverlayCount(long mapServiceShadow, int engineId);
    private native void nativeGetOverlay(long mapServiceShadow, int engineId, int index);
    private native int nativeAddOverlay(long mapServiceShadow, int engineId, MapBaseOverlay overlay);
    private native void nativeFindOverlay(long mapServiceShadow, int engineId, int overlayGuid);
    private native boolean nativeUpdateOverlay(long mapServiceShadow, int engineId, MapBaseOverlay overlay);
    private native boolean nativeRemoveOverlay(long mapServiceShadow, int engineId, int overlayGuid);
};
