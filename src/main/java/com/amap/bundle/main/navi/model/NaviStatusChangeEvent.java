/*
 * Holds a fastjson-mapped navigation status change: an event type and a status, both nullable
 * Integers.
 */
package com.amap.bundle.main.navi.model;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class NaviStatusChangeEvent {

    @JSONField(name = "eventType")
    public Integer eventType;

    @JSONField(name = "status")
    public Integer status;
}
