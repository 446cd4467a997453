/*
 * Runs when the detail page's location lookup finishes. With a valid fix it builds a PoiEtaRequest
 * from the current position to the shown POI and posts it through the shared NetworkClientProxy.
 * The parsed result goes back to the view's showEta through presenter.post. The request is wrapped
 * in a RequestTrackingListener, and its id is recorded in the presenter's repository. A failed or
 * invalid location leaves the page without an ETA.
 */
package app.poi.detail;

import com.amap.bundle.main.poi.model.PoiEtaResp;

import app.core.LonLat;
import app.core.WatchLogger2;
import app.network.NetworkClientProxy;
import app.network.request.BodyRequest;
import app.network.request.ValueCallback;
import app.poi.data.PoiEtaCallback;
import app.poi.data.PoiEtaRequest;
import app.poi.data.PoiItem;
import app.poi.data.PoiRepository;
import app.request.RequestTrackingListener;
import app.route.platform.LocationCallback;

public class PoiDetailLocationCallback implements LocationCallback {
    public final PoiDetailPresenter presenter;
    public final PoiItem poiItem;

    public PoiDetailLocationCallback(PoiDetailPresenter presenter, PoiItem poiItem) {
        this.presenter = presenter;
        this.poiItem = poiItem;
    }

    @Override
    public void onLocationFailed() {
    }

    @Override
    public void onLocationReceived(LonLat lonLat) {
        // An invalid fix is dropped without any message, unlike the list page, which closes
        // itself.
        if (!lonLat.isValid()) {
            return;
        }

        PoiRepository repository = presenter.repository;
        String startX = String.valueOf(lonLat.longitude);
        String startY = String.valueOf(lonLat.latitude);
        // The view update is handed to presenter.post. etaResp arrives as null when the request
        // fails.
        ValueCallback<PoiEtaResp> callback = etaResp -> presenter.post(() -> {
            presenter.view.showEta(etaResp);
        });

        // 请求步行/骑行到达时间
        PoiEtaRequest request = new PoiEtaRequest();
        request.startX = startX;
        request.startY = startY;
        request.endX = poiItem.longitude;
        request.endY = poiItem.latitude;
        WatchLogger2.info(PoiRepository.TAG, request.toString());
        BodyRequest bodyRequest = (BodyRequest) request.build();
        PoiEtaCallback etaCallback = new PoiEtaCallback(repository, callback);
        NetworkClientProxy proxy = NetworkClientProxy.SingletonHolder.instance;
        RequestTrackingListener trackingListener = new RequestTrackingListener(repository, etaCallback);
        synchronized (trackingListener) {
            String requestId = proxy.post(bodyRequest, trackingListener);
            trackingListener.requestId = requestId;
            // Keeping the id lets the presenter's destroyPage cancel this request via cancelAll.
            repository.pendingRequests.add(requestId);
        }
    }
}
