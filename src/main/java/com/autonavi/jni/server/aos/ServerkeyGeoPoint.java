package com.autonavi.jni.server.aos;

/**
 * <pre>
 *     desc   : 位置信息
 * </pre>
 */
public class ServerkeyGeoPoint {

    /** 坐标x */
    public int x;
    /** 坐标y */
    public int y;

}
