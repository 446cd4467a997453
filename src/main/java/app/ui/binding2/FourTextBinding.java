/*
 * Holds the four text views of one route list row so callers can set their texts directly; the
 * views come in through the constructor, and getRoot returns the row's ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The cost, description, distance and type texts of one route list row.
 */
public final class FourTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView routeCost;

  @NonNull
  public final TextView routeType;

  @NonNull
  public final TextView routeDes;

  @NonNull
  public final TextView routeDistance;

  /**
   * Parameters are in alphabetical order (cost, description, distance, type), not in field order.
   */
  public FourTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView routeCost,
      @NonNull TextView routeDes, @NonNull TextView routeDistance, @NonNull TextView routeType) {
    this.rootView = rootView;
    this.routeCost = routeCost;
    this.routeDes = routeDes;
    this.routeDistance = routeDistance;
    this.routeType = routeType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
