package app.navi;

import android.view.MotionEvent;

/**
 * What a map page asks of its map: centre, level, zoom steps and touch.
 */
public interface MapController2 {
    /**
     * Longitude first, then latitude.
     */
    void setCenter(double lon, double lat);

    void setLevel(float level);

    void zoomBy(int amount);

    void handleTouch(MotionEvent event);
}
