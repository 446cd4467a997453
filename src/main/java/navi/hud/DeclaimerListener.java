/*
 * Handles the answer to a protocol dialog. Disagreeing only closes it. Agreeing stores an
 * acceptance flag for this navigation type, opens the navigation page with the held route and mock
 * setting, and then closes the dialog.
 */
package navi.hud;

import com.amap.bundle.main.navi.NaviPage;
import com.amap.bundle.main.view.ProtocolDialog;
import com.amap.bundle.watchframe.pageframework.base.BaseFragment;

import app.storage.Prefs;
import app.util.AppUtils;

public final class DeclaimerListener implements ProtocolDialog.DialogListener {
    public final String naviType;
    public final BaseFragment fragment;
    public final String routeInfo;

    public DeclaimerListener(String naviType, BaseFragment fragment, String routeInfo) {
        this.naviType = naviType;
        this.fragment = fragment;
        this.routeInfo = routeInfo;
    }

    public void onDisagree(ProtocolDialog dialog) {
        dialog.dismiss();
    }

    public void onAgree(ProtocolDialog dialog) {
        // The key is built per navigation type, so "foot" gives sp_key_declaimer_foot, and
        // agreeing for one type sets no flag for another.
        String prefsKey = "sp_key_declaimer_" + naviType;
        Prefs.getInstance().putBoolean(prefsKey, true);

        // 进到地图界面
        fragment.openPage(NaviPage.newInstanceWithRoute(routeInfo, naviType,
                AppUtils.isMockNavi()));
        dialog.dismiss();
    }
}
