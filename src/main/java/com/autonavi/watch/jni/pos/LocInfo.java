/*
 * Location result pairing a GPS position with a course; gpsPos stays null until assigned.
 */
package com.autonavi.watch.jni.pos;

public class LocInfo 
{
	public PosCoord gpsPos;
	public float course = 0;
}
