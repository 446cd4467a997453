/*
 * Contract for finding, registering and removing services. Each service is keyed by a parent class
 * that extends IBundleService, and another IBundleService class is registered against that key.
 */
package com.amap.bundle.watchframe.bundleservice;

import androidx.annotation.Keep;

@Keep
public interface IBundleServiceManager {

    <T extends IBundleService> T getBundleService(Class<T> bundleServiceParent);

    void registerService(Class<? extends IBundleService> bundleServiceParent, Class<? extends IBundleService> bundleService);

    void unregisterService(Class<? extends IBundleService> bundleServiceParent);
}
