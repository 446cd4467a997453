package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.main.view.MenuItemView;

/**
 * Keeps title, list, search input and two menu items; both dividers are dropped.
 */
public final class SettingsListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MenuItemView helpItem;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MenuItemView settingsItem;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order puts the settings item before the dividers and the help item last, unlike field
   * order.
   */
  public SettingsListBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull MenuItemView menuSettings,
      @NonNull View divider1, @NonNull View divider2, @NonNull EditText searchText,
      @NonNull MenuItemView menuHelp) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.itemList = recyclerView;
    this.settingsItem = menuSettings;
    this.searchInput = searchText;
    this.helpItem = menuHelp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
