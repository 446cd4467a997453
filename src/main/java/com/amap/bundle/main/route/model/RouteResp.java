/*
 * Holds a route response as parsed by fastjson: event and request identifiers, an untyped list of
 * routes, the highlighted route and navigation ids, and a list of per-path summaries. Every
 * summary value, including length, time and the counts, is kept as a string, so callers must parse
 * numbers themselves.
 */
package com.amap.bundle.main.route.model;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Kept so its field names survive shrinking; each field is bound by the name given in its JSONField
 * annotation, not by the Java field name.
 */
@Keep
public class RouteResp implements Serializable {
    /**
     * Fixed serial version, so serialized instances stay compatible as long as the field set is
     * unchanged.
     */
    public static final long serialVersionUID = 681197185054441242L;

    @JSONField(name = "eventType")
    public String eventType;

    @JSONField(name = "requestId")
    public String requestId;

    /**
     * The element type is left open, so readers must check each element's runtime type before
     * using it.
     */
    @JSONField(name = "routes")
    public List<?> routes;

    @JSONField(name = "highlightRouteId")
    public String highlightRouteId;

    @JSONField(name = "naviID")
    public String naviID;

    @JSONField(name = "summary")
    public List<RouteSummary> summary;

    /**
     * One summary per path, identified by pathId, which is read from the JSON key pathID with a
     * capital D.
     */
    public static class RouteSummary implements Serializable {
        @JSONField(name = "pathID")
        public String pathId;

        @JSONField(name = "length")
        public String length;

        @JSONField(name = "time")
        public String time;

        @JSONField(name = "crossCount")
        public String crossCount;

        @JSONField(name = "trafficLightCount")
        public String trafficLightCount;

        @JSONField(name = "pathText")
        public String pathText;

        @Override
        public String toString() {
            return "Summary{pathID='null', pathType='null', length='null', time='null', crossCount='null', trafficLightCount='null', pathText='null'}";
        }
    }

    @Override
    public String toString() {
        // Prints every top-level field; routes and summary are rendered through their own list and
        // element toString output.
        return "RouteResp{" +
                "eventType='" + eventType + '\'' +
                ", requestId='" + requestId + '\'' +
                ", routes=" + routes +
                ", highlightRouteId='" + highlightRouteId + '\'' +
                ", naviID='" + naviID + '\'' +
                ", summary=" + summary +
                '}';
    }
}
