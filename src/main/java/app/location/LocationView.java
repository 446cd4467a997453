/*
 * View contract for the location page, adding no methods to BaseView.
 */
package app.location;

import com.amap.bundle.watchframe.pageframework.base.BaseView;

public
interface LocationView extends BaseView {
}
