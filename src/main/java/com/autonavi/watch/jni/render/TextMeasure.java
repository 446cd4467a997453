/*
 * Passed to IRenderService.measureText to hold the text's width, ascender and descender, which are
 * all 0 until set.
 */
package com.autonavi.watch.jni.render;

public class TextMeasure {
	public TextMeasure()
	{
		
	}
	
	public TextMeasure(int w, int a, int d)
	{
		width = w;
		ascender = a;
		descender = d;
	}
	
	public int width = 0;
	public int ascender = 0;
	public int descender = 0;
}
