/*
 * Page that hands each ViewLifecycle hook to a presenter built in the constructor. It also gives
 * that presenter a BaseView: arguments, context, binding state, back handling and runtime
 * permission requests. initPage registers a multiple-permission launcher and then forwards to the
 * presenter. requestPermissionsWithCallback sends the launcher's result map to the last callback
 * it was given.
 */
package com.amap.bundle.watchframe.pageframework.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import app.navi.HorusCommandSender;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePage<B extends ViewBinding, T extends ViewLifecycle> extends BaseFragment<B> implements BaseView {

    public final T presenter;

    public ActivityResultLauncher<String[]> permissionLauncher;
    public ResultCallback resultCallback;

    public BasePage() {
        super();
        // createPresenter runs inside this constructor, before the subclass's field initializers
        // and constructor body, so it must not rely on them.
        this.presenter = createPresenter();
    }

    public abstract T createPresenter();

    @Override
    public void initPage() {
        ActivityResultCallback<Map<String, Boolean>> permissionCallback = result -> {
            ResultCallback callback = this.resultCallback;
            if (callback != null) {
                callback.onResult(result);
            }
        };
        // Registered from initPage, which BaseFragment calls from onCreate, during the creation
        // phase in which AndroidX accepts registerForActivityResult.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissionCallback);
        presenter.initPage();
    }

    @Override
    public void requestPermissionsWithCallback(String[] permissions, ResultCallback callback) {
        // Only the latest callback is kept. A second request made before the first one returns
        // sends the first result to the new callback.
        resultCallback = callback;
        if (permissionLauncher == null) {
            // Before initPage has run there is no launcher, so the callback gets an empty map at
            // once. MapBasePage.onLocationPermissionResult treats an empty map as no denial.
            callback.onResult(new HashMap<>());
        } else {
            permissionLauncher.launch(permissions);
        }
    }

    @Override
    public void onBackPressed() {
        removePage();
    }

    @Override
    public void startPage() {
        presenter.startPage();
    }

    @Override
    public void resumePage() {
        presenter.resumePage();
    }

    @Override
    public void pausePage() {
        presenter.pausePage();
    }

    @Override
    public void stopPage() {
        presenter.stopPage();
    }

    @Override
    public void setupView(View view) {
        presenter.setupView(view);
    }

    @Override
    public boolean isBound() {
        return binding != null;
    }

    @Override
    public void destroyPage() {
        presenter.destroyPage();
    }

    @Override
    public Bundle getPageArguments() {
        return getArguments();
    }

    @Override
    public Context context() {
        return getContext();
    }

    /**
     * A page without a map has no engine scene.
     */
    @Override
    public HorusCommandSender getSceneService() {
        return null;
    }
}
