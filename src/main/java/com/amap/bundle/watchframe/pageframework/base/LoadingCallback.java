package com.amap.bundle.watchframe.pageframework.base;

import com.kingja.loadsir.callback.Callback;

import app.base.ui.R;

/**
 * The loading state of a page.
 */
public class LoadingCallback extends Callback {
    @Override
    public int onCreateView() {
        // The layout LoadSir inflates for this state.
        return R.layout.page_state_loading;
    }
}
