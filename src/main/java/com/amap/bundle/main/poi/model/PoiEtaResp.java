package com.amap.bundle.main.poi.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import d.a.a.n.b_2;

/**
 * Response holding walking and riding times; kept whole so the fields mapped by name survive
 * shrinking.
 */
@Keep
public class PoiEtaResp {

    @b_2(name = "code")
    public String code;
    @b_2(name = "message")
    public String message;
    @b_2(name = "version")
    public String version;
    @b_2(name = "timestamp")
    public String timestamp;
    @b_2(name = "result")
    public String result;
    @b_2(name = "foot")
    public EtaInfo foot;
    @b_2(name = "ride")
    public EtaInfo ride;

    @Keep
    public static class EtaInfo {

        @b_2(name = "code")
        public String code;
        @b_2(name = "message")
        public String message;
        @b_2(name = "status")
        public String status;
        @b_2(name = "distance")
        public String distance;
        @b_2(name = "travel_time")
        public String travelTime;

        /**
         * Only status "0" counts as valid; null or any other value is rejected.
         */
        public boolean isValid() {
            return TextUtils.equals(status, "0");
        }
    }
}
