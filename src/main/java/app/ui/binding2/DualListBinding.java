/*
 * Wraps the page_poi_list layout, whose top view is itself a RecyclerView, so getRoot and rootList
 * return that same list and no id lookup is ever made.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

public final class DualListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rootList;

  /**
   * Callers of the constructor may pass two different lists; inflate passes the same one for both.
   */
  public DualListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.rootList = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is the list alone, so the root and the list are one view.
   */
  @NonNull
  public static DualListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_poi_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // Throws ClassCastException if page_poi_list's top view is not a RecyclerView; with no id
    // lookups, no missing-view error can arise.
    RecyclerView list = (RecyclerView) root;
    return new DualListBinding(list, list);
  }
}
