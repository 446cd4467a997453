package navi.hud;

import app.watch.main.framework.mvp.base.ViewLifecycle;

/**
 * Contract the navigation screen exposes for choosing the map mode and reading the active
 * navigation type.
 */
public interface NaviView extends ViewLifecycle {

    String getNaviType();
    void setMapMode(String mode);
}
