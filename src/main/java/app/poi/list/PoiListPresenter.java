/*
 * Starts the POI search page. It reads the keyword from 'poi_name', and if there is no network it
 * shows a toast and closes the page. Otherwise it shows loading and requests the location, which
 * PoiListLocationCallback turns into a search. destroyPage cancels the requests recorded in the
 * repository.
 */
package app.poi.list;

import android.os.Bundle;
import android.view.View;

import app.core.WatchLogger2;
import com.amap.bundle.watchframe.pageframework.base.BasePresenter;
import com.amap.bundle.watchframe.pageframework.base.ViewLifecycle;

import app.poi.data.PoiRepository;
import app.res.StringRes;
import app.util.AppUtils;

public class PoiListPresenter extends BasePresenter<PoiListView> implements ViewLifecycle {

    public final PoiRepository repository = new PoiRepository();

    public PoiListPresenter(PoiListView view) {
        super(view);
    }

    @Override
    public void setupView(View rootView) {
        Bundle args = view.getArguments();

        // args is used without a null check, so the page must be opened with arguments.
        String keyword = args.getString("poi_name");

        if (!AppUtils.isNetworkAvailable(view.getContext())) {
            AppUtils.showToastRes(view.getContext(), StringRes.network_tips_unavailable);
            // Posted: the page is still being added, and the stack cannot pop inside that step.
            post(view::removePage);
            return;
        }

        view.showLoading();
        WatchLogger2.info("PoiListPresenter", "triggerRequest:" + keyword);
        //位置获取
        AppUtils.requestLocation(view, new PoiListLocationCallback(this, keyword), true);
    }

    @Override
    public void destroyPage() {
        repository.cancelAll();
    }
}
