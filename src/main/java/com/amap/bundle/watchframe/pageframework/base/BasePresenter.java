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

    /**
     * Runs a result on the UI thread; it is dropped when the page's views are gone by then.
     */
    public void runOnUiThread(Runnable runnable) {
        ThreadUtils.runOnUiThread(() -> {
            // isBound is checked when the runnable runs on the UI thread, not when it is posted.
            if (view.isBound()) runnable.run();
        });
    }

    /**
     * Same as runOnUiThread, dropped results included.
     */
    public void post(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
