package com.amap.bundle.watchframe.pageframework.base;

import com.kingja.loadsir.callback.Callback;

import app.base.ui.R;

/**
 * The empty state of a page; its root, ll_empty, closes the page when tapped.
 */
public class EmptyCallback extends Callback {
    @Override
    public int onCreateView() {
        // The layout LoadSir inflates for this state.
        return R.layout.page_state_empty;
    }
}
