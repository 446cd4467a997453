/*
 * Text options: an alignment from the ALIGN_* values, a font size and a weight from the
 * FONT_WEIGHT_* values.
 */
package com.autonavi.watch.jni.render;

/*
 * 文本样式
 */
public class TextStyle {
	/*
	 * 字体粗细
	 */
    public static final int FONT_WEIGHT_NORMAL = 0;
    public static final int FONT_WEIGHT_THIN = 1;
    public static final int FONT_WEIGHT_BOLD = 2;

	/**
	 * 字体对齐方式
	 */
	public static final int ALIGN_NONE = 0;
	public static final int ALIGN_CENTER = 1;		///<文字居中
	public static final int ALIGN_LEFT = 2;			///<文字居左
	public static final int ALIGN_RIGHT = 3;		///<文字居右
    
    /**
     * The defaults are ALIGN_NONE, font size 0 and FONT_WEIGHT_NORMAL; the alignment codes run
     * from 0 to 3 and the weight codes from 0 to 2.
     */
    public int align = ALIGN_NONE;///<字体对齐方式
    public int fontSize = 0; ///<字体大小
	public int fontWeight = FONT_WEIGHT_NORMAL; ///<字体粗细
}
