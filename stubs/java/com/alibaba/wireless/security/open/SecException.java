/*
 * Stand-in for the security SDK's exception (the SDK is not served by any registry).
 */
package com.alibaba.wireless.security.open;

public class SecException extends Exception {
    public final int errorCode;

    public SecException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
