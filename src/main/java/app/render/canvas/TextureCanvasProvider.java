/*
 * Lends out canvases from a TextureView, locking one on acquire and unlocking and posting it on
 * release, keeping no state between calls.
 */
package app.render.canvas;

import android.graphics.Canvas;
import android.view.TextureView;

@Deprecated
public class TextureCanvasProvider implements CanvasProvider {

    public TextureView view;

    public TextureCanvasProvider(TextureView view) {
        this.view = view;
    }

    @Override
    public void release(Canvas canvas) {
        view.unlockCanvasAndPost(canvas);
    }

    @Override
    public Canvas acquire() {
        return view.lockCanvas();
    }
}
