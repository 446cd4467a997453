package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Fields shift by one against the parameters: titleValue becomes subtitleText and subtitleText
 * becomes valueText.
 */
public final class TitleValueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public TitleValueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleLabel,
      @NonNull TextView titleValue, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleLabel;
    this.subtitleText = titleValue;
    this.valueText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
