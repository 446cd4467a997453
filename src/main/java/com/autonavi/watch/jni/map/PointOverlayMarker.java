/*
 * Textures for a point overlay's icon, name and bubble, each null until assigned.
 */
package com.autonavi.watch.jni.map;

public class PointOverlayMarker {
    public PointTextureInfo iconTexture;
    public PointTextureInfo nameTexture;
    public PointTextureInfo bubbleTexture;
}
