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
 * Keeps eight views; both groups, the top divider and the footer are dropped.
 */
public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View footerView;

  @NonNull
  public final View headerView;

  @NonNull
  public final MapSurfaceView mapView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public DetailPanelBinding(@NonNull ScrollView rootView, @NonNull View header,
      @NonNull Group group1, @NonNull View dividerTop, @NonNull TextView titleText,
      @NonNull MapSurfaceView mapView, @NonNull TextView subtitleText,
      @NonNull TextView statsText, @NonNull View dividerBottom, @NonNull Group group2,
      @NonNull View footer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerView = header;
    this.titleText = titleText;
    this.mapView = mapView;
    this.subtitleText = subtitleText;
    // statsText is stored as descText.
    this.descText = statsText;
    // footerView holds the bottom divider, not the footer parameter, and actionText holds the
    // footer text.
    this.footerView = dividerBottom;
    this.actionText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_poi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the first one missing is named in the exception.
   */
  @NonNull
  public static DetailPanelBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.footNaviEtaBg;
      View footNaviEtaBg = root.findViewById(id);
      if (footNaviEtaBg == null) {
        break missingId;
      }

      id = R.id.footNaviEtaBtn;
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

      return new DetailPanelBinding((ScrollView) root, footNaviEtaBg, footNaviEtaBtn, footNaviEtaIcon,
          footNaviEtaLabel, mapView, poiDes, poiName, rideNaviEtaBg, rideNaviEtaBtn, rideNaviEtaIcon,
          rideNaviEtaLabel);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
