/*
 * Drives one layer of danmaku items and picks its behaviour from the type given at construction.
 * Type 0 keeps Track rows whose items move toward larger x. Type 1 keeps ScrollTrack rows whose
 * items move toward smaller x. Any other type keeps FixedTrack rows, where the head item stays put
 * until its time runs out. attach must run first, because it stores the controller, cache pool and
 * config and builds the ItemBuffer that update, dispatchUpdate and onMessage use. Each
 * dispatchUpdate posts a task to that buffer, advances every track, hands expired items to
 * addItem, relays out when asked and flushes; setSize and relayout messages rebuild and stack the
 * rows that hitTest scans.
 */
package app.schedule;

import android.view.MotionEvent;
import app.danmaku.DanmakuEngine;
import app.danmaku.DisplayConfig;
import app.danmaku.MessageHandler;
import app.danmaku.MessagePool;
import app.danmaku.WebNavigator;
import app.util.SdkUtils;
import base.BaseLayer;
import scroll.ScrollTrack;
import fixed.FixedTrack;
import touch.TouchLayer;
import store.ItemBuffer;
import androidx.core.util.Pools.SynchronizedPool;
import render.ItemUserBinding;
import kotlin.jvm.internal.Intrinsics;
import draw.DrawState;
import task.ScheduledTask;
import model.DanmakuItem;
import ui.overlay.Layer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 弹幕图层，按 type 管理轨道：
 * 0 为 Track，1 为 ScrollTrack，其余为 FixedTrack
 */
public final class LayerInitializer implements Layer, TouchLayer, MessageHandler {

    /**
     * Selects the branch of every switch in this class: 0, 1 or anything else. It cannot change
     * after construction.
     */
    public final int type;

    /**
     * Receives each expired item through release in addItem. It is set by attach and checked for
     * null before each use.
     */
    public DrawState cachePool;
    /**
     * Pending-item buffer built by attach with two int limits. onMessage later resets those limits
     * through setLimits.
     */
    public ItemBuffer buffer;
    /**
     * Engine that tracks are created with and registered on as listeners. It also receives the
     * message sent for each expired item.
     */
    public DanmakuEngine controller;
    /**
     * Result list reused by getItems. It is cleared and refilled on every call, so a list returned
     * earlier changes on the next call.
     */
    public final LinkedList allItems;
    /**
     * Rows of this layer, ordered by rising top after any layout pass. The element class depends
     * on type (Track, ScrollTrack or FixedTrack), and each loop casts to match. The list stays
     * empty until setSize or a relayout message runs a layout method.
     */
    public final LinkedList tracks;
    /**
     * Binding taken from the controller in attach. Its displayConfig or webNavigator supplies the
     * text size, stroke width and duration used for layout and motion.
     */
    public ItemUserBinding config;
    /**
     * Holds the width last passed to setSize. It is handed to each track's setLayout as that
     * track's screen width.
     */
    public int layoutY;
    /**
     * Total number of items left on all tracks after the last dispatchUpdate. It is reset to 0 at
     * the start of each call.
     */
    public int visibleCount;

    /**
     * @param type 轨道类型
     */
    public LayerInitializer(int type) {
        // Both lists are created the same way for every type, because the switch has only a
        // default branch.
        this.type = type;
        switch (this.type) {
            default:
                tracks = new LinkedList<>();
                allItems = new LinkedList<>();
                break;
        }
    }

    /**
     * Stores the controller and cache pool, takes the binding from the controller, builds the
     * buffer and registers this layer with the binding. Methods that read these fields throw the
     * uninitialized-property exception if attach has not run. Types 0 and 1 give the buffer 8 and
     * 4000; other types give it 4 and 2000.
     */
    public final void attach(DanmakuEngine controller, DrawState cachePool) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(controller, "controller");
                Intrinsics.checkNotNullParameter(cachePool, "cachePool");
                this.controller = controller;
                this.cachePool = cachePool;

                // The config field is assigned before the null check. A controller whose handler
                // is null therefore leaves config null and makes attach throw here.
                ItemUserBinding handler = controller.handler;
                this.config = handler;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                    throw null;
                }
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                    throw null;
                }
                ((DisplayConfig) handler.displayConfig).getClass();
                ItemUserBinding cfg = this.config;
                if (cfg == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                    throw null;
                }
                ((DisplayConfig) cfg.displayConfig).getClass();
                // onMessage restores the same arguments, 8 and 4000, on codes 1406 and 1407.
                this.buffer = new ItemBuffer(handler, cachePool, 8, 4000);
                ItemUserBinding binding = this.config;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                    throw null;
                }
                // Registers this layer, which implements MessageHandler, with the binding. This
                // happens after the buffer exists, which the 1406/1407 branch of onMessage
                // dereferences.
                binding.register(this);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(controller, "controller");
                Intrinsics.checkNotNullParameter(cachePool, "cachePool");
                this.controller = controller;
                this.cachePool = cachePool;

                ItemUserBinding handler2 = controller.handler;
                this.config = handler2;
                if (handler2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                    throw null;
                }
                if (handler2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                    throw null;
                }
                ((DisplayConfig) handler2.displayConfig).getClass();
                ItemUserBinding cfg2 = this.config;
                if (cfg2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                    throw null;
                }
                ((DisplayConfig) cfg2.displayConfig).getClass();
                this.buffer = new ItemBuffer(handler2, cachePool, 8, 4000);
                ItemUserBinding binding2 = this.config;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                    throw null;
                }
                binding2.register(this);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(controller, "controller");
                Intrinsics.checkNotNullParameter(cachePool, "cachePool");
                this.controller = controller;
                this.cachePool = cachePool;

                ItemUserBinding handler3 = controller.handler;
                this.config = handler3;
                if (handler3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                    throw null;
                }
                if (handler3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                    throw null;
                }
                ((WebNavigator) handler3.webNavigator).getClass();
                ItemUserBinding cfg3 = this.config;
                if (cfg3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                    throw null;
                }
                ((WebNavigator) cfg3.webNavigator).getClass();
                // Non-moving types get the smaller buffer arguments, 4 and 2000. onMessage
                // restores the same values on codes 1506 and 1507.
                this.buffer = new ItemBuffer(handler3, cachePool,4,2000);
                ItemUserBinding binding3 = this.config;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                    throw null;
                }
                binding3.register(this);
                break;
            }
        }
    }

    /** OverlayManager's name for attach. */
    public final void init(DanmakuEngine controller, DrawState cachePool) {
        // Delegates unchanged, so init and attach have the same effect. Calling either one twice
        // builds a new buffer and calls register again.
        attach(controller, cachePool);
    }

    /**
     * Returns a constant per type: 2000 for type 0, 1001 for type 1 and 1002 otherwise. The result
     * does not depend on the current items.
     */
    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                return 2000;
            case 1:
                return 1001;
            default:
                return 1002;
        }
    }

    /**
     * Returns a constant per type: 2000, 1000 and 1100. Type 0 has the highest of the three.
     */
    @Override
    public final int getPriority() {
        switch (this.type) {
            case 0:
                return 2000;
            case 1:
                return 1000;
            default:
                return 1100;
        }
    }

    /**
     * Every type does the same thing here: it queues the given items into the buffer, then sets
     * the buffer's time, in that order. items must be an ArrayList, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void update(long currentTime, List items) {
        switch (this.type) {
            case 0: {
                ItemBuffer buffer = this.buffer;
                if (buffer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                    throw null;
                }
                buffer.addAll((ArrayList) items);
                ItemBuffer buffer2 = this.buffer;
                if (buffer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                    throw null;
                }
                buffer2.setTime(currentTime);
                break;
            }
            case 1: {
                ItemBuffer buffer3 = this.buffer;
                if (buffer3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                    throw null;
                }
                buffer3.addAll((ArrayList) items);
                ItemBuffer buffer4 = this.buffer;
                if (buffer4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                    throw null;
                }
                buffer4.setTime(currentTime);
                break;
            }
            default: {
                ItemBuffer buffer5 = this.buffer;
                if (buffer5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                    throw null;
                }
                buffer5.addAll((ArrayList) items);
                ItemBuffer buffer6 = this.buffer;
                if (buffer6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                    throw null;
                }
                buffer6.setTime(currentTime);
                break;
            }
        }
    }

    /**
     * Runs one frame and returns the number of items still on the tracks. For each track it
     * computes the frame step, moves items when shouldUpdate is true, removes items that have
     * left, and relays out when shouldLayout is true. The buffer is flushed after all tracks only
     * when shouldLayout is true.
     */
    @Override
    public final int dispatchUpdate(boolean shouldUpdate, boolean shouldLayout, long currentTime) {
        switch (this.type) {
            case 0: {
                ItemBuffer b = this.buffer;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                    throw null;
                }
                // Type 0 posts a PendingItemInserter for this time, which asks the tracks through
                // canCoexist. The other types post a ScheduledTask tagged 2 or 3 instead.
                b.post(new PendingItemInserter(this, currentTime));
                this.visibleCount = 0;
                Iterator<Track> it = this.tracks.iterator();
                while (it.hasNext()) {
                    Track track = it.next();
                    int previous = this.visibleCount;
                    long lastTime = track.lastFrameTime;
                    long now = System.currentTimeMillis();
                    // lastFrameTime starts at -1, so the first frame keeps the preset frameDelta
                    // (16 for Track) and only records the time.
                    if (lastTime >= 0) {
                        long delta = now - track.lastFrameTime;
                        // Gaps under 14 ms are used as they are; anything 14 ms or longer is
                        // clamped to 16 ms. For example, a 10 ms gap moves items 10 ms worth,
                        // while a 300 ms stall moves them only 16 ms worth.
                        track.frameDelta = (delta < 14) ? delta : 16;
                    }
                    track.lastFrameTime = now;
                    LinkedList items = track.items;
                    if (shouldUpdate) {
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            DanmakuItem item = (DanmakuItem) iterator.next();
                            // Paused items keep both their x and their elapsed time.
                            if (!item.paused) {
                                float currentX = item.x;
                                float totalDistance = (float) (track.screenWidth + item.width);
                                // The speed makes an item cover screenWidth plus its own width in
                                // durationMs. With width 1000, item width 200 and duration 8000,
                                // speed is 0.15 px per ms, so a 16 ms frame adds 2.4 to x.
                                float speedPerMs = totalDistance / ((DisplayConfig) track.binding.displayConfig).durationMs;
                                long frameDelta = track.frameDelta;
                                item.x = currentX + (speedPerMs * frameDelta);
                                item.elapsedMs += frameDelta;
                            }
                        }
                        // Removal is a separate second pass, so every item has moved before any is
                        // checked. An item whose x reaches screenWidth is passed to the layer's
                        // addItem and then taken off the list.
                        Iterator<DanmakuItem> iterator2 = items.iterator();
                        Intrinsics.checkNotNullExpressionValue(iterator2, "iterator(...)");
                        while (iterator2.hasNext()) {
                            Object next = iterator2.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            DanmakuItem d = (DanmakuItem) next;
                            if (d.x >= (float) track.screenWidth) {
                                track.layer.addItem(d);
                                iterator2.remove();
                            }
                        }
                    }
                    // Layout runs after movement and removal, so it sees only the items still on
                    // the track.
                    if (shouldLayout) {
                        track.layoutItems();
                    }
                    // previous carries the running total from the earlier tracks, so visibleCount
                    // ends as the sum over all tracks.
                    this.visibleCount = items.size() + previous;
                }

                if (shouldLayout) {
                    ItemBuffer b2 = this.buffer;
                    if (b2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                        throw null;
                    }
                    // The flush happens once per frame, after every track has been laid out.
                    b2.flush();
                }
                return this.visibleCount;

            }
            case 1: {
                ItemBuffer buffer2 = this.buffer;
                if (buffer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                    throw null;
                }
                buffer2.post(new ScheduledTask(currentTime, 2, this));
                this.visibleCount = 0;
                Iterator<ScrollTrack> it2 = this.tracks.iterator();
                while (it2.hasNext()) {
                    ScrollTrack track2 = it2.next();
                    int previous2 = this.visibleCount;
                    long lastTime = track2.lastFrameTime;
                    long now = System.currentTimeMillis();
                    if (lastTime >= 0) {
                        long delta = now - track2.lastFrameTime;
                        track2.frameDelta = (delta < 14) ? delta : 16;
                    }
                    track2.lastFrameTime = now;
                    LinkedList dmkts2 = track2.items;
                    if (shouldUpdate) {
                        Iterator iterator = dmkts2.iterator();
                        while (iterator.hasNext()) {
                            DanmakuItem dmkt = (DanmakuItem) iterator.next();
                            if (!dmkt.paused) {
                                float currentX = dmkt.x;
                                float totalDistance = (float) (track2.screenWidth + dmkt.width);
                                float speedPerMs = totalDistance / ((DisplayConfig) track2.binding.displayConfig).durationMs;
                                long frameDelta = track2.frameDelta;
                                // Type 1 subtracts here, so its items travel toward x = 0 at the
                                // same speed formula.
                                dmkt.x = currentX - (speedPerMs * frameDelta);
                                dmkt.elapsedMs += frameDelta;
                            }
                        }
                        Iterator it3 = dmkts2.iterator();
                        Intrinsics.checkNotNullExpressionValue(it3, "mDrawingItems.iterator()");
                        while (it3.hasNext()) {
                            Object next2 = it3.next();
                            Intrinsics.checkNotNullExpressionValue(next2, "iterator.next()");
                            DanmakuItem track2item = (DanmakuItem) next2;
                            // An item is removed once its right edge, x + width, is at or left of
                            // 0. For example, x = -200 with width 200 gives 0, so that item is
                            // removed.
                            if (((float) track2item.width) + track2item.x <= 0.0f) {
                                track2.layer.addItem(track2item);
                                it3.remove();
                            }
                        }
                    }
                    if (shouldLayout) {
                        track2.layoutItems();
                    }
                    this.visibleCount = dmkts2.size() + previous2;
                }
                if (shouldLayout) {
                    ItemBuffer buffer3 = this.buffer;
                    if (buffer3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                        throw null;
                    }
                    buffer3.flush();
                }
                return this.visibleCount;

            }
            default: {
                ItemBuffer buffer4 = this.buffer;
                if (buffer4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                    throw null;
                }
                // Other types post a ScheduledTask tagged 3.
                buffer4.post(new ScheduledTask(currentTime, 3, this));
                this.visibleCount = 0;
                Iterator<FixedTrack> it4 = this.tracks.iterator();
                while (it4.hasNext()) {
                    FixedTrack fixedTrack = it4.next();
                    int prevCount = this.visibleCount;
                    LinkedList fixedItems = fixedTrack.items;
                    int itemCount;
                    // 空轨道在更新时直接计为 0，不再布局
                    counting:
                    {
                        if (shouldUpdate) {
                            // A null head element is handled the same way as an empty list.
                            if (fixedItems.isEmpty()) {
                                itemCount = 0;
                                break counting;
                            }
                            DanmakuItem currentItem = (DanmakuItem) fixedItems.get(0);
                            if (currentItem == null) {
                                itemCount = 0;
                                break counting;
                            }
                            if (!currentItem.paused) {
                                // Fixed items age by a flat 16 ms per unpaused update, not by the
                                // measured gap. The 4000 limit is therefore reached after 250 such
                                // updates, whatever real time has passed.
                                currentItem.elapsedMs += 16;
                            }
                            long currentT = currentItem.elapsedMs;
                            ((WebNavigator) fixedTrack.binding.webNavigator).getClass();
                            // When the head reaches 4000 it is passed to the layer's addItem.
                            // clear then empties the whole list, so only the head goes through
                            // addItem.
                            if (currentT >= 4000) {
                                fixedTrack.layer.addItem(currentItem);
                                fixedItems.clear();
                            }
                        }
                        // When shouldUpdate is false, the emptiness checks are skipped and layout
                        // runs for every track.
                        if (shouldLayout) {
                            fixedTrack.layoutItems();
                        }
                        // The count is taken after any clear, so a track whose head just expired
                        // contributes 0.
                        itemCount = fixedItems.size();
                    }
                    this.visibleCount = prevCount + itemCount;
                }
                if (shouldLayout) {
                    ItemBuffer buffer5 = this.buffer;
                    if (buffer5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                        throw null;
                    }
                    buffer5.flush();
                }
                return this.visibleCount;
            }
        }
    }

    /**
     * Scans tracks in list order and skips any whose bottom (top + height) is above the touch. The
     * first remaining track decides the result: it is returned only if the touch is at or below
     * its top and its own hitTest accepts it; otherwise the method returns null without trying
     * later tracks. With rows at 0 and 42 of height 40, a touch at y = 41 falls in the gap and
     * returns null.
     */
    @Override
    public final BaseLayer hitTest(MotionEvent event) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(event, "event");
                Iterator<Track> it = this.tracks.iterator();
                while (it.hasNext()) {
                    Track track = it.next();
                    if (event.getY() > track.top + track.height) continue;
                    if (event.getY() >= track.top && track.hitTest(event)) {
                        return track;
                    } else {
                        return null;
                    }
                }

                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(event, "event");
                Iterator<ScrollTrack> it2 = this.tracks.iterator();
                while (it2.hasNext()) {
                    ScrollTrack track2 = it2.next();
                    if (event.getY() > track2.top + track2.height) continue;
                    if (event.getY() >= track2.top && track2.hitTest(event)) {
                        return track2;
                    } else {
                        return null;
                    }
                }

                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(event, "event");
                Iterator<FixedTrack> it3 = this.tracks.iterator();
                while (it3.hasNext()) {
                    FixedTrack track3 = it3.next();
                    if (event.getY() > track3.top + track3.height) continue;
                    if (event.getY() >= track3.top && track3.hitTest(event)) {
                        return track3;
                    } else {
                        return null;
                    }
                }
                break;
            }
        }
        // Also reached when there are no tracks, for example before the first layout.
        return null;
    }

    /**
     * Only width is kept; height is ignored. The width goes into layoutY, then the layout method
     * for this type rebuilds and positions the rows, which needs attach to have run.
     */
    @Override
    public final void setSize(int width, int height) {
        int v = width;
        switch (this.type) {
            case 0: {
                this.layoutY = v;
                this.layoutScrollTracks();
                break;
            }
            case 1: {
                this.layoutY = v;
                this.layoutRollingTracks();
                break;
            }
            default: {
                this.layoutY = v;
                this.layoutFixedTracks();
                break;
            }
        }
    }

    /**
     * Collects every track's items, in track order, into the shared allItems list and returns that
     * same list object each time.
     */
    @Override
    public final List getItems() {
        switch (this.type) {
            case 0: {
                LinkedList<Object> result = this.allItems;
                result.clear();
                Iterator<Track> iterator = this.tracks.iterator();
                while (iterator.hasNext()) {
                    Track track = iterator.next();
                    result.addAll(track.items);
                }
                return result;
            }
            case 1: {
                LinkedList<Object> scrollResult = this.allItems;
                scrollResult.clear();
                Iterator<ScrollTrack> iterator2 = this.tracks.iterator();
                while (iterator2.hasNext()) {
                    ScrollTrack scrollTrack = iterator2.next();
                    scrollResult.addAll(scrollTrack.items);
                }
                return scrollResult;
            }
            default: {
                LinkedList<Object> fixedTrackResult = this.allItems;
                fixedTrackResult.clear();
                Iterator<FixedTrack> fixedTrackIterator = this.tracks.iterator();
                while (fixedTrackIterator.hasNext()) {
                    FixedTrack item = fixedTrackIterator.next();
                    fixedTrackResult.addAll(item.items);
                }
                return fixedTrackResult;
            }
        }
    }

    /**
     * Called when an item leaves a track. It sends the controller a MessagePool message with code
     * 1001 and the item's type, then releases the item into the cache pool.
     */
    @Override
    public final void addItem(DanmakuItem item) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(item, "item");
                DanmakuEngine c = this.controller;
                if (c == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mController");
                    throw null;
                }
                SynchronizedPool pool = MessagePool.pool;
                // item.type is read for the message before the item is handed to release.
                c.recycle(MessagePool.obtain(1001, item.type));
                DrawState cache = this.cachePool;
                if (cache == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCachePool");
                    throw null;
                }
                cache.release(item);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(item, "item");
                DanmakuEngine c2 = this.controller;
                if (c2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mController");
                    throw null;
                }
                SynchronizedPool pool2 = MessagePool.pool;
                c2.recycle(MessagePool.obtain(1001, item.type));
                DrawState cache2 = this.cachePool;
                if (cache2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCachePool");
                    throw null;
                }
                cache2.release(item);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(item, "item");
                DanmakuEngine ctrl = this.controller;
                if (ctrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mController");
                    throw null;
                }
                SynchronizedPool pool3 = MessagePool.pool;
                ctrl.recycle(MessagePool.obtain(1001, item.type));
                DrawState pool4 = this.cachePool;
                if (pool4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCachePool");
                    throw null;
                }
                pool4.release(item);
                break;
            }
        }
    }

    /**
     * Types 0 and 1 relay out on codes 1401 to 1404 and reset the buffer limits to 8 and 4000 on
     * 1406 and 1407. Other types relay out on 1502 to 1505 and reset the limits to 4 and 2000 on
     * 1506 and 1507. Any other code is ignored, including the other group's codes.
     */
    @Override
    public final void onMessage(int what) {
        switch (this.type) {
            case 0: {
                switch (what) {
                    case 1401:
                    case 1402:
                    case 1403:
                    case 1404:
                        this.layoutScrollTracks();
                        break;
                    case 1406:
                    case 1407: {
                        ItemBuffer buffer = this.buffer;
                        if (buffer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                            throw null;
                        }
                        ItemUserBinding binding = this.config;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                            throw null;
                        }
                        ((DisplayConfig) binding.displayConfig).getClass();
                        ItemUserBinding binding2 = this.config;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                            throw null;
                        }
                        ((DisplayConfig) binding2.displayConfig).getClass();
                        buffer.setLimits(8, 4000);
                    }
                }
                break;
            }
            case 1: {
                switch (what) {
                    case 1401:
                    case 1402:
                    case 1403:
                    case 1404:
                        this.layoutRollingTracks();
                        break;
                    case 1406:
                    case 1407: {
                        ItemBuffer buffer2 = this.buffer;
                        if (buffer2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                            throw null;
                        }
                        ItemUserBinding binding3 = this.config;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                            throw null;
                        }
                        ((DisplayConfig) binding3.displayConfig).getClass();
                        ItemUserBinding binding4 = this.config;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                            throw null;
                        }
                        ((DisplayConfig) binding4.displayConfig).getClass();
                        buffer2.setLimits(8, 4000);
                    }
                }
                break;
            }
            default: {
                switch (what) {
                    case 1502:
                    case 1503:
                    case 1504:
                    case 1505: {
                        this.layoutFixedTracks();
                        break;
                    }
                    case 1506:
                    case 1507: {
                        ItemBuffer buffer3 = this.buffer;
                        if (buffer3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBuffer");
                            throw null;
                        }
                        ItemUserBinding user = this.config;
                        if (user == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                            throw null;
                        }
                        ((WebNavigator) user.webNavigator).getClass();
                        ItemUserBinding user2 = this.config;
                        if (user2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                            throw null;
                        }
                        ((WebNavigator) user2.webNavigator).getClass();
                        buffer3.setLimits(4, 2000);
                        break;
                    }
                }

                break;
            }
        }
    }

    /**
     * Brings the ScrollTrack list to exactly four rows, then stacks them from the top. Missing
     * rows are appended and registered as controller listeners. Surplus rows are removed from the
     * tail and unregistered, so the first rows and their items survive.
     */
    public void layoutRollingTracks() {
        ItemUserBinding cfg = this.config;
        if (cfg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
            throw null;
        }
        ((DisplayConfig) cfg.displayConfig).getClass();
        ItemUserBinding configRef = this.config;
        if (configRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
            throw null;
        }
        DisplayConfig displayCfg = (DisplayConfig) configRef.displayConfig;
        // The row pitch is text size plus stroke width, while each row's height is the text size
        // alone.
        float d = displayCfg.textSize + (float) displayCfg.strokeWidth;
        // For example, with 1 track, last is 3 and three tracks are appended; with 6 tracks, two
        // are removed from the end.
        if (4 > this.tracks.size()) {
            int last = 4 - this.tracks.size();
            if (1 <= last) {
                int n = 1;
                while (true) {
                    DanmakuEngine controller = this.controller;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mController");
                        throw null;
                    }

                    ScrollTrack track = new ScrollTrack(controller, this);
                    DanmakuEngine controller1 = this.controller;
                    if (controller1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mController");
                        throw null;
                    }

                    controller1.addListener(track);
                    LinkedList tracks = this.tracks;
                    tracks.add(track);
                    if (n == last) break;
                    else {
                        ++n;
                    }
                }
            }
        } else if (4 < this.tracks.size()) {
            int last2 = this.tracks.size() - 4;
            if (1 <= last2) {
                int n2 = 1;
                while (true) {
                    int index = this.tracks.size() - 1;
                    LinkedList list = this.tracks;
                    ScrollTrack removed = (ScrollTrack) list.remove(index);
                    DanmakuEngine controller2 = this.controller;
                    if (controller2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mController");
                        throw null;
                    }

                    Intrinsics.checkNotNullExpressionValue(removed, "it");
                    controller2.removeListener(removed);
                    if (n2 == last2) break;
                    else {
                        ++n2;
                    }
                }
            }
        }

        Iterator iterator = this.tracks.iterator();
        int n3 = 0;
        while (true) {
            if (iterator.hasNext()) {
                Object track = iterator.next();
                int n4 = n3 + 1;
                // Guards the running index against int overflow before it is used as a row number.
                if (n3 < 0) {
                    SdkUtils.throwIndexOverflow();
                    throw null;
                }

                ScrollTrack st = (ScrollTrack) track;
                int topOffset = n3;
                // Row n sits at n times the pitch. Text size 40 and stroke 2 give tops 0, 42, 84
                // and 126.
                float top = d * (float) topOffset + 0.0f;
                st.setLayout(layoutY, displayCfg.textSize, top);
                n3 = n4;
            } else {
                return;
            }
        }
    }

    /**
     * Brings the FixedTrack list to exactly two rows, adding or removing at the tail and
     * registering or unregistering each row with the controller. The rows are then placed with
     * fixed sizes that do not come from the config.
     */
    public void layoutFixedTracks() {
        ItemUserBinding user = this.config;
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
            throw null;
        }
        ((WebNavigator) user.webNavigator).getClass();
        ItemUserBinding u2 = this.config;
        if (u2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
            throw null;
        }
        ((WebNavigator) u2.webNavigator).getClass();
        ItemUserBinding u3 = this.config;
        if (u3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
            throw null;
        }
        ((WebNavigator) u3.webNavigator).getClass();
        ItemUserBinding u4 = this.config;
        if (u4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
            throw null;
        }
        ((WebNavigator) u4.webNavigator).getClass();
        if (2 > this.tracks.size()) {
            int last = 2 - this.tracks.size();
            if (1 <= last) {
                int n = 1;
                while (true) {
                    DanmakuEngine controller = this.controller;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mController");
                        throw null;
                    }

                    FixedTrack track = new FixedTrack(controller, this);
                    DanmakuEngine controller1 = this.controller;
                    if (controller1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mController");
                        throw null;
                    }

                    controller1.addListener(track);
                    this.tracks.add(track);
                    if (n == last) break;
                    else {
                        ++n;
                    }
                }
            }
        } else if (2 < this.tracks.size()) {
            int last2 = this.tracks.size() - 2;
            if (1 <= last2) {
                int n2 = 1;
                while (true) {
                    int index = this.tracks.size() - 1;
                    LinkedList list = this.tracks;
                    FixedTrack it = (FixedTrack) list.remove(index);
                    DanmakuEngine controller2 = this.controller;
                    if (controller2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mController");
                        throw null;
                    }

                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    controller2.removeListener(it);
                    if (n2 == last2) break;
                    else {
                        ++n2;
                    }
                }
            }
        }

        Iterator iterator = this.tracks.iterator();
        int n3 = 0;
        while (true) {
            if (iterator.hasNext()) {
                Object track = iterator.next();
                int n4 = n3 + 1;
                if (n3 < 0) {
                    SdkUtils.throwIndexOverflow();
                    throw null;
                }

                FixedTrack ft = (FixedTrack) track;
                int idx = n3;
                // Each row is 54 high on a pitch of 72, so the two rows get tops 0 and 72.
                float top = (float) idx * 72.0f + 0.0f;
                ft.setLayout(layoutY, 54.0f, top);
                n3 = n4;
            } else {
                return;
            }
        }
    }

    /**
     * Follows the same steps as layoutRollingTracks but uses Track rows, for type 0: four rows on
     * a pitch of text size plus stroke width, each as tall as the text size.
     */
    public void layoutScrollTracks() {
        ItemUserBinding cfg2 = this.config;
        if (cfg2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
            throw null;
        }
        ((DisplayConfig) cfg2.displayConfig).getClass();
        ItemUserBinding configValue = this.config;
        if (configValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
            throw null;
        }
        DisplayConfig displayCfg2 = (DisplayConfig) configValue.displayConfig;
        float d2 = displayCfg2.textSize + (float) displayCfg2.strokeWidth;
        if (4 > this.tracks.size()) {
            int last3 = 4 - this.tracks.size();
            if (1 <= last3) {
                int n5 = 1;
                while (true) {
                    DanmakuEngine controller3 = this.controller;
                    if (controller3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mController");
                        throw null;
                    }

                    Track track2 = new Track(controller3, this);
                    DanmakuEngine controller4 = this.controller;
                    if (controller4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mController");
                        throw null;
                    }

                    controller4.addListener(track2);
                    this.tracks.add(track2);
                    if (n5 == last3) break;
                    else {
                        ++n5;
                    }
                }
            }
        } else if (4 < this.tracks.size()) {
            int last4 = this.tracks.size() - 4;
            if (1 <= last4) {
                int n6 = 1;
                while (true) {
                    int index2 = this.tracks.size() - 1;
                    LinkedList list2 = this.tracks;
                    // Surplus rows come off the tail one at a time, and each is unregistered from
                    // the controller.
                    Track removed2 = (Track) list2.remove(index2);
                    DanmakuEngine controller6 = this.controller;
                    if (controller6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mController");
                        throw null;
                    }

                    Intrinsics.checkNotNull(removed2);
                    controller6.removeListener(removed2);
                    if (n6 == last4) break;
                    else {
                        ++n6;
                    }
                }
            }
        }

        Iterator iterator2 = this.tracks.iterator();
        int n7 = 0;
        while (true) {
            if (iterator2.hasNext()) {
                Object track2 = iterator2.next();
                int n5 = n7 + 1;
                if (n7 < 0) {
                    SdkUtils.throwIndexOverflow();
                    throw null;
                }

                Track tr = (Track) track2;
                int pos = n7;
                // The row top is index times pitch. setLayout also relays the row's existing items
                // to that new top.
                float top = (float) pos * d2 + 0.0f;
                tr.setLayout(layoutY, displayCfg2.textSize, top);
                n7 = n5;
            } else {
                return;
            }
        }
    }

}
