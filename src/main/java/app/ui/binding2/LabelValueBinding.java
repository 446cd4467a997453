/*
 * Wraps a row whose whole layout is one TextView. bind casts that view and uses it as both root
 * and label, so getRoot and label return the same object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LabelValueBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView label;

  public LabelValueBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The row is the label itself.
   */
  @NonNull
  public static LabelValueBinding bind(@NonNull View rootView) {
    // A root that is not a TextView throws ClassCastException here.
    TextView label = (TextView) rootView;
    return new LabelValueBinding(label, label);
  }
}
