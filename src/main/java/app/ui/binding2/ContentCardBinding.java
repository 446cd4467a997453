package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the content layout, title, divider and icon; time text, first image and the plain text
 * view are dropped.
 */
public final class ContentCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Two ImageViews are passed; only the last one becomes iconImage.
   */
  public ContentCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView timeText,
      @NonNull ImageView image1, @NonNull TextView textView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull View dividerView, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
