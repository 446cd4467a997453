/*
 * Activity that sets up the native map engine, its logger and a compass sensor when no engine
 * exists yet, then binds the shared page stack to its fragment container and opens the home page
 * on a fresh start. Local broadcasts "app_login" and "app_quit" open the login page or end the
 * process, and a system receiver watches network changes. onDestroy unregisters the sensor and the
 * receivers, destroys the engine and logger, and clears the static NaviEngine instance.
 */
package com.amap.bundle.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.bundle.main.home.HomePage;
import com.amap.bundle.main.login.LoginPage;
import com.amap.bundle.watchframe.pageframework.base.PageStack;

import app.core.service.ServiceLocator;
import app.watch.main.bundle.api.ToastService;
import com.autonavi.watch.jni.WatchEngine;
import com.autonavi.watch.jni.WatchInitParam;
import com.autonavi.watch.jni.log.LogConfig;
import com.autonavi.watch.jni.log.LogLevel;
import com.autonavi.watch.jni.log.WatchLogger;

import app.aos.AosServiceImpl;
import app.core.AppHolder;
import app.core.ConfigLoader;
import app.core.WatchLogger2;
import app.galveto.CrashPaths;
import app.navi.CompassSensor;
import app.navi.NaviEngine;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.location.NativeLocInfoObserver;
import app.route.platform.AssetsReaderImpl;
import app.tts.service.TtsServiceImpl;
import app.util.AppUtils;

import java.lang.ref.WeakReference;

public class MainActivity extends AppCompatActivity {

    // 存储网络BroadcastReceiver对象的变量
    public BroadcastReceiver networkReceiver;

    /**
     * 用来接收【登录】广播
     */
    public final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fired by the local "app_login" broadcast registered in onCreate.
            openLoginPage(MainActivity.this);
        }
    };

    /**
     * 用来接收【退出】广播
     */
    public final BroadcastReceiver quitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fired by the local "app_quit" broadcast registered in onCreate.
            finishApp(MainActivity.this);
        }
    };

    public static void finishApp(MainActivity mainActivity) {
        mainActivity.finish();
        // finish() only schedules the activity's teardown; killing the process straight after ends
        // everything at once.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void openLoginPage(MainActivity mainActivity) {
        // Pushes LoginPage through the page stack bound to this activity in onCreate.
        PageStack.Holder.INSTANCE.open(LoginPage.class);
    }

    @Override
    public void onBackPressed() {
        PageStack pageStack = PageStack.Holder.INSTANCE;
        pageStack.checkInitialized();
        // With 3 back stack entries the top page is popped and the activity stays; with 1 or 0
        // entries the activity finishes and the process is killed.
        int pageCount = pageStack.fragmentManager.getBackStackEntryCount();
        WatchLogger2.info("PageStack", "pageCount:" + pageCount);
        boolean exit = true;
        if (pageCount > 1) {
            pageStack.checkInitialized();
            pageStack.fragmentManager.popBackStack();
            exit = false;
        }
        // 页面栈只剩一页时结束进程
        if (exit) {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setBackground(null);

        NaviEngine naviEngine = NaviEngine.getInstance();
        AosServiceImpl aosService = new AosServiceImpl();
        TtsServiceImpl ttsService = new TtsServiceImpl();
        AssetsReaderImpl assetsReader = new AssetsReaderImpl();
        NativeLocInfoObserver locInfoObserver = new NativeLocInfoObserver();
        WatchLogger2.debug("AMapWatchEngine", "WatchEngine init");
        // Setup runs only while NaviEngine holds no engine; a recreated activity that still finds
        // one skips straight to recording the version.
        if (naviEngine.engine == null) {
            naviEngine.logger = new WatchLogger();
            LogConfig config = new LogConfig();
            config.saveDir = AppUtils.logPath;
            String terminalId = ConfigLoader.getInstance().config.get("TerminalID");
            // The TerminalID config value serves as the log's app version, or an empty string when
            // it is missing.
            config.appVersion = terminalId == null ? "" : terminalId;
            config.aosService = aosService;
            config.maxFileCount = 20;
            config.maxFileSize = 20;
            // ORs the five level bits so every level from debug to fatal is logged.
            config.logLevelMask = LogLevel.LOG_DEBUG.getNum() | LogLevel.LOG_INFO.getNum()
                    | LogLevel.LOG_WARNING.getNum() | LogLevel.LOG_ERROR.getNum() | LogLevel.LOG_FATAL.getNum();
            WatchLogger2.info("AMapWatchEngine", "logConfig.logLevelMask:" + config.logLevelMask);
            // The logger is initialized before the engine is created and initialized.
            naviEngine.logger.init(config);
            naviEngine.engine = new WatchEngine();
            // 引擎初始化参数
            WatchInitParam param = new WatchInitParam();
            param.aosService = aosService;
            // Engine caches go under the app's external cache directory.
            param.cacheRootDir = AppHolder.application.getExternalCacheDir().getPath();
            // TTS通道初始化
            param.ttsService = ttsService;
            // 设置模板读取通道的接口类
            param.assetsReader = assetsReader;
            // Free bytes on the data partition divided by 1024 twice gives MiB; maxMemory is
            // converted the same way.
            long availableRom = Environment.getDataDirectory().getFreeSpace() / 1024L / 1024L;
            long maxMemory = Runtime.getRuntime().maxMemory() / 1024L / 1024L;
            WatchLogger2.info("AMapWatchEngine", "availableRom:" + availableRom + ", maxMemory:" + maxMemory);
            double halfMemory = maxMemory * 0.5;
            // Memory caches take half the heap, with caps: a 256 MiB heap halves to 128, giving a
            // texture cache of 10 and a tile memory cache of 20, while a 16 MiB heap gives 8 for
            // both; the disk cache is half the free storage, e.g. 150 for 300 MiB free, capped at
            // 200 above 400 MiB.
            param.textureCacheMaxSize = (int) Math.min(halfMemory, 10.0);
            param.tileMemCacheMaxSize = (int) Math.min(halfMemory, 20.0);
            param.tileDiskCacheMaxSize = (int) Math.min(availableRom * 0.5, 200.0);
            WatchLogger2.info("AMapWatchEngine",
                    "watchInitParam.textureCacheMaxSize:" + param.textureCacheMaxSize
                    + ", watchInitParam.tileMemCacheMaxSize:" + param.tileMemCacheMaxSize
                    + ", watchInitParam.tileDiskCacheMaxSize:" + param.tileDiskCacheMaxSize);
            // init runs only after every parameter above is set; the location observer is added
            // afterwards.
            naviEngine.engine.init(param);
            // 设置定位信息上报的回调
            naviEngine.engine.addLocInfoObserver(locInfoObserver);
            // 传感器初始化
            CompassSensor compassSensor = new CompassSensor(naviEngine.engine);
            naviEngine.compass = compassSensor;
            // The sensor manager and handler thread are created lazily; passing the handler to
            // registerListener delivers sensor events on the SensorThread looper instead of the
            // main thread.
            if (compassSensor.sensorManager == null) {
                compassSensor.sensorManager = (SensorManager) compassSensor.context.getSystemService(Context.SENSOR_SERVICE);
            }
            if (compassSensor.handler == null) {
                (compassSensor.sensorThread = new HandlerThread("SensorThread")).start();
                compassSensor.handler = new Handler(compassSensor.sensorThread.getLooper());
            }
            // Uses the orientation sensor when hasOrientationSensor reports one; otherwise
            // registers the magnetic field sensor and the accelerometer, each only if the device
            // returns it.
            if (compassSensor.hasOrientationSensor()) {
                Sensor orientationSensor = compassSensor.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                if (orientationSensor != null) {
                    compassSensor.sensorManager.registerListener(compassSensor.sensorListener, orientationSensor,
                            SensorManager.SENSOR_DELAY_UI, compassSensor.handler);
                }
            } else {
                Sensor magneticSensor = compassSensor.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                if (magneticSensor != null) {
                    compassSensor.sensorManager.registerListener(compassSensor.sensorListener, magneticSensor,
                            SensorManager.SENSOR_DELAY_UI, compassSensor.handler);
                }
                Sensor accelerometer = compassSensor.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (accelerometer != null) {
                    compassSensor.sensorManager.registerListener(compassSensor.sensorListener, accelerometer,
                            SensorManager.SENSOR_DELAY_UI, compassSensor.handler);
                }
            }
        }
        WatchEngine engine = NaviEngine.getInstance().engine;
        String engineVersion = engine != null ? engine.getWatchVersion() : "";
        // Stored under the key "engine_version" through CrashPaths; empty when no engine exists.
        CrashPaths.recordKeyValue("engine_version", engineVersion);

        super.onCreate(savedInstanceState);
        // Held weakly so the static holder does not keep a destroyed activity alive.
        AppHolder.activity = new WeakReference<>(this);
        // Registers a ToastService instance in the service locator, keyed by its class.
        ServiceLocator.services.put(ToastService.class, new ToastService());
        setContentView(LayoutRes.activity_main);
        // 创建并注册 BroadcastReceiver 对象
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, filter);
        }

        PageStack pageStack = PageStack.Holder.INSTANCE;
        // The page stack must be bound to this fragment manager and container before open is
        // called below or by the login receiver.
        pageStack.fragmentManager = getSupportFragmentManager();
        pageStack.containerId = ViewIds.page_container;
        // A recreated activity gets its pages back from the saved state.
        if (savedInstanceState == null) {
            PageStack.Holder.INSTANCE.open(HomePage.class);
        }

        // LocalBroadcastManager.getInstance returns one process-wide instance for any context, so
        // the unregister calls in onDestroy reach these registrations.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(loginReceiver, new IntentFilter("app_login"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(quitReceiver, new IntentFilter("app_quit"));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        NaviEngine naviEngine = NaviEngine.getInstance();
        // Teardown runs only if an engine exists.
        if (naviEngine.engine != null) {
            CompassSensor compassSensor = naviEngine.compass;
            if (compassSensor != null) {
                SensorManager sensorManager = compassSensor.sensorManager;
                if (sensorManager != null) {
                    sensorManager.unregisterListener(compassSensor.sensorListener);
                }
                if (compassSensor.handler != null) {
                    // quitSafely lets messages already due be handled before the sensor thread's
                    // looper stops.
                    compassSensor.sensorThread.getLooper().quitSafely();
                    compassSensor.sensorThread = null;
                }
                // These fields are cleared even when no handler was created.
                compassSensor.handler = null;
                compassSensor.sensorManager = null;
                naviEngine.compass = null;
            }
            // The engine is destroyed before its logger is uninitialized, the reverse of the setup
            // order.
            naviEngine.engine.destroy();
            naviEngine.logger.uninit();
            NaviEngine.instance = null;
        }

        // 解注册 BroadcastReceiver 对象
        if (networkReceiver != null) {
            // Unregisters the receiver registered in onCreate.
            unregisterReceiver(networkReceiver);
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(quitReceiver);
    }

    /**
     * Of the three actions it is registered for, only CONNECTIVITY_ACTION is handled: it reads the
     * active network's type name and id when a usable network exists.
     */
    public static class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 在这里处理网络变化事件
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // 网络状态已变化
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when no network is active, so the null check
                // comes first.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    // 当前有可用的网络连接
                    String networkType = networkInfo.getTypeName();
                    int networkTypeId = networkInfo.getType();
                }
            }
        }
    }
}
