/*
 * Holds the list response: the JSON array under "pois" becomes poiList.
 */
package com.amap.bundle.main.poi.model;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class PoiListResp {

    @JSONField(name = "pois")
    public List<PoiListItemResp> poiList;
}
