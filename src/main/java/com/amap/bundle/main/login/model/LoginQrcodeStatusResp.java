/*
 * Holds the fastjson-mapped reply to a QR-code login status query. The nested qrcode object
 * carries only a status string, and every top-level field beside it is a plain String.
 */
package com.amap.bundle.main.login.model;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class LoginQrcodeStatusResp {
    @JSONField(name = "qrcode")
    public QrcodeStatus qrcodeStatus;

    @JSONField(name = "result")
    public String result;

    @JSONField(name = "message")
    public String message;

    @JSONField(name = "code")
    public String code;

    @JSONField(name = "version")
    public String version;

    @JSONField(name = "timestamp")
    public String timestamp;

    @Keep
    public static class QrcodeStatus {
        @JSONField(name = "status")
        public String status;
    }
}
