/*
 * Holds danmaku display settings with defaults of 8000 ms duration, text size 54 and stroke width
 * 18, alongside the engine binding given at construction. Each setting can be read and written
 * both under its own field name and through an alias getter and setter.
 */
package app.danmaku;

import render.ItemUserBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayConfig {
    public final ItemUserBinding config;
    public long durationMs = 8000;
    public float textSize = 54.0f;
    public float strokeWidth = 18.0f;

    public DisplayConfig(ItemUserBinding config) {
        // A null binding throws here, so config is never null afterwards.
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    /** The engine config a changed setting is flagged on (HomeFragment's settings.invalidate). */
    public final ItemUserBinding getSettings() {
        return config;
    }

    /** HomeFragment's names: lineHeight = textSize, lineSpacing = strokeWidth, moveTime = durationMs. */
    public final float getLineHeight() {
        return textSize;
    }

    public final void setLineHeight(float lineHeight) {
        this.textSize = lineHeight;
    }

    public final float getLineSpacing() {
        return strokeWidth;
    }

    public final void setLineSpacing(float lineSpacing) {
        this.strokeWidth = lineSpacing;
    }

    public final long getMoveTime() {
        return durationMs;
    }

    public final void setMoveTime(long moveTime) {
        this.durationMs = moveTime;
    }
}
