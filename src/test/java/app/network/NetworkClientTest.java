package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.bundle.NetworkLauncher;

import app.core.ConfigLoader;
import app.login.data.GetQrcodeRequest;
import app.login.data.LoginQrcodeCallback;
import app.login.data.LoginQrcodeRequest;
import app.login.data.LoginRepository;
import app.login.data.LoginResult;
import app.login.data.LoginStatusCallback;
import app.login.data.QrcodeInfo;
import app.login.data.QrcodeStatusCallback;
import app.login.data.ScanQrcodeRequest;
import app.network.request.BaseRequest;
import app.network.request.PlainRequest;
import app.request.RequestTrackingListener;
import app.response.Response;
import app.storage.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** The app's requests against the stand-in server: POI search, ETA, QR login, failures. */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ConfigLoader.getInstance().config.put("aos_url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until done holds (at most 10 s). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void qrLoginFillsTheCodeAndKeepsTheSession() {
        NetworkClientProxy.SingletonHolder.instance.setObserver(new NetworkLauncher.AdiuListener());
        LoginRepository repository = new LoginRepository();
        AtomicReference<QrcodeInfo> code = new AtomicReference<>();
        repository.sendRequest((PlainRequest) new GetQrcodeRequest().build(), new LoginQrcodeCallback(repository, code::set));
        await(() -> code.get() != null);
        assertEquals(server.qrcodes.get(0), code.get().qrcodeId);
        assertNotNull(code.get().qrcodeImage);

        ScanQrcodeRequest scan = new ScanQrcodeRequest();
        scan.qrcodeId = code.get().qrcodeId;
        List<Boolean> scanned = new CopyOnWriteArrayList<>();
        repository.sendRequest((PlainRequest) scan.build(), new QrcodeStatusCallback(repository, scanned::add));
        await(() -> scanned.size() == 1);
        server.confirm(code.get().qrcodeId);
        repository.sendRequest((PlainRequest) scan.build(), new QrcodeStatusCallback(repository, scanned::add));
        await(() -> scanned.size() == 2);
        assertFalse(scanned.get(0));
        assertTrue(scanned.get(1));

        LoginQrcodeRequest login = new LoginQrcodeRequest();
        login.qrcodeId = code.get().qrcodeId;
        AtomicReference<LoginResult> result = new AtomicReference<>();
        repository.sendRequest((PlainRequest) login.build(), new LoginStatusCallback(repository, result::set));
        await(() -> result.get() != null);
        assertEquals(Integer.valueOf(1), result.get().code);
        assertEquals(server.session(code.get().qrcodeId), Prefs.getInstance().getString("login_session_id", ""));
    }

    @Test
    public void errorStatusAndDroppedConnectionFail() {
        List<Response> failures = new CopyOnWriteArrayList<>();
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onFailure(BaseRequest request, Response response) {
                failures.add(response);
            }

            @Override
            public void onSuccess(BaseRequest request, Response response) {
                throw new AssertionError("unexpected success: " + response);
            }
        };
        LoginRepository repository = new LoginRepository();
        ScanQrcodeRequest request = new ScanQrcodeRequest();
        request.qrcodeId = "x";
        server.failNext("/ws/pp/qrcode/web/scan", 500);
        repository.sendRequest((PlainRequest) request.build(), callback);
        await(() -> failures.size() == 1);
        // OkHttp retries a dropped pooled connection on a fresh one, so the retries are dropped too.
        for (int i = 0; i < 3; i++) {
            server.failNext("/ws/pp/qrcode/web/scan", StubServer.DROP);
        }
        repository.sendRequest((PlainRequest) request.build(), callback);
        await(() -> failures.size() == 2);

        assertEquals(500, failures.get(0).code);
        assertEquals(-1, failures.get(1).code);
        assertNotNull(failures.get(1).error);
    }
}
