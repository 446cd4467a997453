/*
 * Owns one native engine instance through the handle in mShadow and forwards Java calls and data
 * objects to it. The expected order is construction through nativeCreate, then init, which also
 * wraps the map and Horus service handles the engine reports. After that, uninit drops those
 * wrappers, and destroy frees the engine and zeroes the handle. Location signals and observers go
 * straight to native code with whatever handle is current.
 */
package com.autonavi.watch.jni;

import android.util.Log;

import com.autonavi.watch.jni.horus.WatchHorusService;
import com.autonavi.watch.jni.map.WatchMapService;
import com.autonavi.watch.jni.pos.IPosLocInfoObserver;
import com.autonavi.watch.jni.pos.SignalCompass;
import com.autonavi.watch.jni.pos.SignalGnss;

/**
 * <pre>
 *     desc   : 地图SDK引擎操作，native层功能在这里映射
 * </pre>
 */
public class WatchEngine {

    public static final String LOG_TAG = "JAVAWatchEngine";

    /**
     * Native engine handle. 0 means none was created or it has been destroyed; init, uninit and
     * destroy skip their native calls in that state.
     */
    public long mShadow = 0L;
    public WatchMapService mMapService = null;
    public WatchHorusService mHorusService = null;

    /**
     * Allocates the native engine at once; init is still needed before the services are available.
     */
    public WatchEngine() {
        mShadow = nativeCreate();
        Log.d(LOG_TAG, "WatchEngine:" + mShadow);
    }

    public String getWatchVersion() {
        return nativeGetWatchSdkVersion();
    }

    public void init(WatchInitParam initParam) {
        Log.d(LOG_TAG, "init:" + mShadow + " mapStyle:" + initParam.mapStyle + " aosService:" + initParam.aosService +
                        " renderService:" + initParam.renderService);
        // Without a handle, init does nothing and leaves both services null.
        if (mShadow != 0) {
            nativeInit(mShadow, initParam);
            long mapServiceShadow = nativeGetMapService(mShadow);
            // A zero service handle leaves the wrapper null, so getMapService or getHorusService
            // returns null.
            if (mapServiceShadow != 0) {
                mMapService = new WatchMapService(mapServiceShadow);
            }
            long horusServiceShadow = nativeGetHorusService(mShadow);
            if (horusServiceShadow != 0) {
                mHorusService = new WatchHorusService(horusServiceShadow);
            }
            Log.d(LOG_TAG, "init:" + mShadow + " mapService:" + mapServiceShadow + " horusService:" + horusServiceShadow);
        }

    }

    public void uninit() {
        Log.d(LOG_TAG, "uninit:" + mShadow);
        if (mShadow != 0) {
            nativeUninit(mShadow);
            // The wrappers are dropped so getMapService and getHorusService return null after
            // uninit. mShadow stays set, so init or destroy can still follow.
            mMapService = null;
            mHorusService = null;
        }
    }

    public void destroy() {
        Log.d(LOG_TAG, "destroy:" + mShadow);
        if (mShadow != 0) {
            nativeDestroy(mShadow);
            // Zeroing the handle makes a second destroy, and any later init or uninit, skip the
            // native call.
            mShadow = 0;
        }
    }

    public void setSignalGnss(SignalGnss data) {
        // Unlike init and the teardown methods, the signal, request and observer methods pass
        // mShadow without a zero check.
        nativeSetSignalGnss(mShadow, data);
    }

    public void setSignalCompass(SignalCompass data) {
        nativeSetSignalCompass(mShadow, data);
    }

    public boolean requestCallBackPos(int locType) {
        Log.d(LOG_TAG, "requestCallBackPos:" + mShadow + " mode:" + locType);
        return nativeRequestCallBackPos(mShadow, locType);
    }

    public void addLocInfoObserver(IPosLocInfoObserver obs) {
        // The observer object itself is passed to native code; removeLocInfoObserver takes the
        // same object to unregister it.
        nativeAddLocInfoObserver(mShadow, obs);
    }

    public void removeLocInfoObserver(IPosLocInfoObserver obs) {
        nativeRemoveLocInfoObserver(mShadow, obs);
    }

    public WatchMapService getMapService() {
        return mMapService;
    }

    public WatchHorusService getHorusService() {
        return mHorusService;
    }

    /**
     * 初始化sdk实例
     *
     * @return watchengine指针
     */
    private native long nativeCreate();

    /**
     * 获取sdk版本信息
     *
     * @return sdk版本信息
     */
    private native String nativeGetWatchSdkVersion();

    /**
     * 初始化，资源路径和数据目录等
     *
     * @param shadow engine指针
     */
    private native void nativeInit(long shadow, WatchInitParam param);

    /**
     * 获取到地图服务句柄
     *
     * @param shadow engine对象
     * @return mapservice指针
     */
    private native long nativeGetMapService(long shadow);

    /**
     * 获取Horus服务句柄
     *
     * @param shadow engine对象
     * @return horusservice指针
     */
    private native long nativeGetHorusService(long shadow);

    /**
     * 结束
     */
    private native void nativeUninit(long shadow);

    /**
     * 销毁实例
     */
    private native void nativeDestroy(long shadow);

    /**
     * 设置GNSS信息
     *
     * @param shadow engine指针
     * @param data   gnss信息
     */
    private native void nativeSetSignalGnss(long shadow, SignalGnss data);

    /**
     * 设置罗盘信息
     *
     * @param shadow engine指针
     */
    private native void nativeSetSignalCompass(long shadow, SignalCompass data);

    /**
     * 请求回调定位信息
     *
     * @param shadow     engine指针
     * @param coorSystem 回调模式
     */
    private native boolean nativeRequestCallBackPos(long shadow, int coorSystem);

    /**
     * 添加定位消息观察者
     *
     * @param shadow engine指针
     * @param loc    定位观察者
     */
    private native void nativeAddLocInfoObserver(long shadow, IPosLocInfoObserver loc);

    /**
     * 移除定位消息观察者
     *
     * @param shadow engine指针
     * @param loc    定位观察者
     */
    private native void nativeRemoveLocInfoObserver(long shadow, IPosLocInfoObserver loc);
}
