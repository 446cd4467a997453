/*
 * Stand-in for the native engine library's scene calls (see EngineCore): scenes, their settings
 * and event receivers, and the commands sent to them.
 */
package stub.engine;

import com.autonavi.watch.jni.horus.HorusSceneParam;
import com.autonavi.watch.jni.horus.IHorusEventReceiver;
import com.autonavi.watch.jni.horus.WatchHorusService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = WatchHorusService.class, isInAndroidSdk = false)
public class ShadowWatchHorusService {

    @Implementation
    protected int nativeCreateScene(long shadow, HorusSceneParam sceneParam) {
        return EngineCore.of(shadow).createScene(sceneParam);
    }

    @Implementation
    protected void nativeDestroyScene(long shadow, int sceneId) {
        EngineCore.Scene s = EngineCore.of(shadow).scenes.remove(sceneId);
        if (s != null) {
            EngineCore.of(shadow).stopGuide(s);
        }
    }

    @Implementation
    protected void nativeShowScene(long shadow, int sceneId) {
        EngineCore.Scene s = EngineCore.of(shadow).scenes.get(sceneId);
        if (s != null) {
            EngineCore.of(shadow).draw(EngineCore.of(shadow).maps.get(s.mapId));
        }
    }

    @Implementation
    protected void nativeSetConfig(long shadow, int sceneId, int configKey, String configParam) {
        EngineCore.Scene s = EngineCore.of(shadow).scenes.get(sceneId);
        if (s != null) {
            s.config.put(configKey, configParam);
        }
    }

    @Implementation
    protected void nativeAddEventReceiver(long shadow, int sceneId, IHorusEventReceiver eventReceiver) {
        EngineCore.Scene s = EngineCore.of(shadow).scenes.get(sceneId);
        if (s != null && !s.receivers.contains(eventReceiver)) {
            s.receivers.add(eventReceiver);
        }
    }

    @Implementation
    protected void nativeRemoveEventReceiver(long shadow, int sceneId, IHorusEventReceiver eventReceiver) {
        EngineCore.Scene s = EngineCore.of(shadow).scenes.get(sceneId);
        if (s != null) {
            s.receivers.remove(eventReceiver);
        }
    }

    @Implementation
    protected void nativeSendCommand(long shadow, int sceneId, int commandType, String commandParam) {
        EngineCore.Scene s = EngineCore.of(shadow).scenes.get(sceneId);
        if (s != null) {
            EngineCore.of(shadow).command(s, commandType, commandParam);
        }
    }
}
