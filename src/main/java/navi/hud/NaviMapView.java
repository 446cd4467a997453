package navi.hud;

import app.navi.hud.NaviHudInfo;
import com.amap.bundle.watchframe.pageframework.base.BaseView;

/**
 * View side of the navigation HUD, which takes the locate button, map or HUD mode and turn info.
 */
public interface NaviMapView extends BaseView {

    void setLocateButtonVisible(boolean visible);

    void showMapMode(boolean showMap);

    void showHudInfo(NaviHudInfo info);
}
