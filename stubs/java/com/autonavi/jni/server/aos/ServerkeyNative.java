/*
 * Stand-in for the native server-key library, which is not available here. The encoders hand
 * their input on unchanged; the channel and key are read from the app's config (keys aos_channel
 * and aos_key).
 */
package com.autonavi.jni.server.aos;

import app.core.ConfigLoader;

public class ServerkeyNative {

    public static byte[] amapEncodeBinaryV2(byte[] data) {
        return data;
    }

    public static String amapEncode(String text) {
        return text;
    }

    public static String amapEncodeV2(String text) {
        return text;
    }

    public static String getAosChannel() {
        return ConfigLoader.getInstance().config.get("aos_channel");
    }

    public static String getAosKey() {
        return ConfigLoader.getInstance().config.get("aos_key");
    }
}
