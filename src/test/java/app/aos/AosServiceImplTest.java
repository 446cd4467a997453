/*
 * Sends requests through the network that AosServiceImpl gives the engine, against a local stub
 * HTTP server, and records each callback in order. One test checks that a JSON POST gets header
 * and then success, with the response fields. Another checks that an HTTP error and a refused
 * connection each fail once with their own code. The last checks that cancelling twice gives a
 * single canceled callback. Each test gets a fresh server and network, and the server is stopped
 * afterwards.
 */
package app.aos;

import static com.amap.bundle.main.PageHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSON;
import com.autonavi.watch.jni.net.AosRequest;
import com.autonavi.watch.jni.net.AosResponse;
import com.autonavi.watch.jni.net.AosResponseCallback;
import com.autonavi.watch.jni.net.IAosNetwork;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.StubServer;

/** The engine's requests carried by AosServiceImpl: answer, failure codes, cancel. */
@RunWith(RobolectricTestRunner.class)
public class AosServiceImplTest {
    StubServer server;
    IAosNetwork network;

    /** Records what the engine would be told. */
    static class Recorder extends AosResponseCallback {
        /**
         * Thread-safe list, since callbacks may arrive on other threads while the test polls it.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        volatile AosResponse response;
        volatile int errorCode = -1;

        @Override
        public void onReceiveHeader(AosResponse response) {
            events.add("header");
        }

        @Override
        public void onSuccess(AosResponse response) {
            this.response = response;
            events.add("success");
        }

        @Override
        public void onFailed(AosResponse response, int errorCode) {
            this.response = response;
            this.errorCode = errorCode;
            events.add("failed");
        }

        @Override
        public void onCanceled(AosResponse response) {
            this.response = response;
            events.add("canceled");
        }
    }

    @Before
    public void setUp() {
        server = StubServer.start();
        network = new AosServiceImpl().createAosNetwork();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void jsonPostIsAnswered() throws Exception {
        AosRequest request = new AosRequest();
        request.url = server.url() + "/ws/watch/route";
        request.method = AosRequest.METHOD_POST;
        request.reqParamFormat = AosRequest.REQ_PARAM_URLENCODED_JSON;
        // The body is sent as URL-encoded JSON; the check on the server's first hit confirms it
        // carried an application/json Content-Type.
        request.body = "{\"start\":{\"x\":116.401,\"y\":39.912},\"end\":{\"x\":116.417,\"y\":39.926},\"type\":\"foot\"}"
                .getBytes(StandardCharsets.UTF_8);
        Recorder recorder = new Recorder();
        int id = network.send(request, recorder);
        // send returns at once and the answer comes later, so the test polls until success is
        // recorded.
        await(() -> recorder.events.contains("success"), 10_000);

        // The header callback must come before success, and nothing else may be recorded.
        assertEquals(Arrays.asList("header", "success"), recorder.events);
        assertEquals(id, recorder.response.requestId);
        assertEquals(request.url, recorder.response.url);
        assertEquals(200, recorder.response.statusCode);
        assertTrue(recorder.response.headers.get("content-type").startsWith("application/json"));
        // The stub's route answer carries a summary array with two entries.
        assertEquals(2, JSON.parseObject(new String(recorder.response.body, StandardCharsets.UTF_8)).getJSONArray("summary").size());
        assertTrue(server.hits.get(0).headers.getFirst("Content-Type").startsWith("application/json"));
    }

    @Test
    public void failuresCarryTheirCode() throws Exception {
        AosRequest request = new AosRequest();
        request.url = server.url() + "/ws/watch/route";
        // The stub answers the next request on this path with 503. The request sets no method, so
        // the check on the hit shows that the default is GET.
        server.failNext("/ws/watch/route", 503);
        Recorder httpError = new Recorder();
        network.send(request, httpError);
        // Binding a port and then closing it leaves a port with nothing listening, so a connection
        // to it is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        AosRequest refused = new AosRequest();
        refused.url = "http://127.0.0.1:" + closed.getLocalPort() + "/ws/watch/route";
        Recorder noConnection = new Recorder();
        network.send(refused, noConnection);
        // Both requests are in flight together; wait until each has a callback.
        await(() -> !httpError.events.isEmpty() && !noConnection.events.isEmpty(), 10_000);

        assertEquals("GET", server.hits.get(0).method);
        assertEquals(Arrays.asList("failed"), httpError.events);
        assertEquals(503, httpError.response.statusCode);
        // An HTTP error status maps to ERROR_UNKNOWN while the response still carries 503; a
        // refused connection maps to ERROR_NO_NET.
        assertEquals(AosResponseCallback.ERROR_UNKNOWN, httpError.errorCode);
        assertEquals(Arrays.asList("failed"), noConnection.events);
        assertEquals(AosResponseCallback.ERROR_NO_NET, noConnection.errorCode);
    }

    @Test
    public void cancelAnswersOnceWithCanceled() throws Exception {
        // The socket never accepts, so the request gets no answer and stays pending until it is
        // cancelled.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            AosRequest request = new AosRequest();
            request.url = "http://127.0.0.1:" + silent.getLocalPort() + "/ws/watch/route";
            Recorder recorder = new Recorder();
            int id = network.send(request, recorder);
            network.cancel(id);
            // A second cancel of the same id must not produce a second callback.
            network.cancel(id);
            // Gives any late or duplicate callback time to arrive before the events are checked.
            Thread.sleep(300);

            assertEquals(Arrays.asList("canceled"), recorder.events);
            assertEquals(id, recorder.response.requestId);
        }
    }
}
