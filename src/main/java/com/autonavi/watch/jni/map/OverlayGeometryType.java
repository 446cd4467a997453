/*
 * Order matters here: the getGeometryType overrides return these ordinals, Point 0 through Unknown
 * 3.
 */
package com.autonavi.watch.jni.map;

public enum OverlayGeometryType {
    OverlayGeometryTypePoint,
    OverlayGeometryTypeLine,
    OverlayGeometryTypePolygon,
    OverlayGeometryTypeUnknown;
}
