package task;

import app.danmaku.DanmakuEngine;
import app.danmaku.MessagePool;
import app.schedule.LayerInitializer;
import fixed.FixedTrack;
import kotlin.jvm.functions.Function1;
import model.DanmakuItem;
import scroll.ScrollTrack;

/**
 * Places one waiting item on a track of its layer (ItemBuffer runs it on each layout pass): kind 2 for the scrolling
 * layer (the first track whose last item has left room at the right edge; the item starts there), kind 3 for a fixed
 * layer (the first empty track; the item stands centred). Returns Boolean.TRUE once placed, and the engine is told
 * (message 1000 with the item's message), as for the other layers.
 */
public final class ScheduledTask implements Function1 {
    public final long time;
    public final int kind;
    public final LayerInitializer layer;

    public ScheduledTask(long time, int kind, LayerInitializer layer) {
        this.time = time;
        this.kind = kind;
        this.layer = layer;
    }

    @Override
    public final Object invoke(Object o) {
        DanmakuItem item = (DanmakuItem) o;
        for (Object t : layer.tracks) {
            if (kind == 2) {
                ScrollTrack track = (ScrollTrack) t;
                item.measure(track.binding);
                float end = 0f;
                for (Object other : track.items) {
                    DanmakuItem d = (DanmakuItem) other;
                    end = Math.max(end, d.x + d.width);
                }
                if (end + 24f > track.screenWidth) {
                    continue;
                }
                item.x = track.screenWidth;
                item.y = track.top;
                item.elapsedMs = 0;
                track.items.add(item);
            } else {
                FixedTrack track = (FixedTrack) t;
                if (!track.items.isEmpty()) {
                    continue;
                }
                item.elapsedMs = 0;
                track.items.add(item);
                track.layoutItems();
            }
            DanmakuEngine engine = layer.controller;
            engine.recycle(MessagePool.obtain(1000, item.type));
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
