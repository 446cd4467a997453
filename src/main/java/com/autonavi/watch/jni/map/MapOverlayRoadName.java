/*
 * Road name entry held in MapLineOverlay.roadNames; every numeric field starts at zero.
 */
package com.autonavi.watch.jni.map;

public class MapOverlayRoadName {
    public String name;
    public int pointIndex = 0;
    public int pointSize = 0;
    public int roadLength = 0;
    public int roadClass = 0;
}
