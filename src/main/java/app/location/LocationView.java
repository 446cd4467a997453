package app.location;

import app.watch.core.ui.mvp.base.BaseView;

/**
 * Marker view for the location screen; it adds nothing beyond the base view contract.
 */
public
interface LocationView extends BaseView {
}
