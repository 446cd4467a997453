package com.amap.bundle.main.route.model;

import androidx.annotation.Keep;

import d.a.a.n.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Kept so its field names survive shrinking; each field is bound by the name given in its b_2
 * annotation, not by the Java field name.
 */
@Keep
public class RouteResp implements Serializable {
    public static final long serialVersionUID = 681197185054441242L;

    @b_2(name = "eventType")
    public String eventType;

    @b_2(name = "requestId")
    public String requestId;

    /**
     * Element type is left open, so entries are not read into a fixed model here.
     */
    @b_2(name = "routes")
    public List<?> routes;

    @b_2(name = "highlightRouteId")
    public String highlightRouteId;

    @b_2(name = "naviID")
    public String naviID;

    @b_2(name = "summary")
    public List<RouteSummary> summary;

    /**
     * Field names differ from keys in places, e.g. pathId is filled from the key "pathID".
     */
    public static class RouteSummary {
        @b_2(name = "pathID")
        public String pathId;

        @b_2(name = "length")
        public String length;

        @b_2(name = "time")
        public String time;

        @b_2(name = "crossCount")
        public String crossCount;

        @b_2(name = "trafficLightCount")
        public String trafficLightCount;

        @b_2(name = "pathText")
        public String pathText;

        @Override
        public String toString() {
            // Always returns this fixed text with 'null' for every field, whatever the object
            // holds.
            return "Summary{pathID='null', pathType='null', length='null', time='null', crossCount='null', trafficLightCount='null', pathText='null'}";
        }
    }

    @Override
    public String toString() {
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
