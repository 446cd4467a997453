/*
 * A plain holder for a GPS fix's date and time, kept as separate integer fields that all start at
 * zero.
 */
package com.autonavi.watch.jni.pos;

/*
 * GPS时间
 */
public class GPSDatetime
{
	public int year = 0;
	public int month = 0;
	public int day = 0;
	public int hour = 0;
	public int minute = 0;
	public int second = 0;

	public GPSDatetime()
	{

	}

	public GPSDatetime(int year, int month, int day, int hour, int minute, int second)
	{
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.second = second;
	}
}
