/*
 * Runs LoginPage's QR code sign-in against a StubServer on a PageHost. The page fetches a code and
 * shows its bitmap, then polls the server with its qrcode_id. The mask and label change as the
 * server reports a scan, a confirmation or an expired code. Replies arrive on other threads, so
 * the tests wait with PageHost.await and read the page's ContentCardBinding and LoginPresenter
 * fields. setUp sets "aos_url" before the host is started.
 */
package com.amap.bundle.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.amap.bundle.NetworkLauncher;
import com.amap.bundle.main.PageHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.client.main.ui.R;
import app.core.ConfigLoader;
import app.login.LoginPresenter;
import app.network.NetworkClientProxy;
import app.network.OkHttpNetworkClient;
import app.storage.Prefs;
import app.ui.binding2.ContentCardBinding;
import okhttp3.ConnectionPool;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {
    StubServer server;
    PageHost host;
    LoginPage page;
    ContentCardBinding views;

    @Before
    public void setUp() {
        server = StubServer.start();
        ConfigLoader.getInstance().config.put("aos_url", server.url());
        host = PageHost.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void open() {
        page = host.open(new LoginPage());
        // The page's binding cast to the layout binding that holds the QR code, mask, label and
        // empty views.
        views = (ContentCardBinding) page.binding;
    }

    LoginPresenter presenter() {
        return (LoginPresenter) page.presenter;
    }

    String text(int id) {
        return host.getString(id);
    }

    @Test
    public void scanThenConfirmMovesPageThroughConfirmToFinished() throws Exception {
        // The cookie jar keeps the session only with NetworkLauncher's observer set.
        NetworkClientProxy.SingletonHolder.instance.setObserver(new NetworkLauncher.AdiuListener());
        open();
        // The drawable turns into a BitmapDrawable only once the code's image has been decoded and
        // shown.
        PageHost.await(() -> views.qrCode.getDrawable() instanceof BitmapDrawable, 10_000);
        // The picture and the id are the server's reply.
        assertEquals(server.qrcodes.get(0), presenter().qrcodeInfo.qrcodeId);
        assertSame(presenter().qrcodeInfo.qrcodeImage, ((BitmapDrawable) views.qrCode.getDrawable()).getBitmap());
        assertEquals(View.GONE, views.mask.getVisibility());

        // The server marks the code as scanned. The next poll sees this, shows the mask and puts
        // the confirm tip in the label.
        server.scan(presenter().qrcodeInfo.qrcodeId);
        PageHost.await(() -> views.mask.getVisibility() == View.VISIBLE, 10_000);
        assertEquals(text(R.string.login_qrcode_confirm_tips), views.label.getText().toString());

        // Once confirmed, the page removes itself, shows the success toast and stores the session
        // that the server issued for the first code under "login_session_id".
        server.confirm(presenter().qrcodeInfo.qrcodeId);
        PageHost.await(() -> !page.isAdded(), 10_000);
        assertEquals(text(R.string.login_success_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(server.session(server.qrcodes.get(0)), Prefs.getInstance().getString("login_session_id", ""));
        // Every answered request is no longer pending.
        PageHost.await(() -> presenter().repository.pendingRequests.isEmpty(), 5_000);
    }

    @Test
    public void unscannedCodeExpiresAfterTwentyPollsAndTapFetchesNewCode() throws Exception {
        open();
        PageHost.await(() -> presenter().qrcodeInfo != null, 10_000);
        String first = presenter().qrcodeInfo.qrcodeId;
        // A code that is never scanned turns invalid after its polls run out, which takes a long
        // wait, hence the 45 s limit.
        PageHost.await(() -> views.mask.getVisibility() == View.VISIBLE, 45_000);
        assertEquals(text(R.string.login_qrcode_invalid_tips), views.label.getText().toString());
        // Exactly 20 requests carried the first code's id.
        assertEquals(20, server.hits.stream().filter(h -> first.equals(h.params.get("qrcode_id"))).count());

        // Tapping the mask fetches a second code. The wait ends when the server has issued it and
        // the mask is hidden again.
        views.mask.performClick();
        PageHost.await(() -> server.qrcodes.size() == 2 && views.mask.getVisibility() == View.GONE, 10_000);
        assertEquals(server.qrcodes.get(1), presenter().qrcodeInfo.qrcodeId);
    }

    @Test
    public void leavingBeforeSignInStopsThePolling() throws Exception {
        open();
        PageHost.await(() -> presenter().qrcodeInfo != null, 10_000);
        String id = presenter().qrcodeInfo.qrcodeId;
        // Waits for at least one poll so that polling has begun before the page is removed.
        PageHost.await(() -> server.hits.stream().anyMatch(h -> id.equals(h.params.get("qrcode_id"))), 10_000);
        page.removePage();
        PageHost.idle();
        // A poll already sent may still arrive.
        Thread.sleep(500);
        // The baseline count, taken after any poll already in flight has landed.
        long polls = server.hits.stream().filter(h -> id.equals(h.params.get("qrcode_id"))).count();
        // Two more poll periods pass without a poll.
        Thread.sleep(3_500);
        PageHost.idle();
        // The same count after the wait shows that polling stopped when the page was removed.
        assertEquals(polls, server.hits.stream().filter(h -> id.equals(h.params.get("qrcode_id"))).count());
    }

    @Test
    public void failedFirstRequestShowsRetryViewAndTapRetries() throws Exception {
        // The next request to the code endpoint gets a 500, which brings up the retry view.
        server.failNext("/ws/pp/qrcode/web/get", 500);
        open();
        PageHost.await(() -> views.emptyParent.getVisibility() == View.VISIBLE, 10_000);
        // The failed answer's connection goes back to the pool.
        ConnectionPool pool = ((OkHttpNetworkClient) NetworkClientProxy.SingletonHolder.instance.delegate).client.connectionPool();
        // The wait holds until every pooled connection is idle, so none is kept by the failed
        // answer.
        PageHost.await(() -> pool.connectionCount() == pool.idleConnectionCount(), 5_000);

        // Tapping the retry view requests a code again, and on success the view is hidden and a QR
        // image is set.
        views.emptyParent.performClick();
        PageHost.await(() -> presenter().qrcodeInfo != null, 10_000);
        assertEquals(View.GONE, views.emptyParent.getVisibility());
        assertNotNull(views.qrCode.getDrawable());
    }
}
