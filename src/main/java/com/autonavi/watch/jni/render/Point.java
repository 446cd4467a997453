/*
 * A screen position as two floats, set together by the only constructor.
 */
package com.autonavi.watch.jni.render;

/*
 * 屏幕坐标点
 */
public class Point {
	public float x = 0; ///<x
	public float y = 0; ///<y

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
