/*
 * Base for LocInfo receivers; subclasses implement onLocInfoUpdate, and mShadow starts at 0.
 */
package com.autonavi.watch.jni.pos;

public abstract class IPosLocInfoObserver
{
	public long mShadow = 0;
	
	public abstract void onLocInfoUpdate(LocInfo info);
}
