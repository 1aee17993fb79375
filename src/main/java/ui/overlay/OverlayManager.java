/*
 * Coordinates the layers of a drawable overlay on top of a DanmakuEngine. The constructor builds
 * four layers in a fixed order, gives each the engine and one shared DrawState, and registers
 * three item groups in that state's registry. Touches go to layers from last added to first until
 * one returns a result. draw merges every layer's items, sorts them by anchor, group and flag, and
 * paints each rotated about its own point. updateLayers returns the sum of each layer's
 * dispatchUpdate.
 */
package ui.overlay;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import app.danmaku.DanmakuEngine;
import app.schedule.LayerInitializer;

import render.ItemUserBinding;
import fixed.FixedLayer;
import gesture.TouchListener;
import group.ItemGroup;
import model.DanmakuItem;
import registry.ItemRegistry;
import scroll.ScrollLayer;
import draw.DrawState;
import touch.TouchResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OverlayManager implements TouchListener {
    /**
     * DrawState(9) is shared by every layer through init and holds the itemRegistry that register
     * fills.
     */
    public final DrawState registry;

    public final DanmakuEngine controller;

    /** The same two under the names DanmakuEngine.addLayer reads. */
    public final DrawState drawState;
    public final DanmakuEngine host;

    /**
     * CopyOnWriteArrayList iterators work on a snapshot, so draw, touch and update loops are not
     * disturbed if a layer is added meanwhile.
     */
    public final CopyOnWriteArrayList<Layer> layers;

    public int total;

    public OverlayManager(DanmakuEngine mController) {
        Intrinsics.checkNotNullParameter(mController, "mController");
        this.controller = mController;
        this.layers = new CopyOnWriteArrayList();
        this.registry = new DrawState(9);
        this.drawState = this.registry;
        this.host = this.controller;
        // Adding order matters: touch handling starts from the fixed layer at the end, and items
        // with equal sort keys keep this layer order when drawn.
        LayerInitializer layerInitializer = new LayerInitializer(1);
        layerInitializer.init(this.controller, this.registry);
        this.layers.add(layerInitializer);
        LayerInitializer layerInitializer2 = new LayerInitializer(2);
        layerInitializer2.init(this.controller, this.registry);
        this.layers.add(layerInitializer2);
        ScrollLayer scrollLayer = new ScrollLayer();
        scrollLayer.init(this.controller, this.registry);
        this.layers.add(scrollLayer);
        FixedLayer fixedLayer = new FixedLayer();
        fixedLayer.init(this.controller, this.registry);
        this.layers.add(fixedLayer);

        // Groups are stored by getKey, so a later group with the same key replaces an earlier one.
        this.register(new ItemGroup(2));
        this.register(new ItemGroup(0));
        this.register(new ItemGroup(1));
    }

    @Override
    public final TouchResult onTouch(MotionEvent kotlin_event) {
        Intrinsics.checkNotNullParameter(kotlin_event, "event");
        // Layers added last are asked first.
        Iterator iterator = this.layers.listIterator(this.layers.size());
        while (true) {
            ListIterator reversed = (ListIterator) iterator;
            if (!reversed.hasPrevious()) {
                // No layer handled the event.
                return null;
            }
            Layer layer = (Layer) reversed.previous();
            if (layer instanceof TouchListener) {
                TouchResult result = (((TouchListener) layer).onTouch(kotlin_event));
                if (result != null) return result;
            }
        }
    }

    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        DanmakuEngine mController = this.controller;

        ArrayList<DanmakuItem> list = new ArrayList<>();
        list.clear();
        for (Layer layer : this.layers)
            list.addAll(layer.getItems());
        // Sort by anchor, then group, then flag.
        Function1[] selectors = {ItemSelector.ANCHOR_SELECTOR, ItemSelector.GROUP_SELECTOR, ItemSelector.FLAG_SELECTOR};
        // Kotlin's sortWith is stable, so items tying on all three keys keep layer order and then
        // their order within each layer.
        CollectionsKt.sortWith(list, ComparisonsKt.compareBy(selectors));

        ItemUserBinding itemUserBinding = mController.handler;

        for (DanmakuItem drawItem : list) {
            drawItem.getClass();
            Intrinsics.checkNotNullParameter(itemUserBinding, "config");
            // save and restore confine each item's rotation, in degrees about its x and y, to that
            // item alone.
            canvas.save();
            canvas.rotate(drawItem.rotation, drawItem.x, drawItem.y);
            drawItem.draw(canvas, itemUserBinding);
            canvas.restore();
        }

        list.clear();
    }

    public final void register(ItemGroup group) {
        ((ItemRegistry) this.registry.itemRegistry).put(group.getKey(), group);
    }

    /**
     * @return sum of the values returned by every layer's dispatchUpdate
     */
    public final int updateLayers(boolean checkSizeChanged, boolean full, long now) {
        // Resetting first keeps sums from piling up across calls; layers returning 2, 0, 3 and 1
        // give 6.
        this.total = 0;
        for (Layer layer : this.layers) {
            total += layer.dispatchUpdate(checkSizeChanged, full, now);
        }
        return this.total;
    }
}
