package app.location;

import app.watch.core.ui.mvp.base.BasePresenter;
import app.watch.core.ui.mvp.base.ViewLifecycle;

/**
 * Holds the location view through the base presenter and adds no behaviour of its own.
 */
public class LocationPresenter extends BasePresenter<LocationView>
        implements ViewLifecycle {


    public LocationPresenter(LocationView view) {
        super(view);
    }

}
