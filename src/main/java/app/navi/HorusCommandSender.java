/*
 * Sends scene-scoped commands to the engine's Horus service. The service is looked up once, at
 * construction, from the NaviEngine singleton. If the engine is null at that moment, every
 * sendCommand on this object does nothing for its whole lifetime.
 */
package app.navi;

import com.autonavi.watch.jni.WatchEngine;
import com.autonavi.watch.jni.horus.HorusCommandType;
import com.autonavi.watch.jni.horus.WatchHorusService;

public class HorusCommandSender implements HorusCommandListener {

    /**
     * The page's scene, set from createScene; -1 until then.
     */
    public int sceneId = -1;
    public final WatchHorusService horusService;

    public HorusCommandSender() {
        WatchEngine engine = NaviEngine.getInstance().engine;
        WatchHorusService horusService = null;
        if (engine != null) {
            horusService = engine.getHorusService();
        }
        this.horusService = horusService;
    }

    public void sendCommand(HorusCommandType commandType, String param) {
        if (this.horusService != null) {
            // Passes the current sceneId, which may still be -1.
            this.horusService.sendCommand(this.sceneId, commandType, param);
        }
    }
}
