/*
 * A text view that always reports itself focused and measures itself 25 dp narrower than its
 * parent allows, so TextView's marquee ellipsizing, which runs only for a focused or selected
 * view, can scroll without real focus.
 */
package com.amap.bundle.main.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends androidx.appcompat.widget.AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The 25 dp margin becomes pixels with rounding, so at density 2.0 it is (int)(50 + 0.5) =
        // 50 px and a 400 px spec becomes 350 px, keeping the spec's mode.
        int width = MeasureSpec.getSize(widthMeasureSpec) - (int)(25 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
    }
    /**
     * 始终有焦点
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
