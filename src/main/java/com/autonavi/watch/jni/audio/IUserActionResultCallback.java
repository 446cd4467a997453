package com.autonavi.watch.jni.audio;

/**
 * Callback that reports the outcome of a user action as an AudioError code.
 */
public interface IUserActionResultCallback {

    /**
     *
     * @param errorCode 错误码，{@link AudioError#ERROR_NONE}不为错误
     */
    void result(int errorCode);
}
