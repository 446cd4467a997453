package com.autonavi.watch.jni.render;

/*
 * 虚线样式
 * eg.
 *  paintedLength = 6
 *  unPaintedLength = 3
 *  offset = 3
 *-∷∷--∷∷--∷∷-
 */
public class DashStyle {
	/**
	 * With all three lengths at 0, the style defines no dash pattern.
	 */
	public int paintedLength = 0; ///<绘制出来的虚线长
	public int unPaintedLength = 0; ///<非绘制出来的虚线长
	public int offset = 0; ///<偏移值
	
}
