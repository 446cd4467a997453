/*
 * Request callback that only logs the outcome of a statistics request, with the response, under
 * the "Statistician" tag.
 */
package app.stats;

import app.core.WatchLogger2;
import app.network.RequestCallback;
import app.network.request.BaseRequest;
import app.response.Response;

public final class StatsCallback implements RequestCallback {

    @Override
    public void onFailure(BaseRequest request, Response response) {
        WatchLogger2.info("Statistician", "onFail:" + response);
    }

    @Override
    public void onSuccess(BaseRequest request, Response response) {
        WatchLogger2.info("Statistician", "onSuccess:" + response);
    }
}
