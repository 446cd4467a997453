/*
 * Drives one engine map, chosen by mapId. Touch events become pan calls, scroll events become zoom
 * steps, and setCenter and setLevel forward position and zoom. The map service is fetched once
 * from the NaviEngine singleton. Without it, map calls are skipped, but zoomBy still computes from
 * a default MapPosture and may show toasts. Every call uses whatever mapId holds, -1 until
 * assigned.
 */
package app.navi;

import android.content.Context;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;

import app.core.AppHolder;
import app.core.WatchLogger2;
import app.ids.TipIds;
import app.util.AppUtils;

import com.autonavi.watch.jni.WatchEngine;
import com.autonavi.watch.jni.map.Coord2D;
import com.autonavi.watch.jni.map.MapPosture;
import com.autonavi.watch.jni.map.WatchMapService;

public class MapController implements MapController2 {
    public int mapId = -1;
    public final WatchMapService mapService;
    /**
     * Wall-clock milliseconds of the last zoom that passed the 500 ms check.
     */
    public long lastZoomTime = 0;

    public MapController() {
        WatchEngine engine = NaviEngine.getInstance().engine;
        WatchMapService mapService = null;
        if (engine != null) {
            mapService = engine.getMapService();
        }
        this.mapService = mapService;
    }

    /**
     * Adds amount to the current map level. A result below MapZoomLevel_MIN or above
     * MapZoomLevel_MAX only shows a toast; a level in range is logged and applied through
     * setLevel.
     */
    public void zoomBy(int amount) {
        long time = System.currentTimeMillis();
        // Ignore zoom requests arriving within 500 ms of the previous one
        if (time - this.lastZoomTime < 500L) {
            return;
        }

        // Stamped before the range check, so a zoom rejected as out of range still blocks the next
        // 500 ms.
        this.lastZoomTime = time;

        // Without a map service, the posture keeps its default fields, so the new level is based
        // on its default mapLevel.
        MapPosture mapPosture = new MapPosture();
        WatchMapService mapService = this.mapService;
        if (mapService != null) {
            mapService.getMapPosture(this.mapId, mapPosture);
        }

        float level = mapPosture.mapLevel + amount;

        // A level exactly equal to MapZoomLevel_MAX is accepted; only a level above it falls
        // through to the max-level toast at the end.
        if (!(level > MapPosture.MapZoomLevel_MAX)) {
            if (level < MapPosture.MapZoomLevel_MIN) {
                Context context;
                context = AppHolder.application;
                int strId = TipIds.level_min_tips;
                // The toast is skipped when there is no application, but the zoom is still
                // rejected.
                if (context != null) {
                    String tips;
                    tips = context.getString(strId);
                    AppUtils.showToast(context, tips, false);
                }
                return;
            }
            String msg;
            msg = "zoomIn:" + level;
            WatchLogger2.info("Engine", msg);
            setLevel(level);
            return;
        }

        Context context;
        int strId;
        context = AppHolder.application;
        strId = TipIds.level_max_tips;
        if (context != null) {
            String tips;
            tips = context.getString(strId);
            AppUtils.showToast(context, tips, false);
        }
    }

    /**
     * Maps a MotionEvent onto pan begin, update and end, or onto a zoom step for scroll. Other
     * actions are ignored, and nothing happens without a map service. Coordinates are truncated to
     * int pixels.
     */
    public void handleTouch(MotionEvent event) {
        WatchMapService mapService = this.mapService;
        if (mapService == null) {
            return;
        }

        int x = (int)event.getX();
        int y = (int)event.getY();
        int action = event.getAction();
        // ACTION_DOWN starts a pan.
        if (action == MotionEvent.ACTION_DOWN) {
            mapService.onPanBegin(this.mapId, x, y);
            return;
        }

        // Defaults to +1; it is only changed when the scroll axis is non-zero.
        int sign = 1;
        switch (action) {
            default:
                return;
            // ACTION_UP and ACTION_CANCEL both end the pan.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mapService.onPanEnd(this.mapId, x, y);
                return;
            case MotionEvent.ACTION_MOVE:
                mapService.onPanUpdate(this.mapId, x, y);
                return;
            case MotionEvent.ACTION_SCROLL:
                float axisValue;
                // A pointer such as a mouse wheel gives the vertical scroll axis; a rotary encoder the scroll axis.
                if (event.isFromSource(InputDevice.SOURCE_CLASS_POINTER)) {
                    axisValue = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                } else {
                    if (!event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
                        axisValue = 0.0f;
                    } else {
                        axisValue = event.getAxisValue(MotionEvent.AXIS_SCROLL);
                    }
                }
                if (axisValue != 0.0f) {
                    sign = (int) (axisValue / Math.abs(axisValue));
                }
                // Square-root damping: an axis of 4 gives 2, -9 gives -3, 0.3 gives round(0.548) =
                // 1, and 0.2 gives 0.
                int s = (int) Math.round(Math.sqrt(Math.abs(axisValue)));
                int delta = sign * s;
                String msg = "delta=" + delta;
                WatchLogger2.info("handleMotionEvent", msg);
                // A zero delta still reaches zoomBy, which stamps lastZoomTime and re-sets the
                // current level.
                zoomBy(delta);
                return;
        }
    }

    public void setCenter(double lon, double lat) {
        // Logs the caller's stack trace with each center change.
        String msg = "AMapWatchEngine setMapCenter：" + this.mapId + ", " + lon + ", " + lat + ":" + Log.getStackTraceString(new Throwable());
        WatchLogger2.info("EngineMapServiceProxy", msg);
        Coord2D center = new Coord2D();
        center.lat = lat;
        center.lon = lon;
        WatchMapService mapService = this.mapService;
        if (mapService != null) {
            mapService.setMapCenter(this.mapId, center);
        }
    }

    public void setLevel(float level) {
        String msg = "AMapWatchEngine setMapLevel：" + this.mapId + ", " + level;
        WatchLogger2.info("EngineMapServiceProxy", msg);
        // Clamps into [MapZoomLevel_MIN, MapZoomLevel_MAX] before handing the level to the
        // service.
        float clampedLevel = Math.min(Math.max(level, MapPosture.MapZoomLevel_MIN), MapPosture.MapZoomLevel_MAX);
        WatchMapService mapService = this.mapService;
        if (mapService != null) {
            mapService.setMapLevel(this.mapId, clampedLevel);
        }
    }
}
