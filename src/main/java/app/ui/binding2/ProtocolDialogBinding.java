/*
 * Inflates the dialog_protocol layout and exposes its title, content and two button texts. inflate
 * does the id lookups itself, and there is no separate entry point for binding a tree that is
 * already inflated by its ids.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

public final class ProtocolDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  /**
   * Fields take names that differ from the ids (btnNegative becomes negativeButton, dialogContent
   * becomes contentText, and so on), and the clock is accepted but not stored.
   */
  public ProtocolDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull TextClock clock,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.negativeButton = btnNegative;
    this.positiveButton = btnPositive;
    this.contentText = dialogContent;
    this.titleText = dialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog's own root for the lookups and cast below.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      // The root is added before any lookup, so if a view is missing the exception is thrown with
      // the root already attached to parent.
      parent.addView(root);
    }
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = (TextView) root.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = (TextView) root.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      // The clock is required, so a layout without it fails even though the constructor drops it.
      id = R.id.clock;
      TextClock clock = (TextClock) root.findViewById(id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      TextView dialogContent = (TextView) root.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = (TextView) root.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new ProtocolDialogBinding((ConstraintLayout) root, btnNegative, btnPositive, clock,
          dialogContent, dialogTitle);
    }
    // The message ends with the resource name; a missing title, for example, is reported as
    // "<package>:id/dialogTitle".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
