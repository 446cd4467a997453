package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.main.view.MenuItemView;

/**
 * Keeps the five menu items of the debug page; the four dividers are accepted and dropped.
 */
public final class FiveItemMenuBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MenuItemView netConfig;

  @NonNull
  public final MenuItemView mockNavi;

  @NonNull
  public final MenuItemView logConfig;

  @NonNull
  public final MenuItemView mockLocation;

  @NonNull
  public final MenuItemView loginEntry;

  /**
   * Dividers come first, so logConfig is the sixth argument after the root; shifting them would
   * misassign every item.
   */
  public FiveItemMenuBinding(@NonNull NestedScrollView rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull MenuItemView logConfig, @NonNull MenuItemView loginEntry,
      @NonNull MenuItemView mockLocation, @NonNull MenuItemView mockNavi,
      @NonNull MenuItemView netConfig) {
    this.rootView = rootView;
    this.logConfig = logConfig;
    this.loginEntry = loginEntry;
    this.mockLocation = mockLocation;
    this.mockNavi = mockNavi;
    this.netConfig = netConfig;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
