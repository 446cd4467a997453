/*
 * Longitude/latitude pair; the no-argument constructor leaves both at 0.0.
 */
package com.autonavi.watch.jni.map;

public class Coord2D {
    public double lon = 0.0;
    public double lat = 0.0;

    public Coord2D(double lon, double lat) {
        this.lon = lon;
        this.lat = lat;
    }

    public Coord2D() {

    }
}
