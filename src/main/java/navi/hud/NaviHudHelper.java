/*
 * Turns a NaviUpdateEvent into the NaviHudInfo shown on the HUD. buildHudInfo picks an icon with
 * getIconRes and fills the two detail lines according to the event's iconIndex, using the small
 * text builders below. It then derives a remaining distance-and-time line and a clock time of
 * arrival. All methods are static and keep no state.
 */
package navi.hud;

import android.text.TextUtils;

import com.amap.bundle.main.navi.model.NaviUpdateEvent;

import app.res.ResourceIds;
import app.navi.hud.NaviHudInfo;
import app.core.WatchLogger2;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NaviHudHelper {

    public static NaviHudInfo buildHudInfo(NaviUpdateEvent event) {
        final NaviHudInfo naviHudInfo = new NaviHudInfo();
        naviHudInfo.iconIndex = getIconRes(event.iconIndex);
        // Only case 15 replaces the icon chosen above. Indexes with no case fall to default: those
        // below 15, negatives included, get turn guidance, and 15 and up (other than 48 to 52) get
        // walking-action text.
        switch (event.iconIndex) {
            case -11:
                naviHudInfo.firstDetail = "正在地铁站内";
                naviHudInfo.secondDetail = "从" + event.routeName + "口出站";
                break;
            case 10:
                naviHudInfo.firstDetail = AppUtils.formatDistanceMeters(event.segmentRemainDist) + "后" + AppUtils.getTurnDescription(event.iconIndex);
                break;
            case 15:
                // index 15 borrows the icon of index 9
                naviHudInfo.iconIndex = getIconRes(9);
                naviHudInfo.firstDetail = buildRoadNameText(event);
                naviHudInfo.secondDetail = buildStraightText(event);
                break;
            case -8:
            case -6:
                // The arrival line uses routeName, falling back to a fixed word when routeName is
                // null or empty.
                naviHudInfo.firstDetail = "到达" + (TextUtils.isEmpty(event.routeName) ? "终点" : event.routeName);
                break;
            case -7:
            case -5:
                naviHudInfo.firstDetail = "从当前位置出发";
                break;
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
                // These indexes use the walk-action wording. For 48, buildDistanceText drops the
                // action, leaving only the distance.
                naviHudInfo.firstDetail = buildDistanceText(event, true);
                naviHudInfo.secondDetail = buildNextRoadText(event);
                break;
            default:
                if (event.iconIndex < 15) {
                    // When split is 1, the lines show the road being followed and the
                    // straight-ahead distance. Any other split value shows the distance to the
                    // turn and the next road.
                    if (event.split == 1) {
                        naviHudInfo.firstDetail = buildRoadNameText(event);
                        naviHudInfo.secondDetail = buildStraightText(event);
                    } else {
                        naviHudInfo.firstDetail = buildDistanceText(event, false);
                        naviHudInfo.secondDetail = buildNextRoadText(event);
                    }
                } else {
                    naviHudInfo.firstDetail = AppUtils.formatDistanceMeters(event.segmentRemainDist) + "后 " + AppUtils.getWalkActionDescription(event.iconIndex);
                }
                break;
        }
        StringBuilder currentDistAndTime = new StringBuilder();
        // Both remaining values must be positive. Otherwise firstDes stays an empty string and the
        // values are only logged.
        if (event.routeRemainDist > 0 && event.routeRemainTime > 0) {
            final float dist = event.routeRemainDist;
            final float km = dist / 1000.0F;
            StringBuilder distText = new StringBuilder();
            // For example, 2345 m gives km 2.345, which rounds to one decimal as 2.3公里. 850 m is
            // under 1 km and prints 850米, since the % 1000 leaves values below 1000 unchanged.
            if (km >= 1.0F) {
                distText.append(Math.round(km * 10.0F) / 10.0F).append("公里");
            } else {
                distText.append((int) dist % 1000).append("米");
            }
            currentDistAndTime.append(distText.toString());
            currentDistAndTime.append(",");
            currentDistAndTime.append(AppUtils.formatDuration(event.routeRemainTime));
        } else {
            WatchLogger2.info("NaviHudHelper", "parseRemainDistAndTime#routeRemainDist=" + event.routeRemainDist
                    + ",routeRemainTime=" + event.routeRemainTime);
        }
        naviHudInfo.firstDes = currentDistAndTime.toString();
        // 时间
        int remainTime = event.routeRemainTime;
        final Calendar afterCalendar = Calendar.getInstance();
        afterCalendar.setTime(new Date());
        afterCalendar.add(Calendar.SECOND, remainTime);
        final Date arriveTime = afterCalendar.getTime();
        String remainDriveTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(arriveTime) + "到达";
        naviHudInfo.secondDes = remainDriveTime;
        return naviHudInfo;
    }

    /**
     * Maps an iconIndex to a drawable id. Several indexes share one icon, as 31, 47 and 51 all
     * give the underpass icon. Anything unlisted, including 0, 1, 11 and 15, returns fnt_default.
     */
    public static int getIconRes(int iconIndex) {
        switch (iconIndex) {
            case -11:
                return ResourceIds.subway_exit_light;
            case 19:
                return ResourceIds.default_ride_action_8;
            case -8:
            case -6:
                return ResourceIds.foot_tab_end;
            case -7:
                return ResourceIds.ride_tab_start;
            case -5:
                return ResourceIds.foot_tab_start;
            case 2:
                return ResourceIds.fnt_action1;
            case 3:
                return ResourceIds.fnt_action2;
            case 4:
                return ResourceIds.fnt_action3;
            case 5:
                return ResourceIds.fnt_action4;
            case 6:
                return ResourceIds.fnt_action5;
            case 7:
                return ResourceIds.fnt_action6;
            case 8:
                return ResourceIds.default_ride_action_7;
            case 9:
                return ResourceIds.fnt_action0;
            case 10:
                return ResourceIds.fnt_action7;
            case 29:
            case 39:
                return ResourceIds.fnt_crosswalk;
            case 30:
            case 45:
                return ResourceIds.fnt_flyover;
            case 31:
            case 47:
            case 51:
                return ResourceIds.fnt_underpass;
            case 32:
                return ResourceIds.fnt_square;
            case 33:
                return ResourceIds.fnt_park;
            case 34:
            case 52:
                return ResourceIds.fnt_escalator;
            case 35:
            case 50:
                return ResourceIds.fnt_lift;
            case 36:
                return ResourceIds.fnt_cableway;
            case 37:
                return ResourceIds.fnt_airpassage;
            case 38:
                return ResourceIds.fnt_passage;
            case 40:
            case 46:
                return ResourceIds.fnt_cruises;
            case 41:
                return ResourceIds.fnt_sightseeingbus;
            case 42:
                return ResourceIds.fnt_slip;
            case 43:
            case 58:
                return ResourceIds.fnt_stair;
            case 44:
                return ResourceIds.fnt_slope;
            case 48:
            case 49:
                return ResourceIds.fnt_door;
            case 56:
                return ResourceIds.fnt_flyover_down;
            case 57:
                return ResourceIds.fnt_underpass_out;
            default:
                return ResourceIds.fnt_default;
        }
    }

    /**
     * isForward picks the walk-action wording over the turn wording. Index 48 drops the action
     * entirely, so the result is only the formatted distance followed by 后.
     */
    public static String buildDistanceText(NaviUpdateEvent event, boolean isForward) {
        final boolean isOut = event.iconIndex == 48;
        final int remainDist = event.segmentRemainDist;
        StringBuilder rst = new StringBuilder();
        return rst.append(AppUtils.formatDistanceMeters(remainDist))
                .append("后")
                .append(isOut ? "" : (isForward ? AppUtils.getWalkActionDescription(event.iconIndex) : AppUtils
                        .getTurnDescription(event.iconIndex)))
                .toString();
    }

    /**
     * Returns an empty string when nextRoadName is null, empty or the unnamed-road literal, so the
     * line stays blank instead of naming a road with no name.
     */
    public static String buildNextRoadText(NaviUpdateEvent event) {
        final boolean roadOK = !TextUtils.isEmpty(event.nextRoadName)
                && !TextUtils.equals(event.nextRoadName, "无名道路");
        StringBuilder text = new StringBuilder();
        if (roadOK) {
            text.append("进入").append(event.nextRoadName);
        }
        return text.toString();
    }

    /**
     * Gives the same empty result for routeName, and otherwise prefixes the name with 沿 and a
     * space.
     */
    public static String buildRoadNameText(NaviUpdateEvent event) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(event.routeName)
                && !TextUtils.equals(event.routeName, "无名道路")) {
            sb.append("沿 ").append(event.routeName);
        }
        return sb.toString();
    }

    /**
     * Never empty: the straight label and the formatted segment distance are appended even when
     * that distance is zero.
     */
    public static String buildStraightText(NaviUpdateEvent event) {
        StringBuilder sb = new StringBuilder();
        final int remainDist = event.segmentRemainDist;
        sb.append("直行").append(" ").append(AppUtils.formatDistanceMeters(remainDist));
        return sb.toString();
    }

}
