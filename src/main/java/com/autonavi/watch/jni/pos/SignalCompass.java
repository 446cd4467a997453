/*
 * Compass reading holding a tick time, an azimuth angle and a device attitude that defaults to 1.
 */
package com.autonavi.watch.jni.pos;

/*
 * 罗盘传感信号
 */
public class SignalCompass 
{
	public long tickTime = 0;
	public int deviceAttitude = 1;
	public float azi = 0;//角度
}
