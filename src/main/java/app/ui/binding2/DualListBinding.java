package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Both the root and rootList are RecyclerViews; the caller decides whether they are the same view.
 */
public final class DualListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rootList;

  public DualListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.rootList = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
