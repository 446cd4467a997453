/*
 * Input to WatchMapService.createMapView, whose log line reads viewPort's width and height;
 * tileStyle takes one of the three int constants.
 */
package com.autonavi.watch.jni.map;

import com.autonavi.watch.jni.render.IRenderService;

public class MapViewParam {
    public static final int TILE_STYLE_STANDARD_GRID  = 0;
    public static final int TILE_STYLE_SATELITE       = 1;
    public static final int TILE_STYLE_GRID_AND_POI   = 2;

    public ViewPort viewPort;
    public IRenderService renderService;
    public int tileStyle = TILE_STYLE_STANDARD_GRID;
}
