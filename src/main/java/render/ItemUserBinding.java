package render;

import app.config.RenderSettings;
import app.danmaku.DisplayConfig;
import parsing.ParseResult;

/**
 * The danmaku engine's config (DanmakuEngine.handler, made with kind 4 and attached to its engine): its settings
 * groups common / result / playInfo (ParseResult) and display (DisplayConfig); a changed setting is flagged on
 * this config (RenderSettings.invalidate) so the engine reads it again.
 */
public final class ItemUserBinding extends RenderSettings {
    public final int kind;
    public Object engine;
    public final ParseResult common = new ParseResult(this);
    public final ParseResult result = new ParseResult(this);
    public final ParseResult playInfo = new ParseResult(this);
    public final DisplayConfig display = new DisplayConfig(this);

    public ItemUserBinding(int kind) {
        this.kind = kind;
    }

    /** The engine this config belongs to (set once, before the engine's other fields). */
    public void attach(Object engine) {
        this.engine = engine;
    }
}
