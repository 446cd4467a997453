/*
 * Stand-in for the native engine library's map calls (see EngineCore): map views with their
 * viewport, centre and level, panning, and one frame drawn after each change.
 */
package stub.engine;

import com.autonavi.watch.jni.map.Coord2D;
import com.autonavi.watch.jni.map.IDestroyMapViewObserver;
import com.autonavi.watch.jni.map.MapPosture;
import com.autonavi.watch.jni.map.MapViewParam;
import com.autonavi.watch.jni.map.ViewPort;
import com.autonavi.watch.jni.map.WatchMapService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = WatchMapService.class, isInAndroidSdk = false)
public class ShadowWatchMapService {

    static EngineCore.MapView map(long shadow, int engineId) {
        return EngineCore.of(shadow).maps.get(engineId);
    }

    @Implementation
    protected int nativeCreateMapView(long shadow, MapViewParam param) {
        return EngineCore.of(shadow).createMap(param);
    }

    @Implementation
    protected void nativeDestroyMapView(long shadow, int engineId, IDestroyMapViewObserver observer) {
        EngineCore.of(shadow).maps.remove(engineId);
        if (observer != null) {
            observer.onDestroyMapView(engineId);
        }
    }

    @Implementation
    protected void nativeSetViewport(long shadow, int engineId, ViewPort vp) {
        EngineCore.MapView m = map(shadow, engineId);
        if (m != null) {
            m.width = vp.width;
            m.height = vp.height;
            EngineCore.of(shadow).draw(m);
        }
    }

    @Implementation
    protected void nativeSetMapCenter(long shadow, int engineId, Coord2D location) {
        EngineCore.MapView m = map(shadow, engineId);
        if (m != null) {
            m.lon = location.lon;
            m.lat = location.lat;
            EngineCore.of(shadow).draw(m);
        }
    }

    @Implementation
    protected void nativeSetMapLevel(long shadow, int engineId, float mapLevel) {
        EngineCore.MapView m = map(shadow, engineId);
        if (m != null) {
            m.level = mapLevel;
            EngineCore.of(shadow).draw(m);
        }
    }

    @Implementation
    protected void nativeGetMapPosture(long shadow, int engineId, MapPosture mapPosture) {
        EngineCore.MapView m = map(shadow, engineId);
        if (m != null) {
            mapPosture.mapLevel = m.level;
            mapPosture.mapCenter = new Coord2D(m.lon, m.lat);
            mapPosture.viewPort = new ViewPort(m.width, m.height);
        }
    }

    @Implementation
    protected void nativeOnPanBegin(long shadow, int engineId, int x, int y) {
        EngineCore.MapView m = map(shadow, engineId);
        if (m != null) {
            m.panX = x;
            m.panY = y;
        }
    }

    @Implementation
    protected void nativeOnPanUpdate(long shadow, int engineId, int x, int y) {
        EngineCore.MapView m = map(shadow, engineId);
        if (m != null) {
            EngineCore.of(shadow).pan(m, x, y);
        }
    }

    @Implementation
    protected void nativeOnPanEnd(long shadow, int engineId, int x, int y) {
        nativeOnPanUpdate(shadow, engineId, x, y);
    }
}
