/*
 * Integer position holding longitude, latitude and height. All three stay 0 unless the
 * three-argument constructor sets them.
 */
package com.autonavi.watch.jni.pos;

public class PosCoord 
{	
	public int lon = 0;   ///<经度 
	public int lat = 0;   ///<纬度 
	public int z = 0;	  ///<高度
	
	public PosCoord()
	{
		
	}
	
	public PosCoord(int lon, int lat, int z)
	{
		this.lon = lon;
		this.lat = lat;
		this.z = z;
	}
}
