/*
 * Navigation event kinds, decoded from native integers through getEventType.
 */
package com.autonavi.watch.jni.horus;

public enum NaviEventType {
    NaviEventTypeUnknown(-1),
    NaviEventTypeUpdateNaviInfo(1),
    NaviEventTypeMapViewCreated(2),
    NaviEventTypeCalcRouteSucceed(3),
    NaviEventTypeCalcRouteError(4),
    NaviEventTypeMapStatusChange(5),
    NaviEventTypeNaviOffRoute(6),
    NaviEventTypeVibratePhoneTip(7),
    NaviEventTypeGuideStatusChanged(8);

    /**
     * Matches on ordinal, not the constructor argument, which is discarded; ordinals 1 to 8 equal
     * the declared codes, so 3 gives NaviEventTypeCalcRouteSucceed, while 0, -1 or 9 give
     * NaviEventTypeUnknown.
     */
    public static NaviEventType getEventType(int eventType) {
        for (NaviEventType event : NaviEventType.values()) {
            if (eventType == event.ordinal()) {
                return event;
            }
        }
        return NaviEventTypeUnknown;
    }

    NaviEventType(int eventType) {

    }

}
