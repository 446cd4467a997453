package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one edit form. Only the root, title bar, divider, both inputs and footer are
 * kept; the groups, labels, hint and footer text passed in are accepted but dropped.
 */
public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final View titleBar;

  @NonNull
  public final View footer;

  /**
   * Parameter order differs from field order, so callers must pass views by position, not by field
   * name.
   */
  public EditFormBinding(@NonNull NestedScrollView rootView, @NonNull Group group,
      @NonNull View titleBar, @NonNull TextView titleText, @NonNull Group group2,
      @NonNull View divider, @NonNull TextView nameLabel, @NonNull EditText nameInput,
      @NonNull TextView nameHintText, @NonNull EditText phoneInput,
      @NonNull TextView phoneLabel, @NonNull Group group3, @NonNull View footer,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.divider = divider;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
