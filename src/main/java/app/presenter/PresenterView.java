package app.presenter;

import app.page.mvp.base.BaseListView;

/**
 * View type that adds nothing beyond the list view contract.
 */
public interface PresenterView extends BaseListView {
}
