package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the description and the QR code of the protocol page; the label is accepted but dropped.
 */
public final class ProfileRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView des;

  public ProfileRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView des,
      @NonNull TextView label, @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.des = des;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
