package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.wear.widget.BoxInsetLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The content text is accepted but not kept; only header and footer text stay reachable.
 */
public final class HeaderFooterBinding implements ViewBinding {
  @NonNull
  public final BoxInsetLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  public HeaderFooterBinding(@NonNull BoxInsetLayout rootView, @NonNull TextView headerText,
      @NonNull TextView contentText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
