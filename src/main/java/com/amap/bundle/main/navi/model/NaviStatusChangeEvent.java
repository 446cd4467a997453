package com.amap.bundle.main.navi.model;

import androidx.annotation.Keep;

import lib.json.core.annotation.SerializedName;

/**
 * Navigation status event; status and eventType are boxed and null when absent.
 */
@Keep
public class NaviStatusChangeEvent {

    @SerializedName(name = "eventType")
    public Integer eventType;

    @SerializedName(name = "status")
    public Integer status;
}
