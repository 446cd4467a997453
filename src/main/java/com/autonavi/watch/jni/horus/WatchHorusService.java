package com.autonavi.watch.jni.horus;

import android.util.Log;

/**
 * function:horus jni代理类
 * description:horus jni代理类
 */
public class WatchHorusService {

    /**
     * Tag used for every debug log line written by this proxy.
     */
    public static final String LOG_TAG = "JAVAWatchHorusService";
    /**
     * Long handle passed as the first argument to every native call; it is fixed at construction
     * and never changed here.
     */
    public long mHorusServiceShadow = 0;

    /**
     * The caller supplies the native service handle; this class neither creates nor releases it.
     */
    public WatchHorusService(long serviceShadow) {
        mHorusServiceShadow = serviceShadow;
    }

    /**
     * 创建一个场景
     *
     * @param sceneParam
     * @return 场景id
     */
    public int createScene(HorusSceneParam sceneParam) {
        // The scene id comes from native code; later show, hide, config and receiver calls must
        // pass this same id.
        int sceneId = nativeCreateScene(mHorusServiceShadow, sceneParam);
        // Reads sceneParam fields after the native call, so a null sceneParam fails here once
        // native code has already run.
        Log.d(LOG_TAG, "createScene:" + mHorusServiceShadow + " sceneType:" + sceneParam.sceneType + " pageType:" + sceneParam.pageType
                + " engineId:" + sceneParam.engineId + " sceneId:" + sceneId);
        return sceneId;
    }

    /**
     * 销毁一个场景
     *
     * @param sceneId
     */
    public void destroyScene(int sceneId) {
        // Logs before the native call so the request is recorded even if native destruction fails.
        Log.d(LOG_TAG, "destroyScene:" + mHorusServiceShadow + " sceneId:" + sceneId);
        nativeDestroyScene(mHorusServiceShadow, sceneId);
    }

    /**
     * 显示场景
     *
     * @param sceneId
     */
    public void showScene(int sceneId) {
        Log.d(LOG_TAG, "showScene:" + mHorusServiceShadow + " sceneId:" + sceneId);
        nativeShowScene(mHorusServiceShadow, sceneId);
    }

    /**
     * 隐藏场景
     *
     * @param sceneId
     */
    public void hideScene(int sceneId) {
        Log.d(LOG_TAG, "hideScene:" + mHorusServiceShadow + " sceneId:" + sceneId);
        nativeHideScene(mHorusServiceShadow, sceneId);
    }

    /**
     * 设置场景配置
     *
     * @param sceneId
     * @param configKey
     * @param configParam
     */
    public void setConfig(int sceneId, HorusConfigKey configKey, String configParam) {
        // configKey is dereferenced for the log, so a null key throws before anything reaches
        // native code.
        Log.d(LOG_TAG, "setConfig:" + mHorusServiceShadow + " sceneId:" + sceneId + " configKey:" + configKey.getConfigKey()
                + " configParam:" + configParam);
        // Only the numeric key code crosses JNI; configParam is passed as given, including null.
        nativeSetConfig(mHorusServiceShadow, sceneId, configKey.getConfigKey(), configParam);
    }

    /**
     * 添加响应意图
     *
     * @param sceneId
     */
    public void addEventReceiver(int sceneId, IHorusEventReceiver eventReceiver) {
        // The receiver object itself is passed to native code; removal should pass the same
        // instance with the same scene id.
        Log.d(LOG_TAG, "addEventReceiver:" + mHorusServiceShadow + " sceneId:" + sceneId + " receiver:" + eventReceiver);
        nativeAddEventReceiver(mHorusServiceShadow, sceneId, eventReceiver);
    }

    /**
     * 移除响应意图
     *
     * @param sceneId
     */
    public void removeEventReceiver(int sceneId, IHorusEventReceiver eventReceiver) {
        Log.d(LOG_TAG, "removeEventReceiver:" + mHorusServiceShadow + " sceneId:" + sceneId + " receiver:" + eventReceiver);
        nativeRemoveEventReceiver(mHorusServiceShadow, sceneId, eventReceiver);
    }

    /**
     * 发送命令
     *
     * @param sceneId
     * @param commandParam
     */
    public void sendCommand(int sceneId, HorusCommandType commandType, String commandParam) {
        // commandType is dereferenced for the log, so a null command throws before the native
        // call.
        Log.d(LOG_TAG, "sendCommand:" + mHorusServiceShadow + " sceneId:" +
                sceneId + " commandType:" + commandType.getCommandType() + " commandParam:" + commandParam);
        // Sends the explicit command code, for example 10001 for StartNavi, not the enum ordinal.
        nativeSendCommand(mHorusServiceShadow, sceneId, commandType.getCommandType(), commandParam);
    }

    /**
     * 创建一个场景
     *
     * @param serviceShadow
     * @param sceneParam
     * @return 场景id
     */
    private native int nativeCreateScene(long serviceShadow, HorusSceneParam sceneParam);

    /**
     * 销毁一个场景
     *
     * @param serviceShadow
     * @param sceneId
     */
    private native void nativeDestroyScene(long serviceShadow, int sceneId);

    /**
     * show场景
     * @param serviceShadow
     * @param sceneId
     */
    private native void nativeShowScene(long serviceShadow, int sceneId);

    /**
     * hide场景
     * @param serviceShadow
     * @param sceneId
     */
    private native void nativeHideScene(long serviceShadow, int sceneId);

    /**
     * 设置场景配置
     *  @param serviceShadow
     * @param sceneId
     * @param configKey
     * @param configParam
     */
    private native void nativeSetConfig(long serviceShadow, int sceneId, int configKey, String configParam);

    /**
     * 添加响应意图
     *  @param serviceShadow
     * @param sceneId
     * @param eventReceiver
     */
    private native void nativeAddEventReceiver(long serviceShadow, int sceneId, IHorusEventReceiver eventReceiver);

    /**
     * 移除响应意图
     *
     * @param serviceShadow
     * @param sceneId
     * @param eventReceiver
     */
    private native void nativeRemoveEventReceiver(long serviceShadow, int sceneId, IHorusEventReceiver eventReceiver);


    /**
     * 发送场景命令
     *
     * @param serviceShadow
     * @param sceneId
     * @param commandType
     * @param commandParam
     */
    private native void nativeSendCommand(long serviceShadow, int sceneId, int commandType, String commandParam);
}
