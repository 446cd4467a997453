/*
 * Startup step for the main bundle that queues loading of launch state. Under the launch state's
 * lock, a true preference stored under launchState.key marks the state as 2; a state still at 0
 * becomes 1, and load is queued with priority 2.
 */
package com.amap.bundle.main;

import android.text.TextUtils;

import com.amap.bundle.watchframe.startup.BaseLauncher;

import app.core.AppHolder;
import app.core.WatchLogger2;
import app.core.storage.LaunchState;
import app.storage.Prefs;
import app.storage.StoreBackend;
import app.task.TaskExecutor;

public class MainLauncher extends BaseLauncher {
    @Override
    public void run() {
        WatchLogger2.info("launch", "MainBundle Launch");
        LaunchState launchState = Prefs.getInstance().store.launchState;
        synchronized (launchState.lock) {
            StoreBackend prefsFile = Prefs.getInstance().store.store;
            String key = launchState.key;
            if (!TextUtils.isEmpty(key) && prefsFile.preferences.getBoolean(key, false)) {
                launchState.state = 2;
            }
            // Setting 1 before queueing means a second run will not queue load again.
            if (launchState.state == 0) {
                launchState.state = 1;
                TaskExecutor.TaskExecutorHolder.instance.executor.execute(new TaskExecutor.PriorityTask(null, () -> launchState.load(), 2, null));
            }
        }
    }
}
