package store;

import draw.DrawState;
import kotlin.jvm.functions.Function1;
import model.DanmakuItem;
import render.ItemUserBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The items waiting for a place on a layer's tracks. Each layout pass hands them, oldest first, to the layer's
 * placing task ({@link #post}); an item that found a track leaves the buffer. At most maxSize items wait, none
 * longer than maxDelay ms: the rest are dropped back into the shared item pool.
 */
public final class ItemBuffer {
    public final ItemUserBinding config;
    public final DrawState cachePool;
    public int maxSize;
    public long maxDelay;
    public long time;
    private Function1 task;
    private final List<DanmakuItem> items = new ArrayList<>();
    private final List<Long> addedAt = new ArrayList<>();

    public ItemBuffer(ItemUserBinding config, DrawState cachePool, int maxSize, int maxDelay) {
        this.config = config;
        this.cachePool = cachePool;
        this.maxSize = maxSize;
        this.maxDelay = maxDelay;
    }

    public final void addAll(ArrayList list) {
        for (Object o : list) {
            items.add((DanmakuItem) o);
            addedAt.add(time);
        }
    }

    /** The play time now (items are aged against it). */
    public final void setTime(long time) {
        this.time = time;
    }

    /** The task that tries to place one item (returns Boolean.TRUE once placed). */
    public final void post(Function1 task) {
        this.task = task;
    }

    public final void setLimits(int maxSize, int maxDelay) {
        this.maxSize = maxSize;
        this.maxDelay = maxDelay;
    }

    /** Places what it can, then drops the items that waited too long or exceed the size limit. */
    public final void flush() {
        Iterator<DanmakuItem> it = items.iterator();
        Iterator<Long> at = addedAt.iterator();
        while (it.hasNext()) {
            DanmakuItem item = it.next();
            long added = at.next();
            boolean placed = task != null && Boolean.TRUE.equals(task.invoke(item));
            if (placed) {
                it.remove();
                at.remove();
            } else if (time - added > maxDelay) {
                it.remove();
                at.remove();
                cachePool.release(item);
            }
        }
        while (items.size() > maxSize) {
            addedAt.remove(0);
            cachePool.release(items.remove(0));
        }
    }
}
