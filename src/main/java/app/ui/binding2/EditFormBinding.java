package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the mock location form. Only the root, the three button backgrounds and both
 * inputs are kept; the groups and labels passed in are accepted but dropped.
 */
public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View clearBtnBg;

  @NonNull
  public final EditText latInput;

  @NonNull
  public final EditText lonInput;

  @NonNull
  public final View cancelBtnBg;

  @NonNull
  public final View submitBtnBg;

  /**
   * Parameter order differs from field order, so callers must pass views by position, not by field
   * name.
   */
  public EditFormBinding(@NonNull NestedScrollView rootView, @NonNull Group cancelBtn,
      @NonNull View cancelBtnBg, @NonNull TextView cancelBtnLabel, @NonNull Group clearBtn,
      @NonNull View clearBtnBg, @NonNull TextView clearBtnLabel, @NonNull EditText latInput,
      @NonNull TextView latLabel, @NonNull EditText lonInput,
      @NonNull TextView lonLabel, @NonNull Group submitBtn, @NonNull View submitBtnBg,
      @NonNull TextView submitBtnLabel) {
    this.rootView = rootView;
    this.cancelBtnBg = cancelBtnBg;
    this.clearBtnBg = clearBtnBg;
    this.latInput = latInput;
    this.lonInput = lonInput;
    this.submitBtnBg = submitBtnBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
