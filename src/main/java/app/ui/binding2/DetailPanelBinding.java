package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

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
}
