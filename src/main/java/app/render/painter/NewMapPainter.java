/*
 * Draws one map frame offscreen, then copies it to the screen. beginDrawing creates an ARGB_4444
 * bitmap of the map size with a Canvas over it and resets the counters; the draw methods paint
 * lines, polygons, filled rectangles, dots, text and bitmaps into that canvas and return early
 * while it does not exist; commitDrawing logs the frame cost and calls render, which draws the
 * bitmap scaled by 1.5 onto a canvas from the CanvasProvider and releases it. Decoded encoded
 * images are kept in an LRU cache keyed by a content hash. Calls are expected in the order begin,
 * draws, commit.
 */
package app.render.painter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.autonavi.watch.jni.render.MapStatus;
import com.autonavi.watch.jni.render.PaintStyle;
import com.autonavi.watch.jni.render.Point;
import com.autonavi.watch.jni.render.RectArea;
import com.autonavi.watch.jni.render.RenderBitmap;
import com.autonavi.watch.jni.render.TextMeasure;
import com.autonavi.watch.jni.render.TextStyle;

import app.core.DebugFlags;
import app.core.WatchLogger2;
import app.render.Counter;
import app.render.canvas.CanvasProvider;
import app.util.AppUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public class NewMapPainter implements MapPainter {

    /**
     * Per-frame tallies, reset in beginDrawing and logged in commitDrawing; the counted draw
     * methods increment them before their null checks, so rejected calls are counted too.
     */
    public final Counter counter;

    /**
     * Canvas over canvasBitmap; null until the first beginDrawing with a nonzero size, after which
     * a zero-size beginDrawing keeps the previous frame's canvas.
     */
    public Canvas canvas;

    /**
     * Set through Renderer.setCanvasProvider; render does nothing while it is null.
     */
    public CanvasProvider canvasProvider;

    /**
     * Anti-aliased, bitmap-filtering paint used only by drawBitmap and render; the other draw
     * methods get their paint from AppUtils.
     */
    public final Paint paint;

    /**
     * Holds at most 100 decoded images, because LruCache counts each entry as 1 when sizeOf is not
     * overridden.
     */
    public final LruCache<String, Bitmap> bitmapCache = new LruCache<>(100);

    public Bitmap canvasBitmap;

    public long time;

    public NewMapPainter() {
        this.counter = new Counter();
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    /**
     * 开始绘制
     */
    @Override
    public void beginDrawing(MapStatus mapStatus) {
        // The clock starts before the size check, so a zero-size frame still restarts the cost
        // timer while keeping the old bitmap and canvas.
        time = SystemClock.elapsedRealtimeNanos();
        if (mapStatus.width == 0 || mapStatus.height == 0) {
            return;
        }
        WatchLogger2.error("NewMapPainter", "beginDrawing:" + this.canvasProvider);
        // A new bitmap each frame; ARGB_4444 uses 2 bytes per pixel, so a 320×320 frame takes
        // 204,800 bytes instead of 409,600 with ARGB_8888.
        this.canvasBitmap = Bitmap.createBitmap(mapStatus.width, mapStatus.height, Bitmap.Config.ARGB_4444);
        this.canvas = new Canvas(canvasBitmap);
        counter.bitmapCount = 0;
        counter.lineCount = 0;
    }

    /**
     * 提交绘制
     */
    @Override
    public void commitDrawing() {
        // Integer division turns nanoseconds into whole milliseconds; for example 16,700,000 ns is
        // logged as 16ms.
        long costMs = (SystemClock.elapsedRealtimeNanos() - time) / 1000000;
        WatchLogger2.error("NewMapPainter", "commitDrawing:" + this.canvasProvider + "--------" + costMs + "ms");
        this.render();
        WatchLogger2.info("Counter", "bitmap:" + counter.bitmapCount + ", line:" + counter.lineCount);
    }

    /**
     * 绘制图片
     *
     * @param rectArea     作用域
     * @param renderBitmap 待绘制的结果
     * @param paintStyle   绘制样式
     */
    @Override
    public void drawBitmap(RectArea rectArea, RenderBitmap renderBitmap, PaintStyle paintStyle) {
        WatchLogger2.info("NewMapPainter", "drawBitmap called.");
        this.counter.bitmapCount++;
        Bitmap targetBmp = null;
        if (canvas == null
                || renderBitmap == null
                || renderBitmap.buff == null
                || rectArea == null) {
            return;
        }
        // 1: 编码后的图片数据，以内容摘要的十六进制串作为缓存键
        if (renderBitmap.config == RenderBitmap.CONFIG_NOT_BITMAP) {
            WatchLogger2.info("NewMapPainter", "drawBitmap:=====CONFIG_NOT_BITMAP");
            // The hash covers the whole encoded buffer, so identical image bytes are decoded once
            // and later calls reuse the cached Bitmap.
            String md5 = AppUtils.md5Hex(renderBitmap.buff, null, false);
            targetBmp = bitmapCache.get(md5);
            if (targetBmp == null) {
                targetBmp = BitmapFactory.decodeByteArray(renderBitmap.buff, 0, renderBitmap.buff.length);
                // A failed decode is not cached, so the same bytes are decoded again on every call
                // and reach the error log each time.
                if (targetBmp != null) {
                    this.bitmapCache.put(md5, targetBmp);
                }
            }
        } else if (renderBitmap.config == RenderBitmap.CONFIG_ARGB_8888) {
            // 0: ARGB_8888 原始像素
            ByteBuffer byteBuffer = ByteBuffer.wrap(renderBitmap.buff);
            WatchLogger2.info("NewMapPainter", "drawBitmap:=====CONFIG_ARGB_8888:" + renderBitmap.buff.length + "," + byteBuffer.array().length + "|" + renderBitmap.preMultiplied);
            // Raw pixels get a fresh bitmap on every call and are not cached; copyPixelsFromBuffer
            // throws if the buffer holds fewer than width*height*4 bytes, which is only logged,
            // and the bitmap is still drawn below.
            targetBmp = Bitmap.createBitmap(renderBitmap.width, renderBitmap.height, Bitmap.Config.ARGB_8888);
            // Takes the native side's flag as Android's premultiplied state.
            targetBmp.setPremultiplied(renderBitmap.preMultiplied);
            try {
                targetBmp.copyPixelsFromBuffer(byteBuffer);
            } catch (Throwable e) {
                WatchLogger2.info("NewMapPainter", Log.getStackTraceString(e));
            }
        }
        // Stays null for a config other than the two handled above or for a failed decode, which
        // leads to the byte dump instead.
        if (targetBmp != null) {
            WatchLogger2.info("NewMapPainter", "drawBitmap------" + rectArea.x + ", " + rectArea.y + ", " + paintStyle.angle + "， " + targetBmp.getWidth() + ";" + targetBmp.getHeight() + "：" + rectArea.width + ", " + rectArea.height);
            Matrix matrix = new Matrix();
            // Rotation happens about the bitmap's own centre, then the post calls scale and
            // translate it; 360 - angle turns by the negated angle, so angle 90 gives 270.
            matrix.setRotate(360 - paintStyle.angle, targetBmp.getWidth() / 2f, targetBmp.getHeight() / 2f);
            // The max with 1 avoids division by zero; for example a 32-pixel-wide bitmap placed
            // into a 48-wide rect gets scaleW 1.5.
            float scaleW = rectArea.width / Math.max(targetBmp.getWidth(), 1f);
            float scaleH = rectArea.height / Math.max(targetBmp.getHeight(), 1f);
            matrix.postScale(scaleW, scaleH);
            // Translating last places the scaled, rotated image at the rect's top-left corner, for
            // example at 100,50 without its size changing the offset.
            matrix.postTranslate(rectArea.x, rectArea.y);
            this.canvas.drawBitmap(targetBmp, matrix, paint);
        } else {
            WatchLogger2.error("MapPainter", "targetBuff:" + Arrays.toString(renderBitmap.buff));
        }
    }


    /**
     * 画线
     *
     * @param points     点数组
     * @param paintStyle 绘制样式
     */
    @Override
    public void drawLine(List<Point> points, PaintStyle paintStyle) {
        // Counted before the null checks, so rejected calls are tallied too.
        this.counter.lineCount++;
        if (canvas == null || points == null) {
            return;
        }
        // Points are dumped only in debug builds and only for more than two points, skipping null
        // entries.
        if (DebugFlags.isDebugBuild && points.size() > 2) {
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < points.size(); j ++) {
                Point point = points.get(j);
                if (point == null) {
                    continue;
                }
                sb.append(point.x).append(",").append(point.y).append(";");
            }
            WatchLogger2.info("MapPainter", "drawLine: [size:" + points.size() + "]" + sb );
        }
        Paint paint = AppUtils.getPaint(paintStyle);
        // The null check follows AppUtils.getPaint; STROKE draws the open polyline instead of
        // filling the area it encloses.
        if (paint != null) {
            paint.setStyle(Paint.Style.STROKE);
        }

        final int size = points.size();
        Path path = new Path();
        for (int i = 0; i < size; i++) {
            Point point = points.get(i);
            float x = point.x;
            float y = point.y;
            // The first point starts the path and each later one adds a straight segment, so a
            // single point gives a path with no segments and nothing appears.
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }

    /**
     * 绘制路径
     *
     * @param points     点数组
     * @param paintStyle 绘制样式
     */
    @Override
    public void drawPolygon(List<Point> points, PaintStyle paintStyle) {
        if (canvas == null || points == null) {
            return;
        }
        final int count = points.size();
        // drawLines takes pairs of points as separate segments, so each point starts its own edge
        // and ends the one before, the last edge closing the outline; null points stay at 0,0.
        float[] pts = new float[count * 4];
        for (int i = 0; i < count; i++) {
            Point point = points.get(i);
            if (point != null) {
                // Wraps index 0 to the last point; with 3 points, point 0 fills slots 0-1 and
                // slots 10-11, the end of edge 2, giving edges p0→p1, p1→p2, p2→p0; an empty list
                // gives an empty array and draws nothing.
                int previous = (i + count - 1) % count;
                pts[i * 4] = pts[previous * 4 + 2] = point.x;
                pts[i * 4 + 1] = pts[previous * 4 + 3] = point.y;
            }
        }
        Paint paint = AppUtils.getPaint(paintStyle);
        this.canvas.drawLines(pts, paint);
    }

    /**
     * 填充颜色
     *
     * @param rectArea   绘制区域
     * @param paintStyle 绘制样式
     */
    @Override
    public void drawColor(RectArea rectArea, PaintStyle paintStyle) {
        if (canvas == null || rectArea == null) {
            return;
        }
        Paint paint = AppUtils.getPaint(paintStyle);
        Rect rect = new Rect();
        // The int casts truncate toward zero; x 10.7 with width 5.6 gives left 10 and right 16,
        // since 16.3 truncates to 16.
        rect.left = (int) rectArea.x;
        rect.right = (int) (rectArea.x + rectArea.width);
        rect.top = (int) rectArea.y;
        rect.bottom = (int) (rectArea.y + rectArea.height);
        this.canvas.drawRect(rect, paint);
    }

    /**
     * 绘制点数组
     *
     * @param points     点数组
     * @param paintStyle 绘制样式
     */
    @Override
    public void drawPoints(List<Point> points, PaintStyle paintStyle) {
        WatchLogger2.info("MapPainter", "drawPoints: " + points);
        // The log runs before this check, so a null list is logged as well.
        if (canvas == null || points == null) {
            return;
        }

        Paint paint = AppUtils.getPaint(paintStyle);
        // 以样式宽度为半径绘制圆点
        final int size = points.size();
        for (int i = 0; i < size; i++) {
            Point point = points.get(i);
            if (point == null) {
                continue;
            }
            canvas.drawCircle(point.x, point.y, paintStyle.width, paint);
        }
    }

    /**
     * 绘制文字
     *
     * @param anchor     文字锚点
     * @param text       具体文字
     * @param paintStyle 绘制样式
     */
    @Override
    public void drawText(Point anchor, String text, PaintStyle paintStyle) {
        if (canvas == null || TextUtils.isEmpty(text)) {
            return;
        }

        TextPaint paint = AppUtils.getTextPaint(paintStyle);

        int offset = 0;
        TextStyle textStyle = paintStyle.textStyle;
        if (textStyle != null) {
            final float minTextSize = 15;
            // Sizes below 15 are raised to 15 and then truncated to an int; 12.0 becomes 15 and
            // 18.7 becomes 18.
            int baseSize = (int) Math.max(textStyle.fontSize, minTextSize);
            paint.setTextSize(baseSize);
            Paint.Align align;
            switch (paintStyle.textStyle.align) {
                case TextStyle.ALIGN_CENTER:
                    align = Paint.Align.CENTER;
                    break;
                case TextStyle.ALIGN_RIGHT:
                    align = Paint.Align.RIGHT;
                    break;
                default:
                    align = Paint.Align.LEFT;
                    // Only the LEFT case measures the text; the translate below subtracts half
                    // this width, so text starting at the anchor is shifted left to straddle it,
                    // while CENTER and RIGHT keep offset 0.
                    offset = (int) paint.measureText(text);
                    break;
            }
            paint.setTextAlign(align);
        }

        // save and restore bracket the rotation and translation so later draws see the canvas
        // matrix unchanged.
        canvas.save();
        // Rotating about the anchor keeps the anchor fixed while the text turns around it.
        canvas.rotate(360 - paintStyle.angle, anchor.x, anchor.y);
        // The layout is as wide as the whole canvas, so text wraps only past that width.
        StaticLayout layout = new StaticLayout(text, paint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        final float fixValue = 10f / 2;
        // The upward shift is half of one line's height plus a fixed 5 pixels; one 20-pixel line
        // moves up 10 + 5 = 15, two lines of total height 40 also move up 10 + 5.
        canvas.translate(anchor.x - offset / 2f, anchor.y - layout.getHeight() / ((float) layout.getLineCount() * 2) - fixValue);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * 将离屏位图放大后绘制到 CanvasProvider 提供的画布上
     */
    public void render() {
        // Nothing is drawn before the first nonzero beginDrawing or before a provider is set.
        if (canvasBitmap == null || canvasProvider == null) {
            return;
        }
        Log.d("NewMapPainter", "render begin: mCanvasProvider = " + canvasProvider + ", " + canvasBitmap.getWidth() + ":" + canvasBitmap.getHeight());
        Canvas canvas = canvasProvider.acquire();
        // A null canvas skips the frame without calling release, so no unlock happens for a lock
        // that never succeeded.
        if (canvas == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // Scales from the top-left corner by 1.5, so a 320×320 frame covers 480×480 of the target
        // canvas.
        float sc = 3.0f / 2;
        matrix.postScale(sc, sc);
        canvas.drawBitmap(canvasBitmap, matrix, paint);
        Log.d("NewMapPainter", "render commit: mCanvasProvider = " + canvasProvider);
        canvasProvider.release(canvas);
    }

    /**
     * 测量文本尺寸,单位：像素
     */
    @Override
    public boolean measureText(String text, PaintStyle paintStyle, TextMeasure textMeasure) {
        TextPaint textPaint = AppUtils.getTextPaint(paintStyle);
        // The same minimum of 15 as drawText, so measured and drawn sizes agree.
        textPaint.setTextSize(Math.max(paintStyle.textStyle.fontSize, 15));
        // The measured width is truncated to an int and used as the layout width, so the text is
        // laid out about one line wide.
        int width = (int) textPaint.measureText(text);
        StaticLayout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        textMeasure.width = layout.getWidth();
        textMeasure.ascender = Math.abs(layout.getLineAscent(0));
        textMeasure.descender = layout.getLineDescent(0);
        // Always reports success once the measurement fields are filled.
        return true;
    }


}
