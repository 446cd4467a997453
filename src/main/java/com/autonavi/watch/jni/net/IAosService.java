/*
 * Factory contract whose single method, createAosNetwork, yields an IAosNetwork.
 */
package com.autonavi.watch.jni.net;

public interface IAosService 
{
	public IAosNetwork createAosNetwork();
}
