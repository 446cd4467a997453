/*
 * Concrete drawable whose every override is empty: it draws nothing, ignores alpha and color
 * filters, and getOpacity returns 0.
 */
package app.drawable.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;

public class SimpleDrawable extends BaseDrawable {
    @Override
    public void draw(Canvas canvas) {

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
