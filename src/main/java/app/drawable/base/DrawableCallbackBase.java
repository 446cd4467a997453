/*
 * Abstract class whose only method, setDrawable, ignores the drawable it receives.
 */
package app.drawable.base;

import android.graphics.drawable.Drawable;

public abstract class DrawableCallbackBase {
    public void setDrawable(Drawable drawable) {

    }
}
