package base;

import android.view.MotionEvent;

import app.danmaku.DanmakuEngine;
import listeners.DanmakuListener;
import model.DanmakuItem;
import render.ItemUserBinding;
import touch.TouchResult;
import ui.overlay.Layer;

import java.util.LinkedList;

/**
 * One track (line) of a danmaku layer: the items on it, its width, height and top, and the engine's config. The
 * engine keeps each track in its listener list; a touch that falls on one of its items finds the track.
 */
public class BaseLayer implements DanmakuListener, TouchResult {
    public final DanmakuEngine controller;
    public final Layer owner;
    public final ItemUserBinding binding;
    public final LinkedList items = new LinkedList();
    public float screenWidth;
    public float height;
    public float top;

    public BaseLayer(DanmakuEngine controller, Layer layer) {
        this.controller = controller;
        this.owner = layer;
        this.binding = controller.handler;
    }

    /** Whether the touch falls on one of this track's items. */
    public boolean hitTest(MotionEvent event) {
        float x = event.getX();
        for (Object o : items) {
            DanmakuItem item = (DanmakuItem) o;
            if (x >= item.x && x <= item.x + item.width) {
                return true;
            }
        }
        return false;
    }
}
