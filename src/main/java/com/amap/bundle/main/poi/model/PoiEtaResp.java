/*
 * Holds the travel-time response, mapped by fastjson through the @JSONField key names, with @Keep
 * preserving the class and field names that mapping relies on. Besides the envelope fields, it
 * carries one EtaInfo for walking ("foot") and one for riding ("ride"), which
 * PoiDetailPage.showEta reads.
 */
package com.amap.bundle.main.poi.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class PoiEtaResp {

    @JSONField(name = "code")
    public String code;
    @JSONField(name = "message")
    public String message;
    @JSONField(name = "version")
    public String version;
    @JSONField(name = "timestamp")
    public String timestamp;
    @JSONField(name = "result")
    public String result;
    @JSONField(name = "foot")
    public EtaInfo foot;
    @JSONField(name = "ride")
    public EtaInfo ride;

    @Keep
    public static class EtaInfo {

        @JSONField(name = "code")
        public String code;
        @JSONField(name = "message")
        public String message;
        @JSONField(name = "status")
        public String status;
        @JSONField(name = "distance")
        public String distance;
        @JSONField(name = "travel_time")
        public String travelTime;

        /**
         * Valid only when status is exactly the string "0". A null status or any other value, such
         * as "1", counts as invalid, and callers then ignore travelTime.
         */
        public boolean isValid() {
            return TextUtils.equals(status, "0");
        }
    }
}
