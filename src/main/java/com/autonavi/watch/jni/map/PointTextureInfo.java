/*
 * Texture description. markId starts at -1 while the other ints start at 0, scale starts at 1.0,
 * and both strings start null.
 */
package com.autonavi.watch.jni.map;

public class PointTextureInfo {
    public String layout;
    public int markId = -1;
    public float anchorX = 0.0f;
    public float anchorY = 0.0f;
    public float scale = 1.0f;
    public String imagePath;

    public int suggestWidth = 0;
    public int suggestHeight = 0;
}
