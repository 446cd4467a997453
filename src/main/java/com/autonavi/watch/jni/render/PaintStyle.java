/*
 * Drawing parameters passed with each IRenderService draw call: width, color, angle, cap and fill
 * mode, plus optional dash and text styles.
 */
package com.autonavi.watch.jni.render;

public class PaintStyle {
	public static final int CAP_NONE = 0;
	public static final int CAP_ROUND = 1;
	public static final int FILL_DRAWING_ONLY = 0;///<仅绘制图形
	public static final int FILL_DRAWING_AND_STROKE = 1;///<绘制图形及勾边
	public static final int FILL_STROKE_ONLY = 2;///<仅勾边
	
	public int width = 0; ///<线宽或字体大小
	public int color = 0; ///<画笔颜色
	public float angle = 0; ///<绘制角度
	/**
	 * capStyle and fillStyle default to 0, which means CAP_NONE and FILL_DRAWING_ONLY; dashStyle
	 * and textStyle start null.
	 */
	public int capStyle = 0; ///<画笔端点样式
	public int fillStyle = 0; ///<绘制模式
	public DashStyle dashStyle; ///<虚线样式
	public TextStyle textStyle; ///<文本样式
}
