package fixed;

import app.danmaku.DanmakuEngine;
import base.BaseLayer;
import model.DanmakuItem;
import ui.overlay.Layer;

/**
 * A track of a fixed layer (LayerInitializer types other than 0 and 1): its item stands centred on the line until it
 * has been shown long enough, then the layer hands it to {@link #layer}.
 */
public final class FixedTrack extends BaseLayer {
    public final Layer layer;

    public FixedTrack(DanmakuEngine controller, Layer layer) {
        super(controller, layer);
        this.layer = layer;
    }

    /** Centres every item on this track's line. */
    public final void layoutItems() {
        for (Object o : items) {
            DanmakuItem item = (DanmakuItem) o;
            item.measure(binding);
            item.x = (screenWidth - item.width) / 2f;
            item.y = top;
        }
    }

    public final void setLayout(float width, float height, float top) {
        this.screenWidth = width;
        this.height = height;
        this.top = top;
        layoutItems();
    }
}
