package com.amap.bundle.watchframe.pageframework.base;

import app.system.ThreadUtils;

/**
 * Presenter of one page; the page is handed in when the page builds it.
 */
public abstract class BasePresenter<V extends BaseView> implements ViewLifecycle {
    public final V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void runOnUiThread(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    public void post(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}
