/*
 * Network callback for the keyword search. On success it parses the body into a PoiListResp,
 * copies each entry into a PoiItem, and passes the list to the wrapped ValueCallback through
 * ThreadUtils.runOnUiThread inside a PoiListResultTask. A response with no list also delivers null
 * through ThreadUtils.runOnUiThread. A parse error or a failed request delivers null directly.
 * PoiListLocationCallback treats null and an empty list alike by closing the page.
 */
package app.poi.data;

import com.amap.bundle.main.poi.model.PoiListItemResp;
import com.amap.bundle.main.poi.model.PoiListResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.system.ThreadUtils;
import app.core.WatchLogger2;
import app.network.RequestCallback;
import app.network.request.BaseRequest;
import app.network.request.ValueCallback;
import app.response.Response;

import com.alibaba.fastjson.JSON;

public class PoiListCallback implements RequestCallback {
    /**
     * May be null; every delivery path checks it before calling.
     */
    public final ValueCallback callback;

    public PoiListCallback(final PoiRepository repository,final ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(final BaseRequest request, final Response response) {
        WatchLogger2.info(PoiRepository.TAG, "onFail:".concat(String.valueOf(response)));
        ValueCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.accept((Object) null);
        }

    }

    @Override
    public void onSuccess(final BaseRequest request, final Response response) {
        WatchLogger2.info(PoiRepository.TAG, "onSuccess:".concat(String.valueOf(response.data)));

        // Any exception during parsing or copying lands in the catch below, so the consumer still
        // hears back, with null.
        try {
            PoiListResp resp = JSON.parseObject(response.data, PoiListResp.class);
            // A body without a poi list takes the else branch and delivers null rather than an
            // empty list.
            if (resp != null && resp.poiList != null) {
                Iterator iterator = resp.poiList.iterator();
                List<PoiItem> poiItems = new ArrayList();

                // Copies entries in response order. Each field is assigned as a string, with no
                // conversion.
                while (iterator.hasNext()) {
                    PoiListItemResp itemResp = (PoiListItemResp) iterator.next();
                    PoiItem item = new PoiItem();
                    item.id = itemResp.id;
                    item.name = itemResp.name;
                    item.distance = itemResp.distance;
                    item.address = itemResp.address;
                    item.longitude = itemResp.longitude;
                    item.latitude = itemResp.latitude;
                    item.id = itemResp.id;

                    poiItems.add(item);
                }

                ValueCallback resultCallback = this.callback;
                ThreadUtils.runOnUiThread(new PoiListResultTask(resultCallback, poiItems));
            } else {
                ValueCallback emptyCallback = this.callback;
                ThreadUtils.runOnUiThread(() -> {
                    if (emptyCallback != null) {
                        emptyCallback.accept((Object) null);
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ValueCallback errorCallback = this.callback;
            if (errorCallback != null) {
                errorCallback.accept((Object) null);
            }
        }

    }
}
