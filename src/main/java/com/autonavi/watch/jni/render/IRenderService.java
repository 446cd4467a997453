package com.autonavi.watch.jni.render;

import java.util.List;

/*
 * 提供各种绘图接口给Core使用
 */
public interface IRenderService
{
	/*
	 * 开始绘图
	 */
	public void beginDrawing(MapStatus mapStatus);
	
	/*
	 * 结束绘图
	 */
	public void commitDrawing();
		
	/*
	 * 指定的矩形区域，使用color填充
	 */
	public void drawColor(RectArea rect, PaintStyle paint);
	
	/*
	 * 绘制多个点
	 */
	public void drawPoints(List<Point> points, PaintStyle paint);
	
	/*
	 * 绘制线条
	 */
	public void drawLine(List<Point> points, PaintStyle paint);
	
	/*
	 * 绘制多边形
	 */
	public void drawPolygon(List<Point> points, PaintStyle paint);
	
	/*
	 * 绘制文字
	 */
	public void drawText(Point point, String text, PaintStyle paint);
	
	/*
	 * 测量文本
	 */
	public boolean measureText(String text, PaintStyle paint, TextMeasure measure);
	
	/*
	 * 绘制指定的位图
	 */
	public void drawBitmap(RectArea dstRect, RenderBitmap bitmap, PaintStyle paint);
}
