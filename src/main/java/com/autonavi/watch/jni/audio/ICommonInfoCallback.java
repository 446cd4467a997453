/*
 * Single-method callback that receives one string of information.
 */
package com.autonavi.watch.jni.audio;

public interface ICommonInfoCallback {

    void call(String info);
}
