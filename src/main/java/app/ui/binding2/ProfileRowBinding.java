package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps title as nameText and icon as avatarImage; the subtitle is accepted but dropped.
 */
public final class ProfileRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  public ProfileRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.nameText = title;
    this.avatarImage = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
