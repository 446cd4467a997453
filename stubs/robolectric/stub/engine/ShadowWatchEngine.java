/*
 * Stand-in for the native engine library's engine calls (see EngineCore): handles, version, the
 * services given at init, GNSS and compass signals and the position echo.
 */
package stub.engine;

import com.autonavi.watch.jni.WatchEngine;
import com.autonavi.watch.jni.WatchInitParam;
import com.autonavi.watch.jni.pos.IPosLocInfoObserver;
import com.autonavi.watch.jni.pos.SignalCompass;
import com.autonavi.watch.jni.pos.SignalGnss;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = WatchEngine.class, isInAndroidSdk = false)
public class ShadowWatchEngine {

    @Implementation
    protected long nativeCreate() {
        return EngineCore.create().engine;
    }

    @Implementation
    protected String nativeGetWatchSdkVersion() {
        return "stand-in 1.0";
    }

    @Implementation
    protected void nativeInit(long shadow, WatchInitParam param) {
        EngineCore.of(shadow).init = param;
    }

    @Implementation
    protected long nativeGetMapService(long shadow) {
        return EngineCore.of(shadow).mapService;
    }

    @Implementation
    protected long nativeGetHorusService(long shadow) {
        return EngineCore.of(shadow).horusService;
    }

    @Implementation
    protected void nativeDestroy(long shadow) {
        EngineCore.of(shadow).destroy();
    }

    @Implementation
    protected void nativeSetSignalGnss(long shadow, SignalGnss data) {
        EngineCore.of(shadow).setFix(data);
    }

    @Implementation
    protected void nativeSetSignalCompass(long shadow, SignalCompass data) {
        EngineCore.of(shadow).heading = data.azi;
    }

    @Implementation
    protected boolean nativeRequestCallBackPos(long shadow, int coorSystem) {
        return EngineCore.of(shadow).echo();
    }

    @Implementation
    protected void nativeAddLocInfoObserver(long shadow, IPosLocInfoObserver loc) {
        EngineCore.of(shadow).observers.add(loc);
    }

    @Implementation
    protected void nativeRemoveLocInfoObserver(long shadow, IPosLocInfoObserver loc) {
        EngineCore.of(shadow).observers.remove(loc);
    }
}
