/*
 * Map display modes with no fields beyond each constant's name and ordinal.
 */
package com.autonavi.watch.jni.map;

public enum HorusMapStatus{
    Unknown,
    Operation,
    Navigation,
    HUD;
    private HorusMapStatus(){

    }
}
