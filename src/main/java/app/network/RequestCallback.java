/*
 * Receives the finished request and a filled Response; failures carry code -1 or the HTTP status.
 */
package app.network;

import app.network.request.BaseRequest;
import app.response.Response;

public interface RequestCallback {

    void onFailure(BaseRequest baseRequest, Response response);

    void onSuccess(BaseRequest baseRequest, Response response);

}
