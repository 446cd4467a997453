package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Parameter names do not match field names: button becomes iconView, buttonText labelText, divider
 * separator, infoText valueText.
 */
public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView valueText;

  public ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull View button,
      @NonNull TextView buttonText, @NonNull View divider, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.iconView = button;
    this.labelText = buttonText;
    this.separator = divider;
    this.valueText = infoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
