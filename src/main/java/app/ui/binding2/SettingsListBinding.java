/*
 * Inflates page_home, or binds a tree that is already inflated, and exposes the history label and
 * list, the search input and the location and setting menu items. inflate passes the root to bind,
 * which looks up seven ids in alphabetical order. It either constructs the binding or throws a
 * NullPointerException naming the first missing id, and getRoot returns the NestedScrollView root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

import com.amap.bundle.main.view.MenuItemView;

/**
 * Keeps the history label and list, the search input and the location and setting buttons; the
 * search bar background and icon are dropped.
 */
public final class SettingsListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MenuItemView settingBtn;

  /**
   * No adapter or layout manager is set on historyList here; the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final MenuItemView locationBtn;

  @NonNull
  public final TextView historyLabel;

  /**
   * Argument order puts the location button before the search bar views and the setting button
   * last, unlike field order.
   */
  public SettingsListBinding(@NonNull NestedScrollView rootView, @NonNull TextView historyLabel,
      @NonNull RecyclerView historyList, @NonNull MenuItemView locationBtn,
      @NonNull View searchBarBg, @NonNull View searchBarIcon, @NonNull EditText searchInput,
      @NonNull MenuItemView settingBtn) {
    this.rootView = rootView;
    this.historyLabel = historyLabel;
    this.historyList = historyList;
    this.locationBtn = locationBtn;
    this.searchInput = searchInput;
    this.settingBtn = settingBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind casts to NestedScrollView.
    View root = inflater.inflate(R.layout.page_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, and the root stays attached if bind
      // then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the first one missing is named in the exception.
   */
  @NonNull
  public static SettingsListBinding bind(@NonNull View root) {
    // id tracks the lookup in progress, so after a break it names exactly the view that was null.
    int id;
    missingId: {
      id = R.id.historyLabel;
      TextView historyLabel = root.findViewById(id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = root.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.locationBtn;
      MenuItemView locationBtn = root.findViewById(id);
      if (locationBtn == null) {
        break missingId;
      }

      // searchBarBg and searchBarIcon are required here even though the constructor drops them, so
      // removing either from the layout makes binding fail.
      id = R.id.searchBarBg;
      View searchBarBg = root.findViewById(id);
      if (searchBarBg == null) {
        break missingId;
      }

      id = R.id.searchBarIcon;
      View searchBarIcon = root.findViewById(id);
      if (searchBarIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = root.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      MenuItemView settingBtn = root.findViewById(id);
      if (settingBtn == null) {
        break missingId;
      }

      // The cast assumes the top view is a NestedScrollView; otherwise ClassCastException is
      // thrown before the constructor runs.
      return new SettingsListBinding((NestedScrollView) root, historyLabel, historyList, locationBtn, searchBarBg,
          searchBarIcon, searchInput, settingBtn);
    }
    // getResourceName maps the id to the package:id/name form, so a missing settingBtn is reported
    // as "<package>:id/settingBtn".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
