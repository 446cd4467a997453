package com.amap.bundle.main.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.wear.widget.BoxInsetLayout;

import com.amap.bundle.watchframe.pageframework.base.BasePage;

import app.presenter.BasePresenterImpl;
import app.presenter.PresenterView;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.system.ThreadUtils;
import app.ui.binding2.HeaderFooterBinding;

/**
 * This page asks the user to turn on Wi-Fi. It closes once Wi-Fi is enabled, or when the quit view
 * is tapped.
 */
public class ConnectPage extends BasePage implements PresenterView {
    public BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.RSSI_CHANGED_ACTION)) {
                Log.i("wifiReceiver","wifi信号强度变化");
            }

            if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // A broadcast without the extra is treated as disabled.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        Log.i("wifiReceiver","系统关闭wifi");
                        break;
                    // Only the enabled state closes the page. The enabling, disabling and unknown
                    // states are ignored.
                    case WifiManager.WIFI_STATE_ENABLED:
                        Log.i("wifiReceiver","系统开启wifi");
                        removePage();
                        break;
                }
            }
        }
    };

    /**
     * The pending 10 s timeout of the last enable tap, null when none is waiting.
     */
    public Runnable timeout;

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(LayoutRes.page_connect, viewGroup, false);
        // missingId holds the ID being looked up, so the exception names the first view that is
        // missing.
        int missingId = ViewIds.enable;
        TextView enable = view.findViewById(missingId);
        if (enable != null) {
            missingId = ViewIds.msg;
            TextView msg = view.findViewById(missingId);
            if (msg != null) {
                missingId = ViewIds.quit;
                TextView quit = view.findViewById(missingId);
                if (quit != null) {
                    // The views are passed in the order enable, msg, quit. setupView relies on
                    // enable and quit matching this order.
                    return new HeaderFooterBinding((BoxInsetLayout) view, enable,  msg, quit);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    /**
     * The 10-second timeout is queued before the context check, so it is posted even if the method
     * returns early.
     */
    public void onEnableWifiClick(View view) {
        resetState();
        showLoading();

        timeout = this::onTimeout;
        synchronized (ThreadUtils.class) {
            if (ThreadUtils.handler == null) {
                // The shared main-looper handler is created lazily under the ThreadUtils.class
                // lock, so only one instance is ever made.
                ThreadUtils.handler = new Handler(Looper.getMainLooper());
            }
            ThreadUtils.handler.postDelayed(timeout, 10000);
        }

        boolean success = false;
        Context context = getContext();
        if (context == null){
            return;
        }
        WifiManager wifiManager = (WifiManager)(context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        if (wifiManager.isWifiEnabled()) {
            // If Wi-Fi is already on, that counts as success and closes the page immediately.
            success = true;
        }else {
            // On success the page exits without waiting for the WIFI_STATE_CHANGED broadcast.
            success = wifiManager.setWifiEnabled(true);
        }
        if (success){
            removePage();
        }
    }

    /**
     * Drops the pending timeout of an earlier tap, so only the latest wait can time out.
     */
    public void resetState() {
        if (timeout != null) {
            ThreadUtils.handler.removeCallbacks(timeout);
            timeout = null;
        }
    }

    /**
     * Wi-Fi did not come on within 10 s: the wait ends, the page stays and enable can be tapped
     * again.
     */
    public void onTimeout() {
        Log.i("wifiReceiver","wifi开启超时");
        timeout = null;
        dismissLoading();
    }

    @Override
    public void setupView(View view) {
        presenter.setupView(view);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // This registration is undone in destroyPage. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two must stay paired.
        getContext().registerReceiver(wifiReceiver, intentFilter);

        ((HeaderFooterBinding) binding).quit.setOnClickListener(_view -> removePage());
        ((HeaderFooterBinding) binding).enable.setOnClickListener(this::onEnableWifiClick);
    }

    @Override
    public void destroyPage() {
        presenter.destroyPage();
        getContext().unregisterReceiver(wifiReceiver);
        resetState();

    }

    @Override
    public BasePresenterImpl createPresenter() {
        return new BasePresenterImpl(this);
    }
}
