/*
 * Wraps the page_route_list layout, whose top view is a RecyclerView. inflate builds the binding
 * from it without any id lookup, and getRoot and listView both return that list.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

public final class ListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Direct callers may pass two different lists; inflate passes the same one for both.
   */
  public ListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.listView = recyclerView;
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
  public static ListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_route_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // Throws ClassCastException if page_route_list's top view is not a RecyclerView.
    RecyclerView list = (RecyclerView) root;
    return new ListBinding(list, list);
  }
}
