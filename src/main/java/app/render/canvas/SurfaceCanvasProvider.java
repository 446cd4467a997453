/*
 * Lends out canvases from a SurfaceHolder: acquire locks the surface canvas and also stores it in
 * the canvas field, and release logs the given and stored canvases, then unlocks the given one and
 * posts it to the surface.
 */
package app.render.canvas;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import app.core.WatchLogger2;

public class SurfaceCanvasProvider implements CanvasProvider {

    public final SurfaceHolder holder;

    public Canvas canvas;

    public SurfaceCanvasProvider(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void release(Canvas canvas) {
        WatchLogger2.info("CanvasProvider:", "" + canvas + ", " + this.canvas);
        holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public Canvas acquire() {
        this.canvas = holder.lockCanvas();
        return this.canvas;
    }
}
