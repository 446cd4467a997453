/*
 * Inflates page_location, or binds a tree that is already inflated, and exposes the back, location
 * and zoom buttons and the map view. inflate passes the root to bind, which looks up six ids. The
 * clock, location, map and zoom views are required, and the first one missing causes a
 * NullPointerException that names it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

import com.amap.bundle.render.map.MapSurfaceView;

/**
 * Keeps the back button, the location button, the map and the zoom buttons. The clock is dropped.
 */
public final class MapOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View location;

  @NonNull
  public final View zoomIn;

  @NonNull
  public final View back;

  @NonNull
  public final MapSurfaceView mapView;

  @NonNull
  public final View zoomOut;

  public MapOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull TextClock clock, @NonNull View location, @NonNull MapSurfaceView mapView,
      @NonNull View zoomIn, @NonNull View zoomOut) {
    this.rootView = rootView;
    this.back = back;
    this.location = location;
    this.mapView = mapView;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOverlayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.page_location, parent, false);
    if (attachToParent) {
      // Attaching before bind leaves the root in parent even if bind then throws; parent must be
      // non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the first one missing is named in the exception. Views absent from
   * some screen variants (back) may be null.
   */
  @NonNull
  public static MapOverlayBinding bind(@NonNull View root) {
    int id;
    missingId: {
      // No null check follows, and the next assignment overwrites id, so a missing back is never
      // the id named in the exception.
      id = R.id.back;
      View back = root.findViewById(id);

      id = R.id.clock;
      // The clock is required even though the constructor does not store it, so a layout without
      // it fails to bind.
      TextClock clock = root.findViewById(id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.location;
      View location = root.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapSurfaceView mapView = root.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.zoomIn;
      View zoomIn = root.findViewById(id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoomOut;
      View zoomOut = root.findViewById(id);
      if (zoomOut == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new MapOverlayBinding((ConstraintLayout) root, back, clock, location, mapView, zoomIn,
          zoomOut);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
