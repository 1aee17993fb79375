/*
 * Drives a danmaku overlay on an Android view. The constructor wires a render binding, overlay
 * manager, progress timer, frame pool and render loop around this engine. Integer codes arriving
 * through onMessage then advance the layers, rebase the clock or change the view's alpha, and each
 * code ends in a redraw request. Layers stay sorted in the overlay manager's copy-on-write list,
 * and message wrappers return to MessagePool through recycle. The paused flag is shared between
 * getRunning/setRunning and the layer update on code 1200.
 */
package app.danmaku;

import app.platform.CameraConfig;

import app.util.ArrayUtils;
import app.util.CollectionUtils;

import render.ItemUserBinding;

import android.view.View;

import app.gift.BitmapInfo;
import app.gift.MessageListener;

import app.timer.ProgressTimer;

import app.schedule.LayerInitializer;

import app.config.SizeThresholds;

import draw.DrawState;

import analytics.config.RenderLoop;

import app.network.FramePool;

import listeners.DanmakuListener;

import parsing.ParseResult;

import sorting.ComparatorHolder;

import ui.overlay.Layer;
import ui.overlay.OverlayManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DanmakuEngine implements MessageHandler {
    public CameraConfig drawer;
    public final View danmakuView;
    public final ItemUserBinding handler;
    public final boolean ready;
    public final ArrayList listeners;
    public final ArrayList pendingItems;
    public final OverlayManager eventDispatcher;
    public final ProgressTimer frameClock;
    public final FramePool pool;
    public final RenderLoop renderLoop;
    public boolean paused = false;

    /**
     * The binding is attached to this engine before the other collaborators are built. ready is
     * set true unconditionally at the end, so any constructed engine reports ready and lists
     * itself as its first listener.
     */
    public DanmakuEngine(View danmakuView) throws IOException, InterruptedException {
        Intrinsics.checkNotNullParameter(danmakuView, "mDanmakuView");
        this.danmakuView = danmakuView;
        ItemUserBinding binding = new ItemUserBinding(4);
        binding.attach(this);
        this.handler = binding;
        this.listeners = new ArrayList<>();
        this.pendingItems = new ArrayList<>();
        this.eventDispatcher = new OverlayManager(this);
        this.frameClock = new ProgressTimer(this);
        this.pool = new FramePool(13);
        this.renderLoop = new RenderLoop(handler);
        this.ready = true;
        listeners.add(this);
    }

    public final void addLayer(Layer layer) {
        // The call is rejected before the layer list is touched whenever ArrayUtils.contains
        // reports 2000 among SizeThresholds.thresholds.
        if (ArrayUtils.contains(2000, SizeThresholds.thresholds)) {
            throw new IllegalArgumentException("The custom Z-Index conflicts with the built-in Z-Index.");
        }
        OverlayManager manager = eventDispatcher;
        CopyOnWriteArrayList layers = manager.layers;
        // A layer already in the list is ignored, so adding it twice neither re-attaches nor
        // re-sorts it.
        if (!layers.contains(layer)) {
            DrawState drawState = manager.registry;
            ((LayerInitializer) layer).attach(manager.controller, drawState);
            layers.add(layer);
            // Re-sort a copy, then replace the contents in one pass
            ArrayList list = new ArrayList<>();
            list.addAll(layers);
            // Sorting is skipped for a single layer; with two or more, ComparatorHolder(11) sets
            // the order.
            if (list.size() > 1) {
                CollectionUtils.sortWith(list, new ComparatorHolder(11));
            }
            // Readers already iterating the copy-on-write list keep their snapshot, but a reader
            // arriving between clear and addAll sees an empty list.
            layers.clear();
            layers.addAll(list);
        }
    }

    public final void recycle(PooledMessage pooledMessage) {
        for (MessageListener listener : (ArrayList<MessageListener>) pendingItems) {
            listener.getClass();
            boolean isBitmap = pooledMessage.message instanceof BitmapInfo;
        }
        // The message is dropped before release so a pooled wrapper does not keep its BitmapInfo
        // reachable. payload is left as is; MessagePool.obtain clears it when the wrapper is
        // reused.
        pooledMessage.message = null;
        try {
            // SynchronizedPool.release throws IllegalStateException for a wrapper that is already
            // pooled, so recycling the same wrapper twice is ignored here; when the pool is full
            // the wrapper is simply not kept.
            MessagePool.pool.release(pooledMessage);
        } catch (IllegalStateException unused) {
        }
    }

    public final void addListener(DanmakuListener danmakuListener) {
        listeners.add(danmakuListener);
    }

    @Override // app.danmaku.MessageHandler
    public final void onMessage(int i) {
        View view = this.danmakuView;
        ItemUserBinding itemUserBinding = this.handler;
        // Code 1200 advances the layers with the paused flag and the elapsed time; 1100 makes the
        // view fully opaque; 1101 keeps the time counted so far as the base offset and restarts
        // from now; 1103 and 1104 change nothing visible.
        if (i == 1200) {
            long elapsedTime = this.frameClock.getElapsedTime();
            boolean z = this.paused;
            this.eventDispatcher.updateLayers(z, true, elapsedTime);
        } else if (i != 1100) {
            if (i == 1101) {
                ProgressTimer progressTimer = this.frameClock;
                progressTimer.baseOffset = progressTimer.elapsedTime;
                progressTimer.startTime = System.currentTimeMillis();
            } else if (i == 1103 || i == 1104) {
                ((ParseResult) itemUserBinding.result).getClass();
            }
        } else {
            ((ParseResult) itemUserBinding.result).getClass();
            // 255 / 255.0f is 1.0, fully opaque.
            view.setAlpha(255 / 255.0f);
        }
        Intrinsics.checkNotNullParameter(view, "$this$postInvalidateCompat");
        // Every code, known or not, ends here, scheduling a redraw on the next animation frame.
        view.postInvalidateOnAnimation();
    }

    public final void removeListener(DanmakuListener danmakuListener) {
        listeners.remove(danmakuListener);
    }

    /** Whether the engine runs (the controller's start/pause): the opposite of paused. */
    public final boolean getRunning() {
        return !paused;
    }

    public final void setRunning(boolean running) {
        this.paused = !running;
    }

    /** The view the engine draws on. */
    public final View getView() {
        return danmakuView;
    }

    /** The play state of the queued messages (HomeFragment's pause/resume rewinds it). */
    public final PlayState playback = new PlayState();

    /** The play state under the name PostGiftOverlayTask uses (barrage.buffer.items). */
    public final PlayState getBuffer() {
        return playback;
    }

    public static final class PlayState {
        public boolean playing;
        public int index;
        public long time;
        public long startMillis;
        public long lastTime;
        /** The queued messages (app.gift.DanmakuMessage), in showAt order. */
        public final java.util.List<Object> items = new ArrayList<>();
    }
}
