package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root and the version label; the certification, copyright, icon and version views
 * passed in are dropped.
 */
public final class MessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView versionLabel;

  /**
   * The last parameter, not the first text view, becomes versionLabel.
   */
  public MessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView certification,
      @NonNull TextView copyright, @NonNull View icon, @NonNull TextView version,
      @NonNull TextView versionLabel) {
    this.rootView = rootView;
    this.versionLabel = versionLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
