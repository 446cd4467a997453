/*
 * Gives the MapSurfaceView styleable array and its corner radius index a name in this package.
 */
package app.bundle.main;

import app.ui.R;

/**
 * The MapSurfaceView attributes.
 */
public final class StyleRes {
    public static final int[] MapSurfaceView = R.styleable.MapSurfaceView;
    public static final int MapSurfaceView_corner_radius = R.styleable.MapSurfaceView_corner_radius;
}
