/*
 * Constants that give each screen and list item layout a name in this package. Each value is
 * copied from the R class, so the constants stay equal to the ids that R holds.
 */
package app.res;

import app.ui.R;

/**
 * Layout ids, as aapt assigns them.
 */
public final class LayoutRes {
    public static final int activity_main = R.layout.activity_main;
    public static final int alert_mock_location = R.layout.alert_mock_location;
    public static final int menu_item_view = R.layout.menu_item_view;
    public static final int page_about = R.layout.page_about;
    public static final int page_connect = R.layout.page_connect;
    public static final int page_debug = R.layout.page_debug;
    public static final int page_home_list_item_history = R.layout.page_home_list_item_history;
    public static final int page_navi = R.layout.page_navi;
    public static final int page_poi_list_item = R.layout.page_poi_list_item;
    public static final int page_protocol = R.layout.page_protocol;
    public static final int page_route_list_item = R.layout.page_route_list_item;
    public static final int page_setting = R.layout.page_setting;
}
