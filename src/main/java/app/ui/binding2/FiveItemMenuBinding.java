package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.main.view.MenuItemView;

/**
 * Keeps five menu items in order one to five; the four spacers are accepted and dropped.
 */
public final class FiveItemMenuBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MenuItemView itemFive;

  @NonNull
  public final MenuItemView itemFour;

  @NonNull
  public final MenuItemView itemOne;

  @NonNull
  public final MenuItemView itemThree;

  @NonNull
  public final MenuItemView itemTwo;

  /**
   * Spacers come first, so item1 is the sixth argument after the root; shifting them would
   * misassign every item.
   */
  public FiveItemMenuBinding(@NonNull NestedScrollView rootView, @NonNull View spacer1,
      @NonNull View spacer2, @NonNull View spacer3, @NonNull View spacer4,
      @NonNull MenuItemView item1, @NonNull MenuItemView item2, @NonNull MenuItemView item3,
      @NonNull MenuItemView item4, @NonNull MenuItemView item5) {
    this.rootView = rootView;
    this.itemOne = item1;
    this.itemTwo = item2;
    this.itemThree = item3;
    this.itemFour = item4;
    this.itemFive = item5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
