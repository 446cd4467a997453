package app.presenter;

import com.amap.bundle.watchframe.pageframework.base.BaseView;

/**
 * View type that adds nothing beyond the base view contract.
 */
public interface PresenterView extends BaseView {
}
