/*
 * Config keys whose getConfigKey number, not the ordinal, is what WatchHorusService.setConfig
 * sends to native code.
 */
package com.autonavi.watch.jni.horus;

public enum HorusConfigKey {
    HorusConfigKeyUNKNOW(-1),
    HorusConfigKeyDensity(1),
    HorusConfigDomain(2);

    public int mConfigKey = 0;

    HorusConfigKey(int configKey) {
        mConfigKey = configKey;
    }

    public int getConfigKey() {
        return mConfigKey;
    }

}
