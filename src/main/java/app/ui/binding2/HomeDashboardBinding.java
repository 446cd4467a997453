package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.main.view.MarqueeTextView;
import com.amap.bundle.render.map.MapSurfaceView;

/**
 * Dashboard binding keeping sixteen views; the banner container and title text are accepted but
 * dropped.
 */
public final class HomeDashboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextClock clockText;

  @NonNull
  public final ImageView compassIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Group mapGroup;

  @NonNull
  public final MapSurfaceView mapView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final MarqueeTextView noticeText;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final View topBar;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Eighteen views by position. Background becomes topBar and divider becomes bottomBar, so those
   * field names do not reflect the parameter names.
   */
  public HomeDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextClock clock,
      @NonNull ImageView logo, @NonNull TextView dateText, @NonNull TextView weekText,
      @NonNull ImageView weatherIcon, @NonNull TextView temperatureText,
      @NonNull TextView cityText, @NonNull Group group, @NonNull View background,
      @NonNull View divider, @NonNull LinearLayout bannerContainer,
      @NonNull ImageView compass, @NonNull MarqueeTextView noticeText,
      @NonNull Group group2, @NonNull TextView titleText, @NonNull MapSurfaceView mapView,
      @NonNull ImageView menuIcon) {
    this.rootView = rootView;
    this.clockText = clock;
    this.logoImage = logo;
    this.dateText = dateText;
    this.weekText = weekText;
    this.weatherIcon = weatherIcon;
    this.temperatureText = temperatureText;
    this.cityText = cityText;
    // The first group becomes infoGroup and the second mapGroup; swapping the arguments swaps
    // which views the groups toggle.
    this.infoGroup = group;
    this.topBar = background;
    this.bottomBar = divider;
    this.compassIcon = compass;
    this.noticeText = noticeText;
    this.mapGroup = group2;
    this.mapView = mapView;
    this.menuIcon = menuIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
