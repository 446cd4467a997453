package com.amap.bundle.main.login.model;

import androidx.annotation.Keep;

import lib.json.core.annotation.SerializedName;

import java.util.List;

/**
 * Login status response; all fields are boxed types, so any key absent from the JSON leaves the
 * field null rather than zero or false.
 */
@Keep
public class LoginStatusResp {

    @SerializedName(name = "result")
    public Boolean result;

    @SerializedName(name = "reason")
    public String reason;

    @SerializedName(name = "message")
    public String message;

    /**
     * Boxed Integer: compare with equals or unbox after a null check, since a missing code is
     * null.
     */
    @SerializedName(name = "code")
    public Integer code;

    @SerializedName(name = "version")
    public String version;

    @SerializedName(name = "profile")
    public ProfileInfo profile;

    /**
     * Timestamp is an Integer here but a String in LoginQrcodeStatusResp; the two responses are
     * not interchangeable.
     */
    @SerializedName(name = "timestamp")
    public Integer timestamp;


    @Keep
    public static class ProfileInfo {
        @SerializedName(name = "uid")
        public Integer uid;

        @SerializedName(name = "nickname")
        public String nickname;

        @SerializedName(name = "avatar")
        public String avatar;

        @SerializedName(name = "username")
        public String username;

        /**
         * May be null when the JSON has no providers key; check before iterating.
         */
        @SerializedName(name = "providers")
        public List<ProvidersInfo> providers;

        @Keep
        public static class ProvidersInfo {
            @SerializedName(name = "provider")
            public Integer provider;

            @SerializedName(name = "auth_username")
            public String authUsername;

            @SerializedName(name = "auth_id")
            public String authId;
        }
    }
}
