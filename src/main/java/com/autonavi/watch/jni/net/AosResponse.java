/*
 * Passed to each AosResponseCallback method: request URL and id, status code, headers and body.
 */
package com.autonavi.watch.jni.net;

import java.util.Map;

public class AosResponse
{
	public String url;
	public int requestId;
	public int statusCode;
	public Map<String, String> headers;
	public byte[] body;
}
