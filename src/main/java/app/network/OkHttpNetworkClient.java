package app.network;

import android.util.Log;

import app.core.WatchLogger2;
import app.network.request.BaseRequest;
import app.network.request.BodyRequest;
import app.network.request.PlainRequest;
import app.response.Response;

import h.b0;
import h.d0;
import h.m;
import h.p;
import h.r;
import h.u;
import h.v;
import h.x;
import h.y;
import h.z;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Rebuilds the OkHttp client on each request to apply that request's timeout and cookie jar, while
 * carrying over the previous client's settings.
 */
public class OkHttpNetworkClient implements NetworkClient {

    public final List<ResponseListener> responseListeners = new ArrayList<>();
    /**
     * Maps the returned call id to its call so cancel can find it; entries are removed when the
     * call finishes.
     */
    public final Map<String, h.e_2> pendingCalls = new WeakHashMap<>();
    public v client;
    public NetworkObserver observer;

    @Override
    public String get(PlainRequest plainRequest, RequestCallback onResponseCallback) {
        y.a requestBuilder = new y.a();
        requestBuilder.d(plainRequest.url);
        requestBuilder.c("GET", null);
        return execute2(plainRequest, requestBuilder.a(), onResponseCallback);
    }

    @Override
    public String post(BodyRequest request, RequestCallback callback) {
        // A null request is reported to the callback as code -1 rather than thrown, and the empty
        // string is returned as the call id.
        if (request == null) {
            if (callback != null) {
                Response response = new Response();
                response.code = -1;
                response.data = Log.getStackTraceString(new RuntimeException("request is null"));
                callback.onFailure(request, response);
            }
            return "";
        }
        // Anything not JSON is sent as form-urlencoded.
        String contentType = request.format == BodyRequest.BodyFormat.JSON ? "application/json" : "application/x-www-form-urlencoded";
        u mediaType = u.a(contentType);
        // A null body is sent as zero bytes, so POST always carries a body.
        byte[] body = request.body != null ? request.body : new byte[0];
        int length = body.length;
        // checks offset and byte count of the body slice
        h.g0.c_2.d(body.length, 0, length);
        z requestBody = new z(mediaType, length, body, 0);
        y.a okRequestBuilder = new y.a();
        okRequestBuilder.d(request.url);
        okRequestBuilder.c("POST", requestBody);
        // Each header is both validated by b and appended as name and trimmed value; the headers
        // map must hold no null value.
        for (Map.Entry<String, String> entry : request.headers.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            r.a headersBuilder = okRequestBuilder.c;
            headersBuilder.b(name, value);
            headersBuilder.a_4.add(name);
            headersBuilder.a_4.add(value.trim());
        }
        return execute2(request, okRequestBuilder.a(), callback);
    }

    /**
     * Starts the request asynchronously and returns a random call id that cancel accepts until the
     * call completes.
     */
    public final String execute2(BaseRequest request, y okRequest, RequestCallback callback) {
        String TAG = "AwNetworkClientOkHttp";
        v.b_2 clientBuilder;
        if (client == null) {
            clientBuilder = new v.b_2();
        } else {
            clientBuilder = new v.b_2(client);
        }
        clientBuilder.i = new SessionCookieJar(this);
        // Only the call timeout is set from the request, for example 15000 ms by default.
        clientBuilder.x = h.g0.c_2.c("timeout", request.timeoutMillis, TimeUnit.MILLISECONDS);
        client = new v(clientBuilder);
        x realCall = new x(client, okRequest, false);
        realCall.g = ((p) client.k).a;
        // The id is created before the callback so both outcomes can drop their own pendingCalls
        // entry.
        String callId = UUID.randomUUID().toString();
        h.f_2 okCallback = new h.f_2() {
            @Override
            public void a(h.e_2 call, IOException e) {
                pendingCalls.remove(callId);
                WatchLogger2.info(TAG, "onFailure:" + call + ", " + e);
                if (callback != null) {
                    Response response = new Response();
                    response.code = -1;
                    response.data = Log.getStackTraceString(e);
                    callback.onFailure(request, response);
                }
            }

            @Override
            public void b(h.e_2 call, b0 response) throws IOException {
                pendingCalls.remove(callId);
                WatchLogger2.info(TAG, "onResponse:" + call + ", " + response);
                if (callback == null) return;
                Response serverResponse = new Response();
                Map<String, String> headers = new HashMap<>();
                r headers1 = response.j;
                for (int i = 0, size = headers1.d(); i < size; i++) {
                    String name = headers1.b(i);
                    String value = headers1.a(name);
                    headers.put(name, value);
                }
                serverResponse.headers = headers;
                int responseCode = response.g;
                if (responseCode < 200 || responseCode > 299) {
                    serverResponse.code = responseCode;
                    serverResponse.data = response.h_4;
                    callback.onFailure(request, serverResponse);
                } else {
                    byte[] bodyBytes = null;
                    d0 body = response.k;
                    if (body != null) {
                        long contentLength = body.b();
                        // A length above Integer.MAX_VALUE cannot fit in a byte array, so the body
                        // is refused before reading.
                        if (contentLength > Integer.MAX_VALUE) {
                            throw new IOException("Cannot buffer entire body for content length: " + contentLength);
                        }
                        i.g_2 bodySource = body.g();
                        try {
                            bodyBytes = bodySource.P();
                        } finally {
                            h.g0.c_2.e(bodySource);
                        }
                        // -1 means the length was unknown, so only a known length is compared
                        // against the bytes read.
                        if (contentLength != -1 && contentLength != bodyBytes.length) {
                            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + bodyBytes.length + ") disagree");
                        }
                        serverResponse.body = bodyBytes;
                        WatchLogger2.info(TAG, "mediaType:" + response.k.e());
                    }
                    if (bodyBytes != null) {
                        serverResponse.data = new String(bodyBytes);
                        serverResponse.code = responseCode;
                        callback.onSuccess(request, serverResponse);
                    } else {
                        serverResponse.code = responseCode;
                        serverResponse.data = Log.getStackTraceString(new RuntimeException("response.body is null"));
                        callback.onFailure(request, serverResponse);
                    }
                }
                // Listeners see every response that reaches here, success or HTTP failure, but not
                // transport failures or responses with no callback.
                for (ResponseListener responseListener : responseListeners) {
                    responseListener.onResponse(serverResponse);
                }
            }
        };
        // A call may be enqueued only once; the flag is set under the call's lock.
        synchronized (realCall) {
            if (realCall.j) {
                throw new IllegalStateException("Already Executed");
            }
            realCall.j = true;
        }
        realCall.f.d_4 = h.g0.i.e_2.a_4.h("response.body().close()");
        if (realCall.g == null) {
            throw new NullPointerException();
        }
        m dispatcher = realCall.a_4.a_4;
        x.a asyncCall = realCall.new a(okCallback);
        // runs the call now if the dispatcher has capacity, otherwise queues it
        synchronized (dispatcher) {
            if (dispatcher.e.size() < dispatcher.a && dispatcher.d(asyncCall) < dispatcher.b) {
                dispatcher.e.add(asyncCall);
                dispatcher.a().execute(asyncCall);
            } else {
                dispatcher.d.add(asyncCall);
            }
        }
        // Stored after enqueueing, so a very fast completion may remove before this put and leave
        // an entry behind.
        pendingCalls.put(callId, realCall);
        WatchLogger2.info(TAG, "innerCall:" + callId);
        return callId;
    }

    @Override
    public void addResponseListener(ResponseListener responseListener) {
        // Adding the same listener twice has no effect.
        if (!responseListeners.contains(responseListener)) {
            responseListeners.add(responseListener);
        }
    }

    @Override
    public void cancel(String requestId) {
        // Unknown or finished ids are ignored.
        h.e_2 call = pendingCalls.remove(requestId);
        if (call != null) call.cancel();
    }


    @Override
    public void setObserver(NetworkObserver observer) {
        this.observer = observer;
    }
}
