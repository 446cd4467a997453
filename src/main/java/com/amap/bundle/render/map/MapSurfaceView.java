/*
 * A SurfaceView for map rendering. It registers itself as its holder's callback, wraps the created
 * surface in a SurfaceCanvasProvider and hands that provider to a lifecycle listener. The listener
 * gets the provider on each surfaceCreated, and also at once if it is set after the provider
 * exists, so setup may happen before or after the surface is created. Touch and generic motion
 * events go to a motion listener unless dragging is turned off. An optional corner_radius
 * attribute clips the view to a rounded rectangle.
 */
package com.amap.bundle.render.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.bundle.main.StyleRes;
import app.core.WatchLogger2;
import app.render.canvas.CanvasProvider;
import app.render.canvas.SurfaceCanvasProvider;

/**
 * 地图渲染 SurfaceView
 *
 */
public class MapSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * When false, both motion handlers return false at once, so events are neither forwarded nor
     * consumed.
     */
    public boolean draggable = true;

    /**
     * Built from the holder of the first surfaceCreated and reused by every later one.
     */
    public SurfaceCanvasProvider mapSurface;

    public MotionEventListener motionListener;

    public SurfaceLifecycleListener lifecycleListener;

    public MapSurfaceView(Context context) {
        super(context);
        init(null);
    }

    public MapSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * 设置圆角
     */
    private void setRoundRectShape(final int cornerRadius) {
        // Clipping to the outline is what applies the rounded shape to what is drawn; the provider
        // only describes the shape.
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read each time the outline is queried, so the corners follow
                // resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }

    public final void init(AttributeSet attrs) {
        // Registered before the attrs check, so both constructors get surface callbacks.
        getHolder().addCallback(this);
        if (null == attrs) {
            return;
        }

        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleRes.MapSurfaceView);

        // Read as a plain integer and used as pixels; 0 or an absent attribute leaves square
        // corners.
        int cornerRadius = array.getInteger(StyleRes.MapSurfaceView_corner_radius, 0);
        if (cornerRadius != 0) {
            setRoundRectShape(cornerRadius);
        }

        array.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (!draggable) {
            return false;
        }
        WatchLogger2.info("motionEvent", "onGenericMotionEvent:action:" + event.getAction() + ","
                + event.getX() + ", " + event.getY());
        if (null != motionListener) {
            motionListener.onMotionEvent(event);
        }
        // Consumes the event even when no listener is set.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable) {
            return false;
        }

        if (null != motionListener) {
            motionListener.onMotionEvent(event);
        }
        return true;
    }

    /**
     * 设置视图是否可拖动
     *
     * @param draggable 默认 true
     */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    /**
     * 设置生命周期监听器
     */
    public void setMapLifecycleListener(SurfaceLifecycleListener listener) {
        this.lifecycleListener = listener;
        if (null != mapSurface) {
            // Gives a listener set after surfaceCreated the existing provider, since that callback
            // has already passed.
            listener.onSurfaceReady(mapSurface);
        }
    }

    /**
     * 设置触摸事件监听器
     */
    public void setMapMotionEventListener(MotionEventListener listener) {
        this.motionListener = listener;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        WatchLogger2.info("surfaceView", "change:holder:" + holder + ", width:" + width + ", height:" + height);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (null == mapSurface) {
            mapSurface = new SurfaceCanvasProvider(holder);
        }
        WatchLogger2.info("surfaceView", "create:holder:" + holder);

        holder.addCallback(this);

        if (null != lifecycleListener) {
            lifecycleListener.onSurfaceReady(mapSurface);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Nothing is released here, so mapSurface keeps its provider after the surface is
        // destroyed.
        WatchLogger2.info("surfaceView", "surfaceDestroyed:holder:" + holder);

    }

    public interface MotionEventListener {
        void onMotionEvent(MotionEvent event);
    }

    public interface SurfaceLifecycleListener {
        void onSurfaceReady(CanvasProvider surface);
    }
}
