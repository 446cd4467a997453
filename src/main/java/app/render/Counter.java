/*
 * Plain holder for two per-frame draw-call tallies, lines and bitmaps.
 */
package app.render;

public class Counter {

    public int lineCount;

    public int bitmapCount;

}
