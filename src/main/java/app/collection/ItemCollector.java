/*
 * Implements a drawing layer that keeps only the latest item handed to update and reports it as a
 * list of at most one element. update stores the first key as the current item, getItems copies it
 * into a reused buffer, and dispatchUpdate clears it, so an item lasts from one update until the
 * next dispatch. Whenever the current item is a ClearOverlayDrawer, setSize, update and
 * dispatchUpdate each pass its target to W_2.t.
 */
package app.collection;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Matrix;

import androidx.lifecycle.W_2;

import draw.DrawState;
import app.danmaku.DanmakuEngine;
import app.drawing.ClearOverlayDrawer;
import items.LayerItem;
import ui.overlay.Layer;

import java.util.ArrayList;
import java.util.List;

/** Layer that holds at most one current item. */
public final class ItemCollector implements Layer {
    public LayerItem currentItem;

    /**
     * getItems reuses this list, so every call returns the same object holding zero or one
     * element, and a caller must not keep it across calls.
     */
    public final ArrayList itemBuffer;

    public ItemCollector() {
        super();
        this.itemBuffer = new ArrayList();
        new Matrix();
    }

    @Override
    public void addItem(LayerItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public void setSize(int width, int height) {
        LayerItem item = currentItem;
        // Any item that is not a ClearOverlayDrawer becomes null here, so only a drawer reaches
        // the call below; a null current item also skips it.
        if (!(item instanceof ClearOverlayDrawer)) {
            item = null;
        }

        ClearOverlayDrawer drawer = (ClearOverlayDrawer) item;
        if (drawer != null) {
            W_2.t(drawer.target);
        }

    }

    @Override
    public List getItems() {
        // Clearing first keeps the buffer at zero or one element, so after dispatchUpdate has
        // nulled the item this returns an empty list.
        itemBuffer.clear();
        if (currentItem != null) {
            LayerItem it = currentItem;
            itemBuffer.add(it);
        }

        return (List) itemBuffer;
    }

    public void attach(DanmakuEngine controller, DrawState cachePool) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(cachePool, "cachePool");
    }

    @Override
    public int getPriority() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getCount() {
        return 1004;
    }

    @Override
    public void update(long time, List keyList) {
        // An empty key list keeps the previous item; with several keys only index 0 is kept. The
        // cast requires keyList to be an ArrayList.
        if (!keyList.isEmpty()) {
            currentItem = (LayerItem) ((ArrayList) keyList).get(0);
            LayerItem item = currentItem;
            ClearOverlayDrawer drawer = (ClearOverlayDrawer) (!(item instanceof ClearOverlayDrawer) ? null : item);
            if (drawer != null) {
                W_2.t(drawer.target);
            }
        }


    }

    @Override
    public int dispatchUpdate(boolean firstFlag, boolean secondFlag, long time) {
        LayerItem item = currentItem;
        if (!(item instanceof ClearOverlayDrawer)) {
            item = null;
        }

        ClearOverlayDrawer drawer = (ClearOverlayDrawer) item;
        if (drawer != null) {
            W_2.t(drawer.target);
        }

        // After this, getItems returns an empty list until another update supplies a key; the
        // result is 0 in every case.
        currentItem = null;
        return 0;
    }
}
