/*
 * Pixel buffer with its width, height, row stride, alpha flag and format, defaulting to
 * CONFIG_ARGB_8888.
 */
package com.autonavi.watch.jni.render;

public class RenderBitmap {
    public static final int CONFIG_ARGB_8888 = 0;
    public static final int CONFIG_NOT_BITMAP = 1;
    
    public byte[] buff;
    public int width = 0; ///<位图宽度
    public int height = 0; ///<位图高度
	/**
	 * With ARGB_8888 each pixel takes 4 bytes, so a 100-pixel-wide row needs at least 400.
	 */
	public int stride = 0; ///<宽像素字节数
	public boolean preMultiplied = false; ///<是否需要预先乘法运算 
	public int config = CONFIG_ARGB_8888; ///<位图格式
}
