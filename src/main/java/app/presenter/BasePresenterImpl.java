package app.presenter;

import app.page.mvp.base.BaseListPresenter;
import app.page.mvp.base.ListLifecycle;

/**
 * List presenter bound to PresenterView. It adds nothing beyond the base constructor.
 */
public class BasePresenterImpl extends BaseListPresenter<PresenterView> implements ListLifecycle {
    public BasePresenterImpl(PresenterView view) {
        super(view);
    }
}
