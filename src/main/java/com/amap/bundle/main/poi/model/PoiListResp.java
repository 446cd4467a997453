package com.amap.bundle.main.poi.model;

import androidx.annotation.Keep;

import d.a.a.n.b_2;

import java.util.List;

/**
 * Wrapper for the "pois" array; it may be null if the key is absent.
 */
@Keep
public class PoiListResp {

    @b_2(name = "pois")
    public List<PoiListItemResp> poiList;
}
