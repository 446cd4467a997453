package com.autonavi.watch.jni.render;

/*
 * 矩形区域
 */
public class RectArea {
	/**
	 * Position is float while width and height are int.
	 */
	public float x = 0; ///<x
	public float y = 0; ///<y
	public int width = 0; ///<宽度
	public int height = 0; ///<高度
}
