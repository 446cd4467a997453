/*
 * Network callback for an ETA request. On success it parses the response body into a PoiEtaResp
 * and passes it to the wrapped ValueCallback through ThreadUtils.runOnUiThread, wrapped in a
 * PoiEtaResultTask. On failure it logs the response and passes null straight to the callback.
 */
package app.poi.data;

import com.amap.bundle.main.poi.model.PoiEtaResp;

import app.system.ThreadUtils;
import app.core.WatchLogger2;
import app.network.RequestCallback;
import app.network.request.BaseRequest;
import app.network.request.ValueCallback;
import app.response.Response;

import com.alibaba.fastjson.JSON;

public class PoiEtaCallback implements RequestCallback {
    /**
     * May be null; the failure path checks it here, and the success path checks it inside
     * PoiEtaResultTask.
     */
    public final ValueCallback callback;

    public PoiEtaCallback(final PoiRepository repository, final ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(final BaseRequest request, final Response response) {
        WatchLogger2.error(PoiRepository.TAG, "onFailed: ".concat(String.valueOf(response)));
        ValueCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.accept((Object) null);
        }

    }

    @Override
    public void onSuccess(final BaseRequest request, final Response response) {
        WatchLogger2.info(PoiRepository.TAG, "onSuccess:" + response.data);
        PoiEtaResp etaResp = JSON.parseObject(response.data, PoiEtaResp.class);
        ValueCallback resultCallback = this.callback;
        ThreadUtils.runOnUiThread(new PoiEtaResultTask(resultCallback, etaResp));
    }
}
