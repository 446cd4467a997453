/*
 * Runs GET and POST requests through OkHttp asynchronously. get and post turn a request object
 * into an OkHttp Request and pass it to enqueue. enqueue rebuilds the shared OkHttpClient with a
 * fresh SessionCookieJar and the request's timeout, records the call under a random UUID and
 * returns that id for cancel. Results arrive on an OkHttp thread: network errors and non-2xx codes
 * go to callback.onFailure, and a 2xx body goes to onSuccess. Every response that reaches
 * onResponse with a callback set is then handed to each ResponseListener.
 */
package app.network;

import android.util.Log;

import app.core.WatchLogger2;
import app.network.request.BaseRequest;
import app.network.request.BodyRequest;
import app.network.request.PlainRequest;
import app.response.Response;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class OkHttpNetworkClient implements NetworkClient {

    /**
     * Filled by addResponseListener, which skips a listener already present by equals; read on
     * OkHttp threads after each callback.
     */
    public final List<ResponseListener> responseListeners = new ArrayList<>();
    /**
     * Maps the returned call id to its call so cancel can find it; entries are removed when the
     * call finishes. Dispatcher threads change it too, so it is synchronized.
     */
    public final Map<String, Call> pendingCalls = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Replaced by a rebuilt client on every enqueue; null until the first request.
     */
    public OkHttpClient client;
    /**
     * While this is null, SessionCookieJar saves nothing.
     */
    public NetworkObserver observer;

    @Override
    public String get(PlainRequest plainRequest, RequestCallback callback) {
        Request.Builder requestBuilder = new Request.Builder();
        // Only the URL is taken, and GET gets a null body because OkHttp rejects a body for that
        // method.
        requestBuilder.url(plainRequest.url);
        requestBuilder.method("GET", null);
        return enqueue(plainRequest, requestBuilder.build(), callback);
    }

    @Override
    public String post(BodyRequest request, RequestCallback callback) {
        // A null request fails at once with code -1 and a stack trace as data. It returns an empty
        // id that cancel cannot match, since real ids are UUIDs.
        if (request == null) {
            if (callback != null) {
                Response response = new Response();
                response.code = -1;
                response.data = Log.getStackTraceString(new RuntimeException("request is null"));
                callback.onFailure(request, response);
            }
            return "";
        }
        // Any format other than JSON, DEFAULT included, is sent as form-urlencoded.
        String contentType = request.format == BodyRequest.BodyFormat.JSON ? "application/json" : "application/x-www-form-urlencoded";
        MediaType mediaType = MediaType.get(contentType);
        // OkHttp requires a body for POST, so a missing body becomes zero bytes.
        byte[] body = request.body != null ? request.body : new byte[0];
        RequestBody requestBody = RequestBody.create(body, mediaType);
        Request.Builder okRequestBuilder = new Request.Builder();
        okRequestBuilder.url(request.url);
        okRequestBuilder.method("POST", requestBody);
        // Each header is validated and appended as name and trimmed value; the headers map must
        // hold no null value.
        for (Map.Entry<String, String> entry : request.headers.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            okRequestBuilder.addHeader(name, value);
        }
        return enqueue(request, okRequestBuilder.build(), callback);
    }

    public final String enqueue(BaseRequest request, Request okRequest, RequestCallback callback) {
        String TAG = "AwNetworkClientOkHttp";
        OkHttpClient.Builder clientBuilder;
        // newBuilder keeps the previous client's settings, dispatcher and connection pool, so
        // rebuilding per request still shares them.
        if (client == null) {
            clientBuilder = new OkHttpClient.Builder();
        } else {
            clientBuilder = client.newBuilder();
        }
        clientBuilder.cookieJar(new SessionCookieJar(this));
        // callTimeout bounds the whole call, from connecting to reading the body; with the default
        // timeoutMillis of 15000, the call fails after 15 seconds.
        clientBuilder.callTimeout(request.timeoutMillis, TimeUnit.MILLISECONDS);
        client = clientBuilder.build();
        Call realCall = client.newCall(okRequest);
        String callId = UUID.randomUUID().toString();
        Callback okCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors, timeouts and cancellation land here. The callback gets code -1,
                // the stack trace as data and the exception itself, but the response listeners are
                // not told.
                pendingCalls.remove(callId);
                WatchLogger2.info(TAG, "onFailure:" + call + ", " + e);
                if (callback != null) {
                    Response response = new Response();
                    response.code = -1;
                    response.data = Log.getStackTraceString(e);
                    response.error = e;
                    callback.onFailure(request, response);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                pendingCalls.remove(callId);
                WatchLogger2.info(TAG, "onResponse:" + call + ", " + response);
                // With no callback, the body is closed to free the connection, and the listeners
                // are skipped too.
                if (callback == null) {
                    response.close();
                    return;
                }
                Response serverResponse = new Response();
                // Header names are matched without case, as HTTP defines them.
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                Headers responseHeaders = response.headers();
                // Headers.get returns the last value for a name, so a repeated header, such as two
                // Set-Cookie lines, keeps only its last value.
                for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                    String name = responseHeaders.name(i);
                    String value = responseHeaders.get(name);
                    headers.put(name, value);
                }
                serverResponse.headers = headers;
                int responseCode = response.code();
                // Any status outside 200 to 299 is a failure; a 304, for example, reaches
                // onFailure with code 304 and the reason phrase as data.
                if (responseCode < 200 || responseCode > 299) {
                    serverResponse.code = responseCode;
                    serverResponse.data = response.message();
                    // The unread body is closed so the connection goes back to the pool.
                    response.close();
                    callback.onFailure(request, serverResponse);
                } else {
                    byte[] bodyBytes = null;
                    ResponseBody body = response.body();
                    if (body != null) {
                        long contentLength = body.contentLength();
                        // A byte array cannot hold more than Integer.MAX_VALUE bytes. The
                        // IOException leaves onResponse, so neither callback method nor the
                        // listeners run for that response.
                        if (contentLength > Integer.MAX_VALUE) {
                            throw new IOException("Cannot buffer entire body for content length: " + contentLength);
                        }
                        BufferedSource bodySource = body.source();
                        try {
                            // Reads until the stream ends; closing the source in finally releases
                            // the connection even when reading fails.
                            bodyBytes = bodySource.readByteArray();
                        } finally {
                            bodySource.close();
                        }
                        // -1 means the length was not declared, so only a declared length is
                        // compared with the bytes read.
                        if (contentLength != -1 && contentLength != bodyBytes.length) {
                            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + bodyBytes.length + ") disagree");
                        }
                        serverResponse.body = bodyBytes;
                        WatchLogger2.info(TAG, "mediaType:" + response.body().contentType());
                    }
                    if (bodyBytes != null) {
                        // Decoded with the platform default charset, whatever charset the response
                        // declares.
                        serverResponse.data = new String(bodyBytes);
                        serverResponse.code = responseCode;
                        callback.onSuccess(request, serverResponse);
                    } else {
                        serverResponse.code = responseCode;
                        serverResponse.data = Log.getStackTraceString(new RuntimeException("response.body is null"));
                        callback.onFailure(request, serverResponse);
                    }
                }
                // Runs after the callback, for success, non-2xx and bodyless responses alike.
                for (ResponseListener responseListener : responseListeners) {
                    responseListener.onResponse(serverResponse);
                }
            }
        };
        // Stored before enqueueing, so even a very fast completion finds the entry to remove.
        pendingCalls.put(callId, realCall);
        // runs the call now if the dispatcher has capacity, otherwise queues it
        realCall.enqueue(okCallback);
        WatchLogger2.info(TAG, "innerCall:" + callId);
        return callId;
    }

    @Override
    public void addResponseListener(ResponseListener responseListener) {
        if (!responseListeners.contains(responseListener)) {
            responseListeners.add(responseListener);
        }
    }

    @Override
    public void cancel(String requestId) {
        // Because the entry is removed first, a second cancel for the same id, or one for an
        // unknown or finished id, does nothing.
        Call call = pendingCalls.remove(requestId);
        // OkHttp then reports the cancelled call through onFailure, so the callback still hears
        // about it with code -1.
        if (call != null) call.cancel();
    }


    @Override
    public void setObserver(NetworkObserver observer) {
        this.observer = observer;
    }
}
