/*
 * Robolectric tests that drive the settings pages through a PageHost. Each test opens a page and
 * clicks its menu rows, then calls PageHost.idle() to run pending work. It then checks the page on
 * top of the host, the latest dialog or toast, or values read back through AppUtils. The tap
 * helper does the click, idle and top lookup together, because a page opened by a click only
 * becomes the top after the idle step.
 */
package com.amap.bundle.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amap.bundle.main.PageHost;
import com.amap.bundle.main.login.LoginPage;
import com.amap.bundle.main.view.MenuItemView;
import com.amap.bundle.watchframe.pageframework.base.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.ConfigLoader;
import app.core.LonLat;
import app.res.ViewIds;
import app.ui.binding2.FiveItemMenuBinding;
import app.ui.binding2.FourItemMenuBinding;
import app.ui.binding2.ProfileRowBinding;
import app.util.AppUtils;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {
    PageHost host;

    @Before
    public void setUp() {
        // Each test gets a fresh host, so pages pushed by one test do not sit on the stack under
        // the next one.
        host = PageHost.start();
    }

    /**
     * Clicks the row and drains pending work so the navigation finishes, then returns whatever is
     * on top. The cast assumes the click pushed a fragment page.
     */
    BaseFragment<?> tap(MenuItemView item) {
        item.performClick();
        PageHost.idle();
        return (BaseFragment<?>) host.top();
    }

    /**
     * Rows show their current value in the label beside the arrow. The mock-location and network
     * tests read that label back here.
     */
    static String rightLabel(MenuItemView item) {
        return item.binding.arrowLabel.getText().toString();
    }

    @Test
    public void aboutShowsPackageVersion() throws Exception {
        AboutPage about = host.open(new AboutPage());
        // The expected text comes from the package manager rather than a literal, so the check
        // holds whatever version the build carries.
        String version = host.getPackageManager().getPackageInfo(host.getPackageName(), 0).versionName;
        TextView view = about.getView().findViewById(ViewIds.versionLabel);
        assertEquals(version, view.getText().toString());
    }

    @Test
    public void eachSettingEntryOpensItsPage() {
        // SettingPage's binding is cast to the four-row menu. Every tap below goes through these
        // rows, so SettingPage must be the top page again before each one.
        FourItemMenuBinding items = (FourItemMenuBinding) host.open(new SettingPage()).binding;
        BaseFragment<?> about = tap(items.btnAbout);
        assertTrue(about instanceof AboutPage);
        // The opened page is popped so the next tap starts from SettingPage again, not from the
        // page it opened.
        about.removePage();

        BaseFragment<?> privacy = tap(items.btnPrivacy);
        // The privacy and service rows both open a page with a ProfileRowBinding. The test tells
        // them apart only by the text in its des view.
        assertTrue(((ProfileRowBinding) privacy.binding).des.getText().toString().contains("隐私政策"));
        privacy.removePage();
        BaseFragment<?> service = tap(items.btnService);
        assertTrue(((ProfileRowBinding) service.binding).des.getText().toString().contains("服务条款"));
        service.removePage();

        BaseFragment<?> debug = tap(items.btnDebug);
        assertTrue(debug instanceof DebugPage);
        // aos_url is pointed at a local stub server before the login entry is tapped. The finally
        // block stops the server even when the assertion fails.
        StubServer server = StubServer.start();
        ConfigLoader.getInstance().config.put("aos_url", server.url());
        try {
            assertTrue(tap(((FiveItemMenuBinding) debug.binding).loginEntry) instanceof LoginPage);
        } finally {
            server.stop();
        }
    }

    @Test
    public void mockLocationRejectsBadInputAndStoresValidPair() {
        MenuItemView row = ((FiveItemMenuBinding) host.open(new DebugPage()).binding).mockLocation;
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText lon = dialog.findViewById(ViewIds.lonInput);
        EditText lat = dialog.findViewById(ViewIds.latInput);

        // Two rejected submits: a non-numeric longitude, then a latitude of -1. Each is reported
        // by its own toast, and the dialog stays open after both.
        lon.setText("abc");
        lat.setText("39.90");
        dialog.findViewById(ViewIds.submitBtnBg).performClick();
        PageHost.idle();
        assertEquals("经度不合法", ShadowToast.getTextOfLatestToast());
        lon.setText("116.40");
        lat.setText("-1");
        dialog.findViewById(ViewIds.submitBtnBg).performClick();
        PageHost.idle();
        assertEquals("纬度不合法", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // With both fields valid, submit closes the dialog and stores the pair. "116.40" is read
        // back as 116.4 within 1e-9, and the row label shows "116.4,39.9" without trailing zeros.
        lat.setText("39.90");
        dialog.findViewById(ViewIds.submitBtnBg).performClick();
        PageHost.idle();
        assertFalse(dialog.isShowing());
        LonLat stored = AppUtils.getMockLocation();
        assertEquals(116.4, stored.longitude, 1e-9);
        assertEquals(39.9, stored.latitude, 1e-9);
        assertEquals("116.4,39.9", rightLabel(row));

        // clear wipes the pair again
        row.performClick();
        // The clear button is pressed on a newly opened dialog. The stored location must then be
        // invalid and the row label reset.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.clearBtnBg).performClick();
        PageHost.idle();
        assertFalse(AppUtils.getMockLocation().isValid());
        assertEquals("关", rightLabel(row));
    }

    @Test
    public void networkChoiceIsWhatAppUtilsReturns() {
        MenuItemView row = ((FiveItemMenuBinding) host.open(new DebugPage()).binding).netConfig;
        // Positions 1 and 2 are clicked in the list dialog. Each time, AppUtils must return the
        // clicked position itself as the network config type.
        for (int which : new int[]{1, 2}) {
            row.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
            PageHost.idle();
            assertEquals(which, AppUtils.getNetworkConfigType());
        }
        // The label and toast are checked only once, after the loop, so they reflect the last
        // choice, position 2.
        assertEquals("公网", rightLabel(row));
        assertEquals("切换成功，请手动重启应用", ShadowToast.getTextOfLatestToast());
    }
}
