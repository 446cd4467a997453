/*
 * Stored by ordinal in HorusSceneParam.sceneType, so constant order fixes the values.
 */
package com.autonavi.watch.jni.horus;

public enum  HorusSceneType {
    HorusSceneTypeUnknown,
    HorusSceneTypeMainMap,
    HorusSceneTypeRide,
    HorusSceneTypeWalk,
    HorusSceneTypePOI,
}
