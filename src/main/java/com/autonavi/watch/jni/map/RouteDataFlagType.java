/*
 * Three route point flag kinds with ordinals 0, 1 and 2 and no fields.
 */
package com.autonavi.watch.jni.map;

public enum RouteDataFlagType {
    RouteDataFlagDefault,
    RouteDataFlagNormalPoint,
    RouteDataFlagKeyPoint;
}
