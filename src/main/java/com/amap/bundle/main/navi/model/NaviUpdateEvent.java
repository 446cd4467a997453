/*
 * Carries one navigation progress update parsed by fastjson: route and next road names, remaining
 * distance and time for the whole route and the current segment, position indexes, turn types,
 * coordinates and distance travelled. Every numeric field is a primitive int, so a key missing
 * from the JSON leaves 0 rather than null, and a real zero cannot be told apart from an absent
 * value.
 */
package com.amap.bundle.main.navi.model;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class NaviUpdateEvent {
    @JSONField(name = "pathID")
    public int pathID;                                 // 算路id

    @JSONField(name = "routeName")
    public String routeName;                           // 道路名称

    @JSONField(name = "nextRoadName")
    public String nextRoadName;                        // 下一条道路

    @JSONField(name = "routeRemainDist")
    public int routeRemainDist;                        // 路径剩余距离

    @JSONField(name = "routeRemainTime")
    public int routeRemainTime;                        // 路径剩余时间

    @JSONField(name = "segmentRemainDist")
    public int segmentRemainDist;                      // 当前路段剩余距离

    @JSONField(name = "segmentRemainTime")
    public int segmentRemainTime;                      // 当前路段剩余时间

    @JSONField(name = "curSegIdx")
    public int curSegIdx;                              // 当前路段索引

    @JSONField(name = "curLinkIdx")
    public int curLinkIdx;                             // 当前road id

    @JSONField(name = "curPointIdx")
    public int curPointIdx;                            // 当前点id

    @JSONField(name = "maneuver")
    public int maneuver;                               // 转向类型

    @JSONField(name = "crossManeuverID")
    public int crossManeuverID;                        // 路口转向类型

    @JSONField(name = "lon")
    public int lon;                                    // 经度

    @JSONField(name = "lat")
    public int lat;                                    // 纬度

    @JSONField(name = "travelDist")
    public int travelDist;                             // 已行驶距离

    /**
     * The JSON key maneuverID is read into iconIndex. The Java name differs from the key, so the
     * annotation must stay if the field is renamed.
     */
    @JSONField(name = "maneuverID")
    public int iconIndex;

    @JSONField(name = "split")
    public int split;

    /**
     * Prints every field in declaration order, quoting the two road-name strings; a null name
     * prints as null inside the quotes.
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
