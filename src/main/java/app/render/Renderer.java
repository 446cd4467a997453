/*
 * Process-wide singleton, created on first access of the nested Holder class, that owns one
 * painter and a scheduler; setCanvasProvider gives the painter the surface it renders finished
 * frames onto.
 */
package app.render;

import app.render.canvas.CanvasProvider;
import app.render.painter.MapPainter;
import app.render.painter.NewMapPainter;
import app.render.scheduler.LegacyMarker;
import app.render.scheduler.RenderScheduler;

@Deprecated
public class Renderer {

    public static class Holder {

        public static final Renderer INSTANCE = new Renderer();

    }

    public final MapPainter painter = new NewMapPainter();

    public LegacyMarker scheduler = new RenderScheduler();

    /**
     * The cast always succeeds because the final painter field is assigned a NewMapPainter at
     * construction.
     */
    public void setCanvasProvider(CanvasProvider canvasProvider) {
        ((NewMapPainter) this.painter).canvasProvider = canvasProvider;
    }
}
