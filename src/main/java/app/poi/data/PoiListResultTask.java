/*
 * Runnable that hands a finished PoiItem list to a ValueCallback, so PoiListCallback can pass
 * delivery to ThreadUtils.runOnUiThread.
 */
package app.poi.data;

import java.util.List;

import app.network.request.ValueCallback;

public final class PoiListResultTask implements Runnable {
    public final ValueCallback callback;
    public final List poiList;

    public PoiListResultTask(final ValueCallback callback, final List poiList) {
        this.callback = callback;
        this.poiList = poiList;
    }

    @Override
    public final void run() {
        ValueCallback resultCallback = this.callback;
        List result = this.poiList;
        // With no callback, the list is discarded.
        if (resultCallback != null) {
            resultCallback.accept(result);
        }

    }
}
