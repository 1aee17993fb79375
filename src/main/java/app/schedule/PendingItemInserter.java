/*
 * Places one item into the first track that will take it. The item is measured first. Then each
 * track is checked in order: the track's item with the smallest x is found, and the track is used
 * if it is empty or if track.canCoexist accepts that item next to the newcomer. A placed item gets
 * its position and the captured timestamp, is added to the track, and the engine receives a
 * message built from the item's type. The result is Boolean.TRUE when the item was placed and
 * Boolean.FALSE otherwise.
 */
package app.schedule;

import kotlin.jvm.functions.Function1;
import androidx.core.util.Pools.SynchronizedPool;
import kotlin.jvm.internal.Intrinsics;
import app.danmaku.DanmakuEngine;
import app.danmaku.MessagePool;
import model.DanmakuItem;

import java.util.Iterator;
import java.util.LinkedList;

public final class PendingItemInserter implements Function1 {

    public final LayerInitializer timeline;
    /**
     * Copied onto every item this instance places.
     */
    public final long timestamp;

    public PendingItemInserter(LayerInitializer timeline, long timestamp) {
        this.timeline = timeline;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object value) {
        DanmakuItem item = (DanmakuItem) value;
        Intrinsics.checkNotNullParameter(item, "it");
        LayerInitializer timeline = this.timeline;
        // This must run before placement, because item.width is read when the start x is set.
        item.measure(timeline.config);
        // The first fit wins: once an item is placed, the return ends the loop and later tracks
        // are never examined.
        Iterator tracks = timeline.tracks.iterator();
        while (tracks.hasNext()) {
            Track track = (Track) tracks.next();
            // Pick the item in this track with the smallest sort key
            LinkedList items = track.items;
            Iterator candidates = items.iterator();
            Object closest;
            if (!candidates.hasNext()) {
                closest = null;
            } else {
                closest = candidates.next();
                if (candidates.hasNext()) {
                    float minSortKey = ((DanmakuItem) closest).x;
                    do {
                        Object candidate = candidates.next();
                        float sortKey = ((DanmakuItem) candidate).x;
                        // The comparison is strict, so among equal x values the earliest item in
                        // the list stays chosen.
                        if (Float.compare(minSortKey, sortKey) > 0) {
                            closest = candidate;
                            minSortKey = sortKey;
                        }
                    } while (candidates.hasNext());
                }
            }
            DanmakuItem conflict = (DanmakuItem) closest;
            // An empty track leaves closest null and skips this check, so it accepts the item at
            // once.
            if (conflict != null) {
                if (track.canCoexist(conflict, item)) {
                    conflict = null;
                }
                if (conflict != null) {
                    continue;
                }
            }
            // The item starts just off the left edge, so the newest item has the smallest x and is the
            // one checked against newcomers.
            item.x = -item.width;
            item.y = track.top;
            item.timestamp = this.timestamp;
            track.items.add(item);
            DanmakuEngine engine = timeline.controller;
            // The controller must be assigned before invoke runs. Otherwise this throws with the
            // name mController after the item has already been added.
            if (engine == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mController");
                throw null;
            }
            SynchronizedPool pool = MessagePool.pool;
            engine.recycle(MessagePool.obtain(1000, item.type));
            return Boolean.TRUE;
        }
        // This is also reached when there are no tracks. The item stays measured but is not added
        // anywhere.
        return Boolean.FALSE;
    }
}
