package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root and message text; the empty, error and status views passed in are dropped.
 */
public final class MessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * The last parameter, not the first text view, becomes messageText.
   */
  public MessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull TextView errorText, @NonNull View statusBanner, @NonNull TextView statusText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
