/*
 * Lends out a drawing Canvas, which each acquire must pair with one release.
 */
package app.render.canvas;

import android.graphics.Canvas;

public interface CanvasProvider {

    Canvas acquire();

    void release(Canvas canvas);

}
