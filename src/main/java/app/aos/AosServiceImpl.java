/*
 * Implements the engine's network service by turning each engine request into a call on the app's
 * shared network client. AosNetwork numbers each request and keeps it in a concurrent map, and
 * AosCall is the client's callback for that request. The client's success or failure answer, or a
 * cancel from the engine, removes the entry from the map. Only the side that removes it reports to
 * the engine, so each request gets exactly one of success, failure or cancelled.
 */
package app.aos;

import app.network.NetworkClientProxy;
import app.network.RequestCallback;
import app.network.request.AosBodyRequestBuilder;
import app.network.request.AosPlainRequestBuilder;
import app.network.request.BaseRequest;
import app.network.request.BodyRequest;
import app.network.request.PlainRequest;
import app.response.Response;

import com.autonavi.watch.jni.net.AosRequest;
import com.autonavi.watch.jni.net.AosResponse;
import com.autonavi.watch.jni.net.AosResponseCallback;
import com.autonavi.watch.jni.net.IAosNetwork;
import com.autonavi.watch.jni.net.IAosService;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The engine's network service: each request goes out over the app's network client and is
 * answered through the engine's callback.
 */
public class AosServiceImpl implements IAosService {

    @Override
    public IAosNetwork createAosNetwork() {
        // Each call returns a new AosNetwork with its own id counter and call map, so ids are
        // unique only within one network.
        return new AosNetwork();
    }

    public static class AosNetwork implements IAosNetwork {
        /**
         * incrementAndGet makes the first id 1, then 2, 3 and so on, and it stays unique when
         * several threads send at once.
         */
        public final AtomicInteger lastId = new AtomicInteger();
        /**
         * Calls not yet answered or cancelled; whoever removes a call answers it, so each gets one
         * answer.
         */
        public final Map<Integer, AosCall> calls = new ConcurrentHashMap<>();

        @Override
        public int send(AosRequest request, AosResponseCallback callback) {
            // The call keeps the engine's request and callback, so whichever path answers it later
            // can build the response and reach the engine.
            AosCall call = new AosCall(this, lastId.incrementAndGet(), request, callback);
            // The call is registered before the client is asked to send it. An answer that arrives
            // right away on another thread then finds the entry; registered later, that answer
            // would be dropped.
            calls.put(call.requestId, call);
            if (request.method == AosRequest.METHOD_POST) {
                AosBodyRequestBuilder builder = new AosBodyRequestBuilder(request);
                builder.bodyBytes = request.body;
                if (request.reqParamFormat == AosRequest.REQ_PARAM_URLENCODED_JSON) {
                    // Any other parameter format keeps the builder's default body format.
                    builder.format = BodyRequest.BodyFormat.JSON;
                }
                builder.timeoutMillis = request.timeout;
                // The client's id for this call is kept so that cancel(requestId) can stop the
                // transfer on the client.
                call.callId = NetworkClientProxy.SingletonHolder.instance.post((BodyRequest) builder.build(), call);
            } else {
                // HEAD goes out as GET.
                AosPlainRequestBuilder builder = new AosPlainRequestBuilder(request);
                builder.timeoutMillis = request.timeout;
                call.callId = NetworkClientProxy.SingletonHolder.instance.get((PlainRequest) builder.build(), call);
            }
            // The engine sees only this id; the client's callId never leaves this class.
            return call.requestId;
        }

        @Override
        public void cancel(int requestId) {
            // Removing first means a success or failure that arrives afterwards finds nothing and
            // returns, so onCanceled is the only answer.
            AosCall call = calls.remove(requestId);
            if (call != null) {
                NetworkClientProxy.SingletonHolder.instance.cancel(call.callId);
                // The cancelled response carries only url and requestId; status, headers and body
                // keep AosResponse's defaults.
                call.callback.onCanceled(call.newResponse(null));
            }
        }
    }

    public static class AosCall implements RequestCallback {
        public final AosNetwork network;
        public final int requestId;
        public final AosRequest request;
        public final AosResponseCallback callback;
        public String callId;

        public AosCall(AosNetwork network, int requestId, AosRequest request, AosResponseCallback callback) {
            this.network = network;
            this.requestId = requestId;
            this.request = request;
            this.callback = callback;
        }

        /**
         * With a null response, as on cancel, only url and requestId are filled.
         */
        public AosResponse newResponse(Response response) {
            AosResponse aosResponse = new AosResponse();
            aosResponse.url = request.url;
            aosResponse.requestId = requestId;
            if (response != null) {
                aosResponse.statusCode = response.code;
                aosResponse.headers = response.headers;
                aosResponse.body = response.body;
            }
            return aosResponse;
        }

        @Override
        public void onSuccess(BaseRequest baseRequest, Response response) {
            // A null here means cancel already answered this request, so the late result is
            // dropped.
            if (network.calls.remove(requestId) == null) {
                return;
            }
            AosResponse aosResponse = newResponse(response);
            // The engine is given the header callback and then the success callback, both with the
            // same response object.
            callback.onReceiveHeader(aosResponse);
            callback.onSuccess(aosResponse);
        }

        /**
         * An HTTP error status keeps its status code and headers; a transport error has code -1.
         */
        @Override
        public void onFailure(BaseRequest baseRequest, Response response) {
            if (network.calls.remove(requestId) == null) {
                return;
            }
            // Example: an UnknownHostException maps to ERROR_DNS_TIMEOUT. A
            // SocketTimeoutException, which is an InterruptedIOException, maps to
            // ERROR_CONNECT_TIMEOUT. Any error type not listed keeps ERROR_UNKNOWN.
            int errorCode = AosResponseCallback.ERROR_UNKNOWN;
            if (response.error instanceof UnknownHostException) {
                errorCode = AosResponseCallback.ERROR_DNS_TIMEOUT;
            } else if (response.error instanceof InterruptedIOException) {
                errorCode = AosResponseCallback.ERROR_CONNECT_TIMEOUT;
            } else if (response.error instanceof ConnectException) {
                errorCode = AosResponseCallback.ERROR_NO_NET;
            }
            callback.onFailed(newResponse(response), errorCode);
        }
    }
}
