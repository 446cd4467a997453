/*
 * Startup step for networking: run adds a login response interceptor and an observer to the shared
 * network client, starts the OAID fetch thread, and queues loadAdiu on the task executor. loadAdiu
 * uses the adiu cached in preferences when there is one; otherwise it requests one, and
 * onAdiuValue stores each non-empty result in NetworkParams and in preferences under
 * "network_adiu", so the next launch finds it cached.
 */
package com.amap.bundle;

import android.text.TextUtils;

import com.amap.bundle.watchframe.startup.BaseLauncher;

import app.AdiuCallback;
import app.NetworkParams;
import app.torririx.AdiuRequest;
import app.core.AppHolder;
import app.core.OaidFetcher;
import app.core.OaidManager;
import app.core.WatchLogger2;
import app.storage.Prefs;
import app.task.TaskExecutor;
import app.network.NetworkClientProxy;
import app.network.NetworkObserver;
import app.network.interceptor.LoginResponseInterceptor;

public class NetworkLauncher extends BaseLauncher {

    public static void onAdiuValue(String adiu) {
        WatchLogger2.info("NetworkLauncher", "onAdiuValue() called: " + adiu);
        // Empty results are ignored, so they never replace a stored adiu.
        if (!TextUtils.isEmpty(adiu)) {
            NetworkParams.adiu = adiu;
            Prefs.getInstance().putString("network_adiu", adiu);
        }
    }

    @Override
    public void run() {
        NetworkClientProxy.SingletonHolder.instance.addResponseListener(new LoginResponseInterceptor());
        NetworkClientProxy.SingletonHolder.instance.setObserver(new AdiuListener(null));
        // 预取OAID
        OaidManager oaidManager = OaidManager.getInstance();
        // The application check lets this block run only on the first call, and the thread is
        // started only if none exists yet.
        if (oaidManager.application == null) {
            oaidManager.application = AppHolder.application;
            if (oaidManager.thread == null) {
                (oaidManager.thread = new Thread(new OaidFetcher(oaidManager), "fetch-oaid")).start();
            }
        }
        // loadAdiu is queued on the executor with priority 2 instead of running inline.
        TaskExecutor.TaskExecutorHolder.instance.executor.execute(new TaskExecutor.PriorityTask(null, this::loadAdiu, 2, null));
    }

    public void loadAdiu() {
        Prefs prefs = Prefs.getInstance();
        String localAdiu = prefs.getString("network_adiu", "");
        WatchLogger2.info("NetworkLauncher", "local adiu = " + localAdiu);
        // With no cached value a request is made and its result reaches onAdiuValue, which
        // persists it for next launch.
        if (TextUtils.isEmpty(localAdiu)) {
            new AdiuRequest(AppHolder.application, new AdiuCallback(this)).fetch(NetworkLauncher::onAdiuValue);
        } else {
            NetworkParams.updateAdiu(localAdiu);
        }
    }

    public static class AdiuListener implements NetworkObserver {
        /**
         * Both constructors ignore their arguments; run passes null.
         */
        public AdiuListener(AdiuCallback callback) {}

        public AdiuListener() {}
    }
}
