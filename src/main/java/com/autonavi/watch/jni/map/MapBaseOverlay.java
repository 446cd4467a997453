/*
 * Fields shared by every overlay kind. Each subclass overrides getGeometryType to return its own
 * OverlayGeometryType ordinal; the base returns Unknown's, which is 3.
 */
package com.autonavi.watch.jni.map;

public class MapBaseOverlay {
    public int guid = 0;
    public int groupId = 0;
    public int engineId = 0;
    public int priority = 0;
    public boolean visible = true;
    public boolean isFocus = false;
    /**
     * The zoom range defaults to MapPosture's full span, 3.0 to 20.0.
     */
    public float minLevel = MapPosture.MapZoomLevel_MIN;
    public float maxLevel = MapPosture.MapZoomLevel_MAX;

    public int getGeometryType() {
        return OverlayGeometryType.OverlayGeometryTypeUnknown.ordinal();
    }
}
