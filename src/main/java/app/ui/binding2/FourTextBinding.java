package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Four text views kept by position: title, subtitle, divider, value become first to fourth.
 */
public final class FourTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public FourTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView divider, @NonNull TextView value) {
    this.rootView = rootView;
    this.firstText = title;
    this.secondText = subtitle;
    this.thirdText = divider;
    this.fourthText = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
