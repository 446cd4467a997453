package com.amap.bundle.watchframe.pageframework.base;

import app.base.ui.R;

/**
 * The loading state of a page.
 */
public class LoadingCallback extends d.h.a.a.a {
    @Override
    public int onCreateView() {
        return R.layout.page_state_loading;
    }
}
