package com.amap.bundle.main.poi.model;

import androidx.annotation.Keep;

import d.a.a.n.b_2;

/**
 * One POI row; coordinates and distance stay strings and are parsed later.
 */
@Keep
public class PoiListItemResp {

    @b_2(name = "id")
    public String id;
    @b_2(name = "name")
    public String name;
    @b_2(name = "address")
    public String address;
    @b_2(name = "longitude")
    public String longitude;
    @b_2(name = "latitude")
    public String latitude;
    @b_2(name = "distance")
    public String distance;
}
