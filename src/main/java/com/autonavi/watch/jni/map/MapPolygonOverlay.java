/*
 * Polygon overlay made of a vertex array and one int color, typed as Polygon (ordinal 2).
 */
package com.autonavi.watch.jni.map;

public class MapPolygonOverlay extends MapBaseOverlay {
    public Coord2D[] points;
    public int color = 0;

    @Override
    public int getGeometryType() {
        return OverlayGeometryType.OverlayGeometryTypePolygon.ordinal();
    }
}
