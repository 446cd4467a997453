/*
 * Runs NetworkLauncher against a local stub server set as the aos_url host. One test checks that
 * the device id is fetched, stored in Prefs and then loaded back from Prefs. The other sends QR
 * scan requests whose answers the server patches, and checks the effect of each server code: a
 * cleared session, a login broadcast, a toast with the server's words, or an upgrade toast.
 */
package com.amap.bundle;

import static com.amap.bundle.main.PageHost.await;
import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.NetworkParams;
import app.core.AppHolder;
import app.core.ConfigLoader;
import app.login.data.LoginRepository;
import app.login.data.ScanQrcodeRequest;
import app.network.request.PlainRequest;
import app.storage.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.StubServer;

/** What NetworkLauncher sets up: the device id and the server-code interceptor. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLauncherTest {
    static final String SCAN = "/ws/pp/qrcode/web/scan";
    StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ConfigLoader.getInstance().config.put("aos_url", server.url());
        // Starts with no stored or cached id, so the first run must fetch one.
        Prefs.getInstance().putString("network_adiu", "");
        NetworkParams.adiu = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void adiuIsFetchedOnceThenReadFromPrefs() throws Exception {
        NetworkLauncher launcher = new NetworkLauncher();
        launcher.run();
        await(() -> NetworkParams.adiu != null, 10_000);
        String adiu = NetworkParams.adiu;
        assertEquals(adiu, Prefs.getInstance().getString("network_adiu", ""));

        NetworkParams.adiu = null;
        // Called directly, it takes the id from Prefs at once, with no wait.
        launcher.loadAdiu();
        assertEquals(adiu, NetworkParams.adiu);
    }

    @Test
    public void interceptorActsOnServerCodes() throws Exception {
        // Run first, to install the interceptor on the request path.
        new NetworkLauncher().run();
        List<Intent> logins = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(AppHolder.application).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                logins.add(intent);
            }
        }, new IntentFilter("app_login"));
        // A session for code 14 to clear.
        Prefs.getInstance().putString("login_session_id", "s1");

        server.patchNext(SCAN, "code", 14);
        scan();
        await(() -> Prefs.getInstance().getString("login_session_id", "").isEmpty(), 10_000);
        server.patchNext(SCAN, "code_s", 419);
        scan();
        await(() -> !logins.isEmpty(), 10_000);
        // With code_s 403, the toast shows the s_word text from the answer.
        server.patchNext(SCAN, "code_s", 403, "s_word", "请稍后再试");
        scan();
        await(() -> "请稍后再试".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // An HTTP 419 with the force_upgrade Block-Code header gives the upgrade toast.
        server.failNext(SCAN, 419, "Block-Code", "force_upgrade");
        scan();
        await(() -> "请更新最新版本".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    void scan() {
        ScanQrcodeRequest request = new ScanQrcodeRequest();
        request.qrcodeId = "x";
        // Built as a PlainRequest and sent with no callback, so only the interceptor's effects are
        // seen.
        new LoginRepository().sendRequest((PlainRequest) request.build(), null);
    }
}
