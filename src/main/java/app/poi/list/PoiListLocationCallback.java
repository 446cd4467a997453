/*
 * Continues the list page once the location lookup ends. A failure or an invalid fix closes the
 * page, and an invalid fix also shows a toast. A valid fix sends a PoiInfoRequest for the keyword
 * around the current position. The response comes back through PoiListCallback and presenter.post.
 * A null or empty list closes the page, while results save the keyword to search history, end
 * loading and show the list. The request id is recorded in the repository so destroyPage can
 * cancel it.
 */
package app.poi.list;

import com.amap.bundle.main.home.HistoryInfo;

import java.util.List;

import app.core.LonLat;
import app.core.WatchLogger2;
import app.history.HistoryRepository;
import app.network.NetworkClientProxy;
import app.network.request.BodyRequest;
import app.network.request.ValueCallback;
import app.poi.data.PoiInfoRequest;
import app.poi.data.PoiItem;
import app.poi.data.PoiListCallback;
import app.poi.data.PoiRepository;
import app.request.RequestTrackingListener;
import app.route.platform.LocationCallback;
import app.util.AppUtils;

public class PoiListLocationCallback implements LocationCallback {
    public final PoiListPresenter presenter;
    public final String keyword;

    public PoiListLocationCallback(PoiListPresenter presenter,String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onLocationFailed() {
        // Without a location no search can run, so the page closes, with no toast on this path.
        presenter.view.removePage();
    }

    @Override
    public void onLocationReceived(LonLat lonLat) {
        WatchLogger2.info("PoiListPresenter", "currentLocation:" + lonLat);
        if (!lonLat.isValid()) {
            presenter.view.removePage();
            AppUtils.showToast(presenter.view.getContext(), "\u8bf7\u5f00\u542f\u5b9a\u4f4d",true);
            return;
        }

        PoiRepository repository = presenter.repository;
        String longitude = String.valueOf(lonLat.longitude);
        String latitude = String.valueOf(lonLat.latitude);
        ValueCallback<List<PoiItem>> callback = list -> presenter.post(() -> {
                    // Null covers failed requests, missing lists and parse errors from
                    // PoiListCallback, so each of them closes the page just like zero results.
                    if (list == null || list.size() == 0) {
                        presenter.view.removePage();
                    } else {
                        //保存搜索历史
                        HistoryInfo info = new HistoryInfo(keyword);
                        HistoryRepository.getInstance().addHistory(info);
                        presenter.view.dismissLoading();
                        presenter.view.showPoiList(list);
                        WatchLogger2.info("PoiListPresenter", list.toString());
                    }
                });

        WatchLogger2.info(PoiRepository.TAG, "requestPoiList:" + keyword + "," + longitude + "|" + latitude);
        PoiInfoRequest request = new PoiInfoRequest();
        request.keywords = keyword;
        request.latitude = latitude;
        request.longitude = longitude;
        BodyRequest bodyRequest = (BodyRequest) request.build();
        PoiListCallback listCallback = new PoiListCallback(repository, callback);
        NetworkClientProxy proxy = NetworkClientProxy.SingletonHolder.instance;
        RequestTrackingListener trackingListener = new RequestTrackingListener(repository, listCallback);
        synchronized (trackingListener) {
            String requestId = proxy.post(bodyRequest, trackingListener);
            trackingListener.requestId = requestId;
            // Kept so PoiListPresenter.destroyPage can cancel it.
            repository.pendingRequests.add(requestId);
        }
    }
}
