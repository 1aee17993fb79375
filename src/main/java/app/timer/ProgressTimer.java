/*
 * Keeps a play clock for the danmaku engine, scaling elapsed wall time by the current play speed.
 * It holds three task queues plus frame and timing state. getElapsedTime returns the cached value
 * while paused, and recomputes and caches it while ticking.
 */
package app.timer;

import render.ItemUserBinding;

import kotlin.jvm.internal.Intrinsics;

import app.danmaku.DanmakuEngine;

import java.util.LinkedList;

import parsing.ParseResult;

public final class ProgressTimer {
    public final ItemUserBinding player;
    public final LinkedList pendingTasks;
    public final LinkedList readyTasks;
    public final LinkedList finishedTasks;
    public int frames;
    /**
     * Added after scaling, so it counts in play time, not wall time.
     */
    public long baseOffset;
    public boolean ticking;
    public long startTime;
    public long elapsedTime;

    public ProgressTimer(DanmakuEngine controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.pendingTasks = new LinkedList<>();
        this.readyTasks = new LinkedList<>();
        this.finishedTasks = new LinkedList<>();
        this.player = controller.handler;
    }

    // While ticking, the wall-clock time since start is scaled by the speed percentage.
    public final long getElapsedTime() {
        if (!this.ticking) {
            return this.elapsedTime;
        }
        // For example, 2000 ms since start at speed 150 plus a baseOffset of 500 gives 2000 × 150
        // / 100 + 500 = 3500. The product is computed in float before the cast to long.
        return this.elapsedTime = (long) ((System.currentTimeMillis() - this.startTime) * ((ParseResult) this.player.playInfo).speed / 100.0f + this.baseOffset);
    }
}
