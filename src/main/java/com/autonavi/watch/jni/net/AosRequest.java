/*
 * Carries one network request's settings as public mutable fields, handed with a callback to
 * IAosNetwork.send. Defaults are GET, priority 0, a 15 * 1000 = 15000 timeout, JSON output, stream
 * upload, the default parameter format and three retries.
 */
package com.autonavi.watch.jni.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AosRequest
{
	public String url;
	
	public static final int METHOD_POST = 0;
	public static final int METHOD_GET = 1;
	public static final int METHOD_HEAD = 2;
	public int method = METHOD_GET;
	
	public int priority = 0;
	
	public int timeout = 15 * 1000;
	
	public static final int OUTPUT_FORMAT_JSON = 0;
	public static final int OUTPUT_FORMAT_BIN = 1;
	public int outputFormat = OUTPUT_FORMAT_JSON;
	
	public static final int UPLOAD_FILE_FORMAT_STREAM = 0; 
	public static final int UPLOAD_FILE_FORMAT_MULTIPART_FORM = 1;
	public int uploadFileFormat = UPLOAD_FILE_FORMAT_STREAM;
	
	public static final int REQ_PARAM_FORMAT_DEFAULT = 0;
	public static final int REQ_PARAM_URLENCODED_JSON = 1;
	public static final int REQ_PARAM_URLENCODED_BIN = 2;
	public static final int REQ_PARAM_FORMAT_MULTIPART_FORM = 3;
	public int reqParamFormat = REQ_PARAM_FORMAT_DEFAULT;
	
	/**
	 * The list and maps start empty, so callers can add entries without a null check; body has no
	 * default and stays null until assigned.
	 */
	public List<String> signParams = new ArrayList<String>();
	
	public Map<String, String> uploadFiles = new HashMap<String, String>();
	public Map<String, String> headers = new HashMap<String, String>();
	public Map<String, String> reqParams = new HashMap<String, String>();
	
	public byte[] body;
	
	public int retryTimes = 3;
}
