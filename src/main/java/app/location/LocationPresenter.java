/*
 * Presenter for LocationView that passes the view to the base presenter and adds no members of its
 * own.
 */
package app.location;

import com.amap.bundle.watchframe.pageframework.base.BasePresenter;
import com.amap.bundle.watchframe.pageframework.base.ViewLifecycle;

public class LocationPresenter extends BasePresenter<LocationView>
        implements ViewLifecycle {


    public LocationPresenter(LocationView view) {
        super(view);
    }

}
