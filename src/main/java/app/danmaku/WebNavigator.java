package app.danmaku;

import render.ItemUserBinding;

/**
 * The danmaku engine's settings of its fixed (centred) layers, kept on the engine config as
 * {@code ItemUserBinding.webNavigator} (the name the layers read it by; not app.lifecycle.WebNavigator, the web-page
 * opener). The fixed layers use 2 lines of 54 px, 72 px apart; an item stands 4000 ms; at most 4 items wait, none
 * longer than 2000 ms.
 */
public final class WebNavigator {
    public final ItemUserBinding config;
    public int lineCount = 2;
    public float lineHeight = 54.0f;
    public float lineSpacing = 18.0f;
    public long showTime = 4000;
    public int bufferSize = 4;
    public long bufferTime = 2000;

    public WebNavigator(ItemUserBinding config) {
        this.config = config;
    }
}
