/*
 * Contract for an HTTP client whose get and post take a callback and return a string id that
 * cancel accepts back.
 */
package app.network;

import app.network.request.BodyRequest;
import app.network.request.PlainRequest;

public interface NetworkClient {

    void addResponseListener(ResponseListener responseListener);

    void cancel(String requestId);

    String get(PlainRequest plainRequest, RequestCallback callback);

    String post(BodyRequest bodyRequest, RequestCallback callback);

    void setObserver(NetworkObserver observer);

}
