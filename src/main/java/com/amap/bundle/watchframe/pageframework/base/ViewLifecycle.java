package com.amap.bundle.watchframe.pageframework.base;

import android.view.View;

import app.core.LonLat;

/**
 * The page hooks that BaseFragment hands on to its presenter; each does nothing unless overridden.
 */
public interface ViewLifecycle {
    /**
     * Empty defaults let a presenter override only the hooks it uses.
     */
    default void initPage() {
    }

    default void startPage() {
    }

    default void resumePage() {
    }

    default void pausePage() {
    }

    default void stopPage() {
    }

    default void setupView(View view) {
    }

    default void destroyPage() {
    }

    default void onLocation(LonLat location) {
    }
}
