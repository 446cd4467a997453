/*
 * Empty marker type; IBundleServiceManager's methods accept only classes that extend it.
 */
package com.amap.bundle.watchframe.bundleservice;

import androidx.annotation.Keep;

@Keep
public interface IBundleService {
}
