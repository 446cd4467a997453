/*
 * Called with each Response that OkHttpNetworkClient builds in onResponse after the callback.
 */
package app.network;

import app.response.Response;

public interface ResponseListener {

    void onResponse(Response response);

}
