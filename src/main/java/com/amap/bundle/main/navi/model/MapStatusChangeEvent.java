/*
 * Holds a fastjson-mapped map status change event: an event type, a time and a mapStatus, whose
 * values 0 to 3 are named by the MAP_STATUS_* constants. All fields are boxed Integers, so absent
 * keys stay null.
 */
package com.amap.bundle.main.navi.model;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 地图状态变化
 */
@Keep
public class MapStatusChangeEvent {
    public static final int MAP_STATUS_UNKNOWN = 0;//状态未知
    public static final int MAP_STATUS_OPERATION = 1;//操作模式
    public static final int MAP_STATUS_NAVI = 2;//导航状态
    public static final int MAP_STATUS_HUD = 3;//HUD状态
    @JSONField(name = "eventType")
    public Integer eventType;

    @JSONField(name = "mapStatus")
    public Integer mapStatus;

    @JSONField(name = "time")
    public Integer time;
}
