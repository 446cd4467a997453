/*
 * Exception that carries an integer error code along with a message or a cause. Failure codes are
 * negative and ERROR_NONE (0) means no error.
 */
package com.autonavi.watch.jni.audio;

import android.text.TextUtils;

public class AudioError extends Exception {

    public static final int ERROR_NONE = 0;
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_INVALID_PARAM = -2;
    public static final int ERROR_ILLEGAL_STATE = -3;
    public static final int ERROR_NOT_FOUND = -6;
    public static final int ERROR_TIMEOUT = -7;
    public static final int ERROR_THREAD_INTERRUPTED = -8;
    public static final int ERROR_IO_EXCEPTION = -9;
    public static final int ERROR_NOT_SUPPORTED = -10;
    public static final int ERROR_BUSY = -11;
    public static final int ERROR_INUSE = -12;
    public static final int ERROR_INJECTED = -13;
    public static final int ERROR_AUDIOFOCUS_LOSS = -14;

    public int mCode;

    public AudioError(int errorCode, String message) {
        super(message);
        mCode = errorCode;
    }

    public AudioError(int errorCode, Throwable cause) {
        super(cause);
        mCode = errorCode;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * Falls back to the cause's message only when this exception's own message is null or empty
     * and a cause is attached. Otherwise it returns its own message, which may be null.
     */
    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (TextUtils.isEmpty(message) && getCause() != null) {
            message = getCause().getMessage();
        }
        return message;
    }

    @Override
    public String toString() {
        // Gives text such as "errorCode: -7, errorMsg: ..." by way of getCode and the overridden
        // getMessage.
        return "errorCode: " + getCode() + ", errorMsg: " + getMessage();
    }
}
