/*
 * Forwards every NetworkClient call unchanged to one OkHttpNetworkClient that it creates itself,
 * so all callers share that client's listeners, pending calls and observer. The private
 * constructor leaves SingletonHolder.instance as the way to get it from outside.
 */
package app.network;

import app.network.request.BodyRequest;
import app.network.request.PlainRequest;

public class NetworkClientProxy implements NetworkClient {

    public final NetworkClient delegate = new OkHttpNetworkClient();

    @Override
    public void addResponseListener(ResponseListener responseListener) {
        delegate.addResponseListener(responseListener);
    }

    @Override
    public void cancel(String requestId) {
        delegate.cancel(requestId);
    }

    @Override
    public String get(PlainRequest plainRequest, RequestCallback callback) {
        return delegate.get(plainRequest, callback);
    }

    @Override
    public String post(BodyRequest bodyRequest, RequestCallback callback) {
        return delegate.post(bodyRequest, callback);
    }

    @Override
    public void setObserver(NetworkObserver observer) {
        delegate.setObserver(observer);
    }

    private NetworkClientProxy() {
    }

    public static class SingletonHolder {
        /**
         * Made when SingletonHolder is first used; the JVM runs that class initialization once,
         * even with several threads.
         */
        public static NetworkClientProxy instance = new NetworkClientProxy();
    }
}
