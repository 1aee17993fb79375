/*
 * Hands every Layer and TouchLayer call on to one LayerInitializer, so the item list, priority,
 * sizing, updates and hit testing all live in that helper. init attaches it to the engine and to
 * the item pool the layers share.
 */
package fixed;

import android.view.MotionEvent;

import app.danmaku.DanmakuEngine;
import app.schedule.LayerInitializer;
import base.BaseLayer;
import draw.DrawState;
import model.DanmakuItem;
import touch.TouchLayer;
import ui.overlay.Layer;

import java.util.List;

/**
 * One of OverlayManager's built-in layers: a layer of centred items that stand for a while (LayerInitializer's fixed
 * type, FixedTrack lines).
 */
public final class FixedLayer implements Layer, TouchLayer {
    /**
     * Type 3 is one of the fixed types (neither 0 nor 1), so this layer's tracks hold centred,
     * standing items.
     */
    public final LayerInitializer layer = new LayerInitializer(3);

    public final void init(DanmakuEngine controller, DrawState cachePool) {
        layer.attach(controller, cachePool);
    }

    @Override
    public void addItem(DanmakuItem item) {
        layer.addItem(item);
    }

    @Override
    public int getCount() {
        return layer.getCount();
    }

    @Override
    public int getPriority() {
        return layer.getPriority();
    }

    @Override
    public void update(long now, List<DanmakuItem> visibleList) {
        // Passes the shared visible list through, so this layer adds to the list the other layers
        // fill too.
        layer.update(now, visibleList);
    }

    @Override
    public List<DanmakuItem> getItems() {
        return layer.getItems();
    }

    @Override
    public int dispatchUpdate(boolean checkSizeChanged, boolean full, long now) {
        return layer.dispatchUpdate(checkSizeChanged, full, now);
    }

    @Override
    public void setSize(int width, int height) {
        layer.setSize(width, height);
    }

    @Override
    public BaseLayer hitTest(MotionEvent event) {
        return layer.hitTest(event);
    }
}
