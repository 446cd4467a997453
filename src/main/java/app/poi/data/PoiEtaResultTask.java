/*
 * Runnable that carries a parsed PoiEtaResp to a ValueCallback, so PoiEtaCallback can hand
 * delivery to ThreadUtils.runOnUiThread.
 */
package app.poi.data;

import com.amap.bundle.main.poi.model.PoiEtaResp;

import app.network.request.ValueCallback;

public final class PoiEtaResultTask implements Runnable {
    public final ValueCallback callback;
    public final PoiEtaResp etaResp;

    public PoiEtaResultTask(final ValueCallback callback, final PoiEtaResp etaResp) {
        this.callback = callback;
        this.etaResp = etaResp;
    }

    @Override
    public final void run() {
        ValueCallback resultCallback = this.callback;
        PoiEtaResp result = this.etaResp;
        // A null callback drops the result, but a null etaResp is still passed on.
        if (resultCallback != null) {
            resultCallback.accept(result);
        }

    }
}
