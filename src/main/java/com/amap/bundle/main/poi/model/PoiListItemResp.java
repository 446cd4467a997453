/*
 * Holds one entry of the list response. Fastjson fills each field from the matching JSON key, and
 * every value, including the coordinates and distance, stays a string.
 */
package com.amap.bundle.main.poi.model;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class PoiListItemResp {

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "address")
    public String address;
    @JSONField(name = "longitude")
    public String longitude;
    @JSONField(name = "latitude")
    public String latitude;
    @JSONField(name = "distance")
    public String distance;
}
