package scroll;

import app.danmaku.DanmakuEngine;
import base.BaseLayer;
import model.DanmakuItem;
import ui.overlay.Layer;

/**
 * A track of the scrolling layer (LayerInitializer type 1): items enter at the right edge and move left; the layer
 * moves them each frame (frameDelta ms) and hands an item that has left the track to {@link #layer}.
 */
public final class ScrollTrack extends BaseLayer {
    public final Layer layer;
    public long frameDelta = 16;
    /** -1 until the first frame has run. */
    public long lastFrameTime = -1;

    public ScrollTrack(DanmakuEngine controller, Layer layer) {
        super(controller, layer);
        this.layer = layer;
    }

    /** Puts every item on this track's line and measures it again. */
    public final void layoutItems() {
        for (Object o : items) {
            DanmakuItem item = (DanmakuItem) o;
            item.y = top;
            item.measure(binding);
        }
    }

    public final void setLayout(float width, float height, float top) {
        this.screenWidth = width;
        this.height = height;
        this.top = top;
        layoutItems();
    }
}
