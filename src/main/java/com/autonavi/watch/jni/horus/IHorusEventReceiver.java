/*
 * Subclasses get scene events once registered through WatchHorusService.addEventReceiver; mShadow
 * starts at 0.
 */
package com.autonavi.watch.jni.horus;

public abstract class IHorusEventReceiver {
    public long mShadow = 0;
    public abstract void onEvent(int eventType, String param);
}
