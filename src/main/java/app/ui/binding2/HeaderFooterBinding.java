package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.wear.widget.BoxInsetLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The message text is accepted but not kept; only the enable and quit buttons stay reachable.
 */
public final class HeaderFooterBinding implements ViewBinding {
  @NonNull
  public final BoxInsetLayout rootView;

  @NonNull
  public final TextView quit;

  @NonNull
  public final TextView enable;

  public HeaderFooterBinding(@NonNull BoxInsetLayout rootView, @NonNull TextView enable,
      @NonNull TextView msg, @NonNull TextView quit) {
    this.rootView = rootView;
    this.enable = enable;
    this.quit = quit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
