package model;

import android.graphics.Canvas;

import app.gift.BitmapInfo;
import render.ItemUserBinding;

/**
 * One danmaku on screen (also drawn under the name DrawItem by OverlayManager and ItemSelector): the message bitmap
 * ({@link #type}, the BitmapInfo the engine is told about when the item enters or leaves a track), its place on the
 * track (x, y), its measured size, and how long it has been shown. A paused item neither moves nor ages.
 */
public class DanmakuItem {
    /** The message drawn: its bitmap and size. */
    public BitmapInfo type;
    public float x;
    public float y;
    public float width;
    public float height;
    /** Degrees the item is drawn rotated about (x, y). */
    public float rotation;
    public boolean paused;
    /** Time the item has been shown, in ms. */
    public long elapsedMs;
    /** Play time at which the item was placed on its track. */
    public long timestamp;
    /** Draw-order keys (OverlayManager sorts by anchor present, then group, then flag). */
    public Object anchor;
    public Integer group = 0;
    public Long flag = 0L;

    /** Takes the size from the message bitmap. */
    public void measure(ItemUserBinding config) {
        if (type != null) {
            width = type.width;
            height = type.height;
        }
    }

    public void draw(Canvas canvas, ItemUserBinding config) {
        if (type != null && type.bitmap != null) {
            canvas.drawBitmap(type.bitmap, x, y, null);
        }
    }
}
