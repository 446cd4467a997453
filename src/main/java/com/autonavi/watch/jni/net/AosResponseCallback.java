/*
 * Forwards each network event to native code. Every public on* method passes its AosResponse,
 * together with mShadow, to the matching native method and adds no logic of its own. onFailed also
 * passes an error code.
 */
package com.autonavi.watch.jni.net;

public class AosResponseCallback
{
	public static final int ERROR_NO_NET = 0;
	public static final int ERROR_DNS_TIMEOUT = 1;
	public static final int ERROR_CONNECT_TIMEOUT = 2;
	public static final int ERROR_SEND_FAILED = 3;
	public static final int ERROR_RECV_FAILED = 4;
	public static final int ERROR_FCP = 5;
	public static final int ERROR_CONNECT_CERT_AUTH_FAILED = 6;
	public static final int ERROR_UNKNOWN = 7;
	
	/**
	 * Long value handed unchanged to every native call; this class never reads or alters it, so it
	 * must be set before any event arrives.
	 */
	public long mShadow = 0;
	
	public void onSuccess(AosResponse response) {
		nativeOnSuccess(mShadow, response);
	}
	
	public void onReceiveHeader(AosResponse response) {
		nativeOnReceiveHeader(mShadow, response);
	}
	
	public void onReceiveBody(AosResponse response) {
		nativeOnReceiveBody(mShadow, response);
	}
	
	/**
	 * The ERROR_* constants, 0 to 7, are the codes defined here for errorCode.
	 */
	public void onFailed(AosResponse response, int errorCode) {
		nativeOnFail(mShadow, response, errorCode);
	}
	
	public void onCanceled(AosResponse response) {
		nativeOnCanceled(mShadow, response);
	}
	
	private native void nativeOnSuccess(long shadow, AosResponse response);
	private native void nativeOnReceiveHeader(long shadow, AosResponse response);
	private native void nativeOnReceiveBody(long shadow, AosResponse response);
	private native void nativeOnFail(long shadow, AosResponse response, int errorCode);
	private native void nativeOnCanceled(long shadow, AosResponse response);
}
