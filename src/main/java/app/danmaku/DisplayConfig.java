package app.danmaku;

import render.ItemUserBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Display settings created around a required, non-null config.
 */
public final class DisplayConfig {
    public final ItemUserBinding config;
    /**
     * Duration of 8000 ms, that is 8 seconds.
     */
    public long durationMs = 8000;
    public float textSize = 54.0f;
    public float strokeWidth = 18.0f;

    public DisplayConfig(ItemUserBinding config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }
}
