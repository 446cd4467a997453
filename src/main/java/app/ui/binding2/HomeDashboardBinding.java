/*
 * Holds references to the navigation page's clock, map, buttons and the views of its HUD and map
 * modes. The caller supplies every view to the constructor; nothing here inflates the layout or
 * looks up ids. Visibility set on either Group field carries over to every view that group
 * references, as ConstraintLayout groups do.
 */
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
 * Navigation page binding keeping sixteen views; the map mode container and the map tips are
 * accepted but dropped.
 */
public final class HomeDashboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * mapModeBtn and locationBtn are plain Views, so without a cast only View methods, such as
   * setting a click listener, apply to them.
   */
  @NonNull
  public final View mapModeBtn;

  @NonNull
  public final TextView hudModeTitle;

  /**
   * A TextClock updates its displayed time by itself, so the binding only keeps the reference.
   */
  @NonNull
  public final TextClock clock;

  @NonNull
  public final ImageView mapModeIcon;

  @NonNull
  public final TextView hudModeDetail;

  @NonNull
  public final Group hudModeView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Group mapModeView;

  @NonNull
  public final MapSurfaceView mapView;

  @NonNull
  public final ImageView switchModeBtn;

  /**
   * Keeping the MarqueeTextView type lets callers use its own methods without a cast.
   */
  @NonNull
  public final MarqueeTextView mapModeTitle;

  @NonNull
  public final TextView hudModeSecondDes;

  @NonNull
  public final View locationBtn;

  @NonNull
  public final TextView hudModeFirstDes;

  @NonNull
  public final ImageView hudModeIcon;

  /**
   * Eighteen views by position, in the order of their ids.
   */
  public HomeDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextClock clock,
      @NonNull ImageView closeBtn, @NonNull TextView hudModeDetail,
      @NonNull TextView hudModeFirstDes, @NonNull ImageView hudModeIcon,
      @NonNull TextView hudModeSecondDes,
      @NonNull TextView hudModeTitle, @NonNull Group hudModeView, @NonNull View locationBtn,
      @NonNull View mapModeBtn, @NonNull LinearLayout mapModeContainer,
      @NonNull ImageView mapModeIcon, @NonNull MarqueeTextView mapModeTitle,
      @NonNull Group mapModeView, @NonNull TextView mapTips, @NonNull MapSurfaceView mapView,
      @NonNull ImageView switchModeBtn) {
    // Arguments arrive alphabetically by id, unlike the field order; mapModeContainer and mapTips
    // sit between stored views, so adding or removing a parameter changes what every later
    // position means for callers.
    this.rootView = rootView;
    this.clock = clock;
    this.closeBtn = closeBtn;
    this.hudModeDetail = hudModeDetail;
    this.hudModeFirstDes = hudModeFirstDes;
    this.hudModeIcon = hudModeIcon;
    this.hudModeSecondDes = hudModeSecondDes;
    this.hudModeTitle = hudModeTitle;
    // The first group is the HUD mode view and the second the map mode view; swapping the
    // arguments swaps which views the groups toggle.
    this.hudModeView = hudModeView;
    this.locationBtn = locationBtn;
    this.mapModeBtn = mapModeBtn;
    this.mapModeIcon = mapModeIcon;
    this.mapModeTitle = mapModeTitle;
    this.mapModeView = mapModeView;
    this.mapView = mapView;
    this.switchModeBtn = switchModeBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
