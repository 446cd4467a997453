package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.main.view.MenuItemView;

/**
 * Four menu items kept in argument order, item1 as itemOne through item4 as itemFour.
 */
public final class FourItemMenuBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MenuItemView itemFour;

  @NonNull
  public final MenuItemView itemOne;

  @NonNull
  public final MenuItemView itemThree;

  @NonNull
  public final MenuItemView itemTwo;

  public FourItemMenuBinding(@NonNull NestedScrollView rootView, @NonNull MenuItemView item1,
      @NonNull MenuItemView item2, @NonNull MenuItemView item3, @NonNull MenuItemView item4) {
    this.rootView = rootView;
    this.itemOne = item1;
    this.itemTwo = item2;
    this.itemThree = item3;
    this.itemFour = item4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
