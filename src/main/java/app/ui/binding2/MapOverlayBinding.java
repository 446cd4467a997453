package app.ui.binding2;

import android.view.View;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.render.map.MapSurfaceView;

/**
 * Parameter names do not match fields: topOverlay is headerView, bottomOverlay bodyView,
 * topControls footerView, bottomControls overlayView. The clock is dropped.
 */
public final class MapOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bodyView;

  @NonNull
  public final View footerView;

  @NonNull
  public final View headerView;

  @NonNull
  public final MapSurfaceView mapView;

  @NonNull
  public final View overlayView;

  public MapOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull View topOverlay,
      @NonNull TextClock clock, @NonNull View bottomOverlay, @NonNull MapSurfaceView mapView,
      @NonNull View topControls, @NonNull View bottomControls) {
    this.rootView = rootView;
    this.headerView = topOverlay;
    this.bodyView = bottomOverlay;
    this.mapView = mapView;
    this.footerView = topControls;
    this.overlayView = bottomControls;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
