/*
 * Polyline overlay: points with an int flag each, road-name entries and two styles, reported as
 * geometry type Line (ordinal 1).
 */
package com.autonavi.watch.jni.map;

public class MapLineOverlay extends MapBaseOverlay {
    public LineOverlayMarker normalMarker;
    public LineOverlayMarker focusMarker;
    public Coord2D[] points;
    public int[] pointFlags;
    public MapOverlayRoadName[] roadNames;

    public boolean showRouteName = false;

    @Override
    public int getGeometryType() {
        return OverlayGeometryType.OverlayGeometryTypeLine.ordinal();
    }
}
