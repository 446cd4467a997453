/*
 * Holds the views of one menu row as final fields so callers use them directly instead of looking
 * them up again. Nothing here finds or inflates views: a caller passes views it has already found
 * to the constructor, and getRoot returns the row's ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of one menu row: the right-side arrow icon and label, the icon and the label.
 */
public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View arrowIcon;

  @NonNull
  public final TextView arrowLabel;

  @NonNull
  public final View icon;

  @NonNull
  public final TextView label;

  /**
   * Each argument goes unchanged into the field of the same name, in the order arrowIcon,
   * arrowLabel, icon, label.
   */
  public ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull View arrowIcon,
      @NonNull TextView arrowLabel, @NonNull View icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.arrowLabel = arrowLabel;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
