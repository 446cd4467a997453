/*
 * A longitude and latitude pair, set together through its only constructor.
 */
package com.autonavi.watch.jni.render;

/*
 * 经纬度坐标
 */
public class Coord {
	public double lon = 0; ///<经度
	public double lat = 0; ///<纬度

	public Coord(double lon, double lat) {
		this.lon = lon;
		this.lat = lat;
	}
}
