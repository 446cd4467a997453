/*
 * A deprecated TextureView that drives the shared Renderer. When its surface texture becomes
 * available, it points the painter at a TextureCanvasProvider for this view and starts the render
 * scheduler's executor at the scheduler's frame rate. When the texture is destroyed, it shuts the
 * executor down, clears it and removes the canvas provider, so the next available texture starts a
 * fresh executor. Each constructor registers the view as its own texture listener.
 */
package com.amap.bundle.render.map;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import app.core.WatchLogger2;
import app.render.Renderer;
import app.render.canvas.TextureCanvasProvider;
import app.render.painter.NewMapPainter;
import app.render.scheduler.RenderScheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@Deprecated
public class MapTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public MapTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public MapTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public MapTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        WatchLogger2.info("MapTextureView", "onSurfaceTextureAvailable:");
        // Renderer.Holder.INSTANCE is shared, so this view replaces the painter's canvas provider
        // for every user.
        Renderer renderer = Renderer.Holder.INSTANCE;
        ((NewMapPainter) renderer.painter).canvasProvider = new TextureCanvasProvider(this);
        // The renderer's scheduler is cast to RenderScheduler; any other type throws here.
        RenderScheduler scheduler = (RenderScheduler) renderer.scheduler;
        // An executor is created only when none exists; the destroy callback sets it to null,
        // which lets the next available texture build a new one.
        if (scheduler.executor == null) {
            scheduler.executor = Executors.newSingleThreadScheduledExecutor(new RenderScheduler.RenderThreadFactory());
        }
        // 按帧率周期性渲染
        scheduler.executor.scheduleAtFixedRate(new RenderScheduler.WeakTask(null), 0L, (long) (1000.0F / scheduler.frameRate), TimeUnit.MILLISECONDS);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        RenderScheduler scheduler = (RenderScheduler) Renderer.Holder.INSTANCE.scheduler;
        ScheduledExecutorService executor = scheduler.executor;
        if (executor != null) {
            // shutdownNow cancels the scheduled render task and interrupts a running one, and the
            // field is cleared so the next available texture creates a new executor.
            executor.shutdownNow();
            scheduler.executor = null;
        }
        // The painter's canvas provider is cleared, so frames stop going to this view.
        Renderer.Holder.INSTANCE.setCanvasProvider(null);
        // Returning true lets the view release the SurfaceTexture.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
