/*
 * Abstract Drawable subtype with no added members; SimpleDrawable extends it.
 */
package app.drawable.base;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {
}
