package app.presenter;

import com.amap.bundle.watchframe.pageframework.base.BasePresenter;
import com.amap.bundle.watchframe.pageframework.base.ViewLifecycle;

/**
 * Presenter bound to PresenterView. It adds nothing beyond the base constructor.
 */
public class BasePresenterImpl extends BasePresenter<PresenterView> implements ViewLifecycle {
    public BasePresenterImpl(PresenterView view) {
        super(view);
    }
}
