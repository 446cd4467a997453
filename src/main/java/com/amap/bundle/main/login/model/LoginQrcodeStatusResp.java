package com.amap.bundle.main.login.model;

import androidx.annotation.Keep;

import lib.json.core.annotation.SerializedName;

/**
 * Response to a login QR code status query; every field is a string, including code and timestamp,
 * so callers must parse them before comparing as numbers.
 */
@Keep
public class LoginQrcodeStatusResp {
    @SerializedName(name = "qrcode")
    public QrcodeStatus qrcodeStatus;

    /**
     * Unlike LoginStatusResp, result here is a string, not a Boolean.
     */
    @SerializedName(name = "result")
    public String result;

    @SerializedName(name = "message")
    public String message;

    @SerializedName(name = "code")
    public String code;

    @SerializedName(name = "version")
    public String version;

    @SerializedName(name = "timestamp")
    public String timestamp;

    @Keep
    public static class QrcodeStatus {
        @SerializedName(name = "status")
        public String status;
    }
}
