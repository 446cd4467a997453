/*
 * Holds the fastjson-mapped reply to a login status query: a result flag, a reason, message and
 * code, and a nested profile that lists the linked login providers. Unlike the QR-code reply,
 * result is read as a Boolean and code and timestamp as Integers. Every field is boxed, so a key
 * missing from the JSON leaves null, not false or 0.
 */
package com.amap.bundle.main.login.model;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class LoginStatusResp {

    @JSONField(name = "result")
    public Boolean result;

    @JSONField(name = "reason")
    public String reason;

    @JSONField(name = "message")
    public String message;

    @JSONField(name = "code")
    public Integer code;

    @JSONField(name = "version")
    public String version;

    @JSONField(name = "profile")
    public ProfileInfo profile;

    @JSONField(name = "timestamp")
    public Integer timestamp;


    @Keep
    public static class ProfileInfo {
        @JSONField(name = "uid")
        public Integer uid;

        @JSONField(name = "nickname")
        public String nickname;

        @JSONField(name = "avatar")
        public String avatar;

        @JSONField(name = "username")
        public String username;

        @JSONField(name = "providers")
        public List<ProvidersInfo> providers;

        /**
         * Each entry pairs a provider number with that provider's username and ID, both read as
         * strings.
         */
        @Keep
        public static class ProvidersInfo {
            @JSONField(name = "provider")
            public Integer provider;

            @JSONField(name = "auth_username")
            public String authUsername;

            @JSONField(name = "auth_id")
            public String authId;
        }
    }
}
