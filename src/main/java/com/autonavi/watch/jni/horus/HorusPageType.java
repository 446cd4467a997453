/*
 * HorusSceneParam stores ordinal(), so reordering these constants changes the numbers sent.
 */
package com.autonavi.watch.jni.horus;

public enum  HorusPageType {
    HorusPageTypeUnknown,
    HorusPageTypeMainMap,
    HorusPageTypePlan,
    HorusPageTypeGuide,
    HorusPageTypeDetail,
}
