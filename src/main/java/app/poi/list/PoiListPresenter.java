package app.poi.list;

import android.os.Bundle;
import android.view.View;

import c.x.x;

import app.core.WatchLogger2;
import app.mvp.BaseListPresenter;
import app.mvp.ListLifecycle;
import app.poi.data.PoiRepository;
import app.res.StringRes;

/**
 * Starts a keyword search around the current location when the list page opens.
 */
public class PoiListPresenter extends BaseListPresenter<PoiListView> implements ListLifecycle {

    public final PoiRepository repository = new PoiRepository();

    public PoiListPresenter(PoiListView view) {
        super(view);
    }

    @Override
    public void onViewCreated(View rootView) {
        Bundle args = view.getArguments();

        // Arguments are read without a null check, unlike the detail page.
        String keyword = args.getString("poi_name");

        // Without a network the page shows a tip and closes before any location lookup.
        if (!x.e0(view.getContext())) {
            x.H0(view.getContext(), StringRes.network_tips_unavailable);
            view.finish();
            return;
        }

        view.showLoading();
        WatchLogger2.info("PoiListPresenter", "triggerRequest:" + keyword);
        //位置获取
        x.x0(view, new PoiListLocationCallback(this, keyword), true);
    }

    @Override
    public void onDestroy() {
        // Cancels outstanding search requests tied to this page.
        repository.cancelAll();
    }
}
