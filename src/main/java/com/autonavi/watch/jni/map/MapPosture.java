/*
 * Holds zoom level constants from 3.0 to 20.0 and a mutable view state made of a viewport, a
 * center, a level and a scale. Each whole-number level is named by a distance, and MIN and MAX
 * share their values with the 1000KM and 5Meters levels. MapBaseOverlay takes its default zoom
 * range from MIN and MAX. WatchMapService.getMapPosture takes an instance supplied by the caller.
 */
package com.autonavi.watch.jni.map;

public class MapPosture {

    /**
     * At 0.0 this lies below MIN; it equals the mapLevel the constructor sets.
     */
    public static final float MapZoomLevel_Unknown = 0.0f;

    public static final float MapZoomLevel_MIN      = 3.0f;
    public static final float MapZoomLevel_1000KM   = 3.0f;
    public static final float MapZoomLevel_500KM    = 4.0f;
    public static final float MapZoomLevel_200KM    = 5.0f;
    public static final float MapZoomLevel_100KM    = 6.0f;
    public static final float MapZoomLevel_50KM     = 7.0f;
    public static final float MapZoomLevel_30KM     = 8.0f;
    public static final float MapZoomLevel_20KM     = 9.0f;
    public static final float MapZoomLevel_10KM     = 10.0f;
    public static final float MapZoomLevel_5KM      = 11.0f;
    public static final float MapZoomLevel_2KM      = 12.0f;
    public static final float MapZoomLevel_1KM      = 13.0f;

    //1kM以下
    public static final float MapZoomLevel_500Meters  = 14.0f;
    public static final float MapZoomLevel_200Meters  = 15.0f;
    public static final float MapZoomLevel_100Meters  = 16.0f;
    public static final float MapZoomLevel_50Meters   = 17.0f;
    public static final float MapZoomLevel_25Meters   = 18.0f;
    public static final float MapZoomLevel_10Meters   = 19.0f;
    public static final float MapZoomLevel_5Meters    = 20.0f;

    public static final float MapZoomLevel_MAX      = 20.0f;


    /**
     * Only the two numbers are set here. viewPort and mapCenter stay null until assigned, so code
     * reading them right after construction must handle null.
     */
    public MapPosture() {
        mapLevel = 0.0f;
        scale = 1.0f;

    }

    public ViewPort viewPort;
    public Coord2D mapCenter;
    public float mapLevel;  //3.0f ~ 20.0f
    /**
     * Starts at 1.0, unlike mapLevel, which starts at 0.0.
     */
    public float scale;
}
