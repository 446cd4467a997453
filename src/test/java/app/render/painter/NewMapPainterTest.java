/*
 * Draws through NewMapPainter with a 100 by 80 map status and checks the resulting pixels. The
 * first test gives it a CanvasProvider over a 200 by 200 bitmap and checks that one commit
 * releases the canvas once and scales the frame by 1.5. The second reads the painter's own
 * canvasBitmap for a premultiplied bitmap and a polygon outline.
 */
package app.render.painter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.autonavi.watch.jni.render.Coord;
import com.autonavi.watch.jni.render.MapStatus;
import com.autonavi.watch.jni.render.PaintStyle;
import com.autonavi.watch.jni.render.Point;
import com.autonavi.watch.jni.render.RectArea;
import com.autonavi.watch.jni.render.RenderBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;

import app.render.canvas.CanvasProvider;

/** A frame drawn by the engine goes onto the page's canvas at 1.5 times its size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewMapPainterTest {

    /**
     * A paint style with only its colour and line width set; the other fields keep their defaults.
     */
    static PaintStyle fill(int color, int width) {
        PaintStyle style = new PaintStyle();
        style.color = color;
        style.width = width;
        return style;
    }

    @Test
    public void frameIsScaledOntoTheCanvasProvider() {
        Bitmap surface = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // An array, so the anonymous provider can count releases.
        int[] released = {0};
        NewMapPainter painter = new NewMapPainter();
        painter.canvasProvider = new CanvasProvider() {
            @Override
            public Canvas acquire() {
                return new Canvas(surface);
            }

            @Override
            public void release(Canvas canvas) {
                released[0]++;
            }
        };

        painter.beginDrawing(new MapStatus(new Coord(116.4, 39.9), 15, 1, 100, 80, 0));
        RectArea all = new RectArea();
        all.width = 100;
        all.height = 80;
        // Red over the whole 100 by 80 frame, which at 1.5 times covers the surface up to 150 by
        // 120.
        painter.drawColor(all, fill(Color.RED, 0));
        // A 6-wide blue point at 50,40 lands at 75,60 once scaled.
        painter.drawPoints(Collections.singletonList(new Point(50, 40)), fill(Color.BLUE, 6));
        painter.commitDrawing();

        assertEquals(1, released[0]);
        assertEquals(Color.RED, surface.getPixel(5, 5));
        // 140,110 lies inside the scaled 150 by 120 frame; 160,130 lies outside it and stays
        // transparent.
        assertEquals(Color.RED, surface.getPixel(140, 110));
        assertEquals(Color.BLUE, surface.getPixel(75, 60));
        assertEquals(0, surface.getPixel(160, 130));
    }

    @Test
    public void premultipliedPixelsAndAClosedPolygonAreDrawn() {
        NewMapPainter painter = new NewMapPainter();
        painter.beginDrawing(new MapStatus(new Coord(116.4, 39.9), 15, 1, 100, 80, 0));
        RenderBitmap pixels = new RenderBitmap();
        pixels.width = 2;
        pixels.height = 2;
        pixels.preMultiplied = true;
        // Sixteen bytes make 2 by 2 pixels of 4 bytes each.
        pixels.buff = new byte[16];
        // Premultiplied white at half alpha.
        Arrays.fill(pixels.buff, (byte) 0x80);
        RectArea area = new RectArea();
        area.width = 10;
        area.height = 10;
        painter.drawBitmap(area, pixels, new PaintStyle());
        // Un-premultiplied, a colour value of 0x80 at 0x80 alpha is full intensity, so blue reads
        // about 0xFF; the delta of 8 allows for rounding.
        assertEquals(0xFF, Color.blue(painter.canvasBitmap.getPixel(5, 5)), 8);

        // The closing edge runs from the last point back to the first, through 40,50.
        painter.drawPolygon(Arrays.asList(new Point(20, 30), new Point(60, 30), new Point(60, 70)),
                fill(Color.BLUE, 4));
        assertEquals(Color.BLUE, painter.canvasBitmap.getPixel(40, 50));
    }
}
