/*
 * Overlay at one position, with icon, name and bubble textures in a normal and a focus marker; all
 * three visibility flags start true, and its geometry type is Point (ordinal 0).
 */
package com.autonavi.watch.jni.map;

public class MapPointOverlay extends MapBaseOverlay {
    public PointOverlayMarker normalMarker;
    public PointOverlayMarker focusMarker;
    public Coord2D position;
    public boolean iconVisible = true;
    public boolean nameVisible = true;
    public boolean bubbleVisible = true;

    @Override
    public int getGeometryType() {
        return OverlayGeometryType.OverlayGeometryTypePoint.ordinal();
    }
}
