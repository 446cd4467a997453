package navi.hud;

import app.navi.hud.NaviHudInfo;
import com.amap.bundle.watchframe.pageframework.base.BaseView;

/**
 * View side of the navigation HUD, which takes night mode, the loading state and turn info.
 */
public interface NaviMapView extends BaseView {

    void setNightMode(boolean isNight);

    void setLoading(boolean isLoading);

    void showHudInfo(NaviHudInfo info);
}
