/*
 * Presenter side of navigation: reports its type and switches between map and HUD mode.
 */
package navi.hud;

import com.amap.bundle.watchframe.pageframework.base.ViewLifecycle;

public interface NaviView extends ViewLifecycle {

    String getNaviType();
    void setMapMode(String mode);
}
