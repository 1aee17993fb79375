/*
 * Holds one row of items that move toward larger x, used by type 0 of LayerInitializer.
 * LayerInitializer positions the row through setLayout, advances its items with frameDelta and
 * lastFrameTime during dispatchUpdate, and passes expired items to the layer stored here.
 * layoutItems pins each item to the row's top and remeasures it. When the previous item grew and
 * overlaps rejects the pair, it pulls the item back by that growth.
 */
package app.schedule;

import app.danmaku.DanmakuEngine;
import app.danmaku.DisplayConfig;
import model.DanmakuItem;
import base.BaseLayer;
import ui.overlay.Layer;
import render.ItemUserBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class Track extends BaseLayer {

    /**
     * Layer that receives items leaving this row through its addItem.
     */
    public final Layer layer;
    public long frameDelta;
    /**
     * -1 until the first frame; dispatchUpdate then keeps frameDelta at its preset 16 ms.
     */
    public long lastFrameTime;

    public Track(DanmakuEngine controller, Layer mLayer) {
        super(controller, mLayer);
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(mLayer, "mLayer");
        this.layer = mLayer;
        this.lastFrameTime = -1;
        this.frameDelta = 16;
    }

    /**
     * a 已前进至少 24 且 b 不会追上 a 时返回 true
     */
    public final boolean overlaps(DanmakuItem a, DanmakuItem b) {
        float x = a.x;
        ItemUserBinding config = this.binding;
        ((DisplayConfig) config.displayConfig).getClass();
        // An item that has moved less than 24 never admits a follower.
        if (x < 24.0f) {
            return false;
        }
        float width = this.screenWidth;
        long duration = ((DisplayConfig) config.displayConfig).durationMs;
        // Both speeds use the same formula as dispatchUpdate: screenWidth plus the item's own
        // width, covered in durationMs.
        float speedA = (a.width + width) / duration;
        float speedB = (b.width + width) / duration;
        // Returns true when b is not faster, or when a's lead minus b's gain over the whole
        // duration, (speedB - speedA) * duration, is still 24 or more. With width 1000, duration
        // 8000, a.width 200 and b.width 600, the speeds are 0.15 and 0.2 and the gain is 400. So
        // a.x = 500 passes and a.x = 300 fails.
        return speedA >= speedB || x - (speedB - speedA) * ((DisplayConfig) config.displayConfig).durationMs >= 24.0f;
    }

    /** PendingItemInserter's name: whether b may follow a on this track now. */
    public final boolean canCoexist(DanmakuItem a, DanmakuItem b) {
        return overlaps(a, b);
    }

    /**
     * Pins every item to the row's top and remeasures it with the binding. If the previous item
     * grew and overlaps rejects the pair, the item shifts left by that growth: a neighbour growing
     * from 100 to 130 moves x from 200 to 170. A shrink gives a negative lastW, and the item is
     * not shifted.
     */
    public final void layoutItems() {
        Iterator iterator = this.items.iterator();
        DanmakuItem lastItem = null;
        float lastW = 0f;
        while (iterator.hasNext()) {
            DanmakuItem item = (DanmakuItem) iterator.next();
            item.y = this.top;
            float oldWidth = item.width;
            item.measure(this.binding);
            if ((lastW > 0f) && (lastItem != null) && !this.overlaps(lastItem, item)) {
                item.x = item.x - lastW;
            }
            lastW = item.width - oldWidth;
            lastItem = item;
        }
    }

    /**
     * Stores the screen width, height and top, then relays the items so they take the new top
     * immediately.
     */
    public final void setLayout(float width, float height, float top) {
        this.screenWidth = width;
        this.height = height;
        this.top = top;
        this.layoutItems();
    }
}
