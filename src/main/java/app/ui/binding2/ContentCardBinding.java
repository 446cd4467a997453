/*
 * Inflates the page_login layout, or binds a tree that is already inflated, and exposes its
 * empty-state parent, label, mask and QR code as fields. inflate hands the new root to bind, which
 * finds each child by id in a fixed order and then either builds the binding or throws; getRoot
 * returns that same root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

/**
 * Keeps the empty-state parent, the label, the mask and the QR code; the empty-state button, icon
 * and label are dropped.
 */
public final class ContentCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyParent;

  @NonNull
  public final View mask;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView label;

  /**
   * Two ImageViews are passed; only the last one becomes qrCode.
   */
  public ContentCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyBtn,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyLabel,
      @NonNull ConstraintLayout emptyParent, @NonNull TextView label, @NonNull View mask,
      @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.emptyParent = emptyParent;
    this.label = label;
    this.mask = mask;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here makes inflate return the layout's own top view rather than parent, which
    // is what bind later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.page_login, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since calling addView on a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the first one missing is named in the exception.
   */
  @NonNull
  public static ContentCardBinding bind(@NonNull View root) {
    // id is reassigned before every lookup, so after a break it holds exactly the id of the view
    // that came back null.
    int id;
    missingId: {
      id = R.id.emptyBtn;
      TextView emptyBtn = root.findViewById(id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = root.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyLabel;
      TextView emptyLabel = root.findViewById(id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.emptyParent;
      ConstraintLayout emptyParent = root.findViewById(id);
      if (emptyParent == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = root.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = root.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = root.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ContentCardBinding((ConstraintLayout) root, emptyBtn, emptyIcon, emptyLabel, emptyParent,
          label, mask, qrCode);
    }
    // getResourceName gives the package:type/entry form, so a missing qrCode is reported as
    // something like "<package>:id/qrCode".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
