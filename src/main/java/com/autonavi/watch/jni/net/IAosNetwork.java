/*
 * send takes a request and its callback and returns an int; cancel takes a request id.
 */
package com.autonavi.watch.jni.net;

public interface IAosNetwork 
{
	public int send(AosRequest request, AosResponseCallback callback);
	public void cancel(int requestId);
}
