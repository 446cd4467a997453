/*
 * Command codes for WatchHorusService.sendCommand, which sends getCommandType's number, not the
 * ordinal, to native code. Codes run from 10001 to 10011 in declaration order.
 */
package com.autonavi.watch.jni.horus;

public enum HorusCommandType {
    HorusCommandTypeStartNavi(10001),
    HorusCommandTypeStopNavi(10002),
    HorusCommandTypeStartSimulate(10003),
    HorusCommandTypeStopSimulate(10004),
    HorusCommandTypePauseSimulate(10005),
    HorusCommandTypeResumeSimulate(10006),
    HorusCommandTypeCalcRoute(10007),
    HorusCommandTypeSetRouteSet(10008),
    HorusCommandTypeSetSimulateSpeed(10009),
    HorusCommandTypeSetMapStatus(10010),
    HorusCommandTypeShowPoi(10011);

    public int mCommandType;

    HorusCommandType(int commandType) {
        mCommandType = commandType;
    }

    /**
     * Returns the code given to the constructor, for example 10007 for HorusCommandTypeCalcRoute.
     */
    public int getCommandType() {
        return mCommandType;
    }

}
