package com.amap.bundle.main.navi.model;

import androidx.annotation.Keep;

import lib.json.core.annotation.SerializedName;

/**
 * Navigation progress update; primitive fields become 0 when their keys are missing, so a 0 cannot
 * be told apart from an absent value.
 */
@Keep
public class NaviUpdateEvent {
    @SerializedName(name = "pathID")
    public int pathID;                                 // 算路id

    @SerializedName(name = "routeName")
    public String routeName;                           // 道路名称

    @SerializedName(name = "nextRoadName")
    public String nextRoadName;                        // 下一条道路

    @SerializedName(name = "routeRemainDist")
    public int routeRemainDist;                        // 路径剩余距离

    @SerializedName(name = "routeRemainTime")
    public int routeRemainTime;                        // 路径剩余时间

    @SerializedName(name = "segmentRemainDist")
    public int segmentRemainDist;                      // 当前路段剩余距离

    @SerializedName(name = "segmentRemainTime")
    public int segmentRemainTime;                      // 当前路段剩余时间

    @SerializedName(name = "curSegIdx")
    public int curSegIdx;                              // 当前路段索引

    @SerializedName(name = "curLinkIdx")
    public int curLinkIdx;                             // 当前road id

    @SerializedName(name = "curPointIdx")
    public int curPointIdx;                            // 当前点id

    @SerializedName(name = "maneuver")
    public int maneuver;                               // 转向类型

    @SerializedName(name = "crossManeuverID")
    public int crossManeuverID;                        // 路口转向类型

    /**
     * Longitude and latitude are ints, so they are in a fixed-point scaled form, not degrees;
     * check the scale before converting.
     */
    @SerializedName(name = "lon")
    public int lon;                                    // 经度

    @SerializedName(name = "lat")
    public int lat;                                    // 纬度

    @SerializedName(name = "travelDist")
    public int travelDist;                             // 已行驶距离

    /**
     * The JSON key is "maneuverID" but the field is iconIndex; renaming the field is safe, but
     * changing the annotation breaks parsing.
     */
    @SerializedName(name = "maneuverID")
    public int iconIndex;

    @SerializedName(name = "split")
    public int split;

    /**
     * Prints every field, including road names; note this when the event is logged.
     */
    @Override
    public String toString() {
        return "NaviUpdateEvent{" +
                "pathID=" + pathID +
                ", routeName='" + routeName + '\'' +
                ", nextRoadName='" + nextRoadName + '\'' +
                ", routeRemainDist=" + routeRemainDist +
                ", routeRemainTime=" + routeRemainTime +
                ", segmentRemainDist=" + segmentRemainDist +
                ", segmentRemainTime=" + segmentRemainTime +
                ", curSegIdx=" + curSegIdx +
                ", curLinkIdx=" + curLinkIdx +
                ", curPointIdx=" + curPointIdx +
                ", maneuver=" + maneuver +
                ", crossManeuverID=" + crossManeuverID +
                ", lon=" + lon +
                ", lat=" + lat +
                ", travelDist=" + travelDist +
                ", iconIndex=" + iconIndex +
                ", split=" + split +
                '}';
    }
}
