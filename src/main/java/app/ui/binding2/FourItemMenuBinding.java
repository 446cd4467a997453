/*
 * Holds the settings menu's root scroll view and its about, debug, privacy and service items. A
 * caller passes views it has already found to the constructor, and getRoot returns the scroll
 * view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.main.view.MenuItemView;

/**
 * The four menu items of the settings page: about, debug, privacy and service.
 */
public final class FourItemMenuBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MenuItemView btnService;

  @NonNull
  public final MenuItemView btnAbout;

  @NonNull
  public final MenuItemView btnPrivacy;

  @NonNull
  public final MenuItemView btnDebug;

  /**
   * Parameters run alphabetically (about, debug, privacy, service) while the fields are declared
   * in another order, so callers passing views by position must follow this signature.
   */
  public FourItemMenuBinding(@NonNull NestedScrollView rootView, @NonNull MenuItemView btnAbout,
      @NonNull MenuItemView btnDebug, @NonNull MenuItemView btnPrivacy,
      @NonNull MenuItemView btnService) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnDebug = btnDebug;
    this.btnPrivacy = btnPrivacy;
    this.btnService = btnService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
