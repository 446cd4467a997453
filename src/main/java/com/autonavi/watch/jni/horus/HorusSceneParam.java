/*
 * Scene settings passed whole to nativeCreateScene; both type fields default to ordinal 0, the
 * Unknown constant, and params starts null.
 */
package com.autonavi.watch.jni.horus;

import java.util.HashMap;

public class HorusSceneParam {
    // 场景类型
    public int sceneType = HorusSceneType.HorusSceneTypeUnknown.ordinal();
    // 页面类型
    public int pageType = HorusPageType.HorusPageTypeUnknown.ordinal();
    // 指定引擎ID
    public int engineId = 0;
    //扩展参数
    public HashMap<Integer, String> params;
}
