package com.autonavi.watch.jni.map;

/**
 * Size of a map view in engine pixels.
 */
public class ViewPort {
    public int width = 0;
    public int height = 0;

    /**
     * No check: zero or negative sizes are kept as given.
     */
    public ViewPort(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
