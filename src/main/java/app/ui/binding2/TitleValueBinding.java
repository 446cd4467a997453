/*
 * Holds the name, address and distance text views of one POI list row for direct use. The caller
 * supplies them to the constructor, and getRoot returns the row's ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The address, distance and name of one POI list row.
 */
public final class TitleValueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView poiDistance;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView poiName;

  /**
   * Parameters are in alphabetical order (address, distance, name), not in field order.
   */
  public TitleValueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView poiAddress,
      @NonNull TextView poiDistance, @NonNull TextView poiName) {
    this.rootView = rootView;
    this.poiAddress = poiAddress;
    this.poiDistance = poiDistance;
    this.poiName = poiName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
