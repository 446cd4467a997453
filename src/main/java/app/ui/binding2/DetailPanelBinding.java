/*
 * Inflates page_poi_detail, or binds a tree that is already inflated, and exposes the POI name and
 * description, the map view and the foot and ride ETA backgrounds and labels. inflate passes the
 * new root to bind, which checks eleven child ids in turn. The binding is built only when all
 * eleven are found; otherwise a NullPointerException names the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

import com.amap.bundle.render.map.MapSurfaceView;

/**
 * Keeps eight views; both groups (footNaviEtaBtn, rideNaviEtaBtn) and both icons are dropped.
 */
public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView rideNaviEtaLabel;

  @NonNull
  public final TextView poiName;

  @NonNull
  public final View rideNaviEtaBg;

  @NonNull
  public final View footNaviEtaBg;

  @NonNull
  public final MapSurfaceView mapView;

  @NonNull
  public final TextView poiDes;

  @NonNull
  public final TextView footNaviEtaLabel;

  public DetailPanelBinding(@NonNull ScrollView rootView, @NonNull View footNaviEtaBg,
      @NonNull Group footNaviEtaBtn, @NonNull View footNaviEtaIcon,
      @NonNull TextView footNaviEtaLabel, @NonNull MapSurfaceView mapView, @NonNull TextView poiDes,
      @NonNull TextView poiName, @NonNull View rideNaviEtaBg, @NonNull Group rideNaviEtaBtn,
      @NonNull View rideNaviEtaIcon, @NonNull TextView rideNaviEtaLabel) {
    // Arguments follow alphabetical id order, not field order, and only seven of the eleven child
    // views are stored, so edits must match arguments by name rather than by position.
    this.rootView = rootView;
    this.footNaviEtaBg = footNaviEtaBg;
    this.footNaviEtaLabel = footNaviEtaLabel;
    this.mapView = mapView;
    this.poiDes = poiDes;
    this.poiName = poiName;
    this.rideNaviEtaBg = rideNaviEtaBg;
    this.rideNaviEtaLabel = rideNaviEtaLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself, which bind casts to ScrollView.
    View root = inflater.inflate(R.layout.page_poi_detail, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if a view is missing the exception is thrown with the
      // root already added to parent; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the first one missing is named in the exception.
   */
  @NonNull
  public static DetailPanelBinding bind(@NonNull View root) {
    // id is reassigned before every lookup, so on break it holds the missing view's id; views
    // found before that point are discarded.
    int id;
    missingId: {
      id = R.id.footNaviEtaBg;
      View footNaviEtaBg = root.findViewById(id);
      if (footNaviEtaBg == null) {
        break missingId;
      }

      id = R.id.footNaviEtaBtn;
      // The Group is required even though it is not stored, so a layout without footNaviEtaBtn
      // fails to bind.
      Group footNaviEtaBtn = root.findViewById(id);
      if (footNaviEtaBtn == null) {
        break missingId;
      }

      id = R.id.footNaviEtaIcon;
      View footNaviEtaIcon = root.findViewById(id);
      if (footNaviEtaIcon == null) {
        break missingId;
      }

      id = R.id.footNaviEtaLabel;
      TextView footNaviEtaLabel = root.findViewById(id);
      if (footNaviEtaLabel == null) {
        break missingId;
      }

      id = R.id.mapView;
      // A view of another class under mapView fails at this assignment with ClassCastException,
      // not with the missing-view message.
      MapSurfaceView mapView = root.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.poiDes;
      TextView poiDes = root.findViewById(id);
      if (poiDes == null) {
        break missingId;
      }

      id = R.id.poiName;
      TextView poiName = root.findViewById(id);
      if (poiName == null) {
        break missingId;
      }

      id = R.id.rideNaviEtaBg;
      View rideNaviEtaBg = root.findViewById(id);
      if (rideNaviEtaBg == null) {
        break missingId;
      }

      id = R.id.rideNaviEtaBtn;
      Group rideNaviEtaBtn = root.findViewById(id);
      if (rideNaviEtaBtn == null) {
        break missingId;
      }

      id = R.id.rideNaviEtaIcon;
      View rideNaviEtaIcon = root.findViewById(id);
      if (rideNaviEtaIcon == null) {
        break missingId;
      }

      id = R.id.rideNaviEtaLabel;
      TextView rideNaviEtaLabel = root.findViewById(id);
      if (rideNaviEtaLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ScrollView.
      return new DetailPanelBinding((ScrollView) root, footNaviEtaBg, footNaviEtaBtn, footNaviEtaIcon,
          footNaviEtaLabel, mapView, poiDes, poiName, rideNaviEtaBg, rideNaviEtaBtn, rideNaviEtaIcon,
          rideNaviEtaLabel);
    }
    // Turns the numeric id into a readable name, so a missing poiName is reported as
    // "<package>:id/poiName".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
