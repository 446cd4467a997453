package com.amap.bundle.watchframe.pageframework.base;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import app.navi.HorusCommandSender;

/**
 * The page as its presenter and AppUtils see it.
 */
public interface BaseView {
    /**
     * The Context the page works in.
     */
    Context getContext();

    Bundle getArguments();

    void removePage();

    void showLoading();

    void dismissLoading();

    void showEmptyPage();

    /**
     * The callback gets a map from permission string to Boolean.
     */
    void requestPermissionsWithCallback(String[] permissions, ResultCallback callback);

    void onBackPressed();

    /**
     * False once the page's views are gone.
     */
    boolean isBound();

    Bundle getPageArguments();

    Context context();

    /**
     * The engine scene of the page; null on pages without a map.
     */
    HorusCommandSender getSceneService();

    /**
     * Result of requestPermissionsWithCallback.
     */
    interface ResultCallback {
        void onResult(Map<String, Boolean> result);
    }
}
