package render;

import app.config.RenderSettings;
import app.danmaku.DisplayConfig;
import app.danmaku.MessageHandler;
import app.danmaku.WebNavigator;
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
    /** The scrolling layers' settings (= display) and the fixed layers' settings, under the names the layers read. */
    public final DisplayConfig displayConfig = display;
    public final WebNavigator webNavigator = new WebNavigator(this);
    /** Told each changed setting's code (the layers relayout on it). */
    public final java.util.List<MessageHandler> handlers = new java.util.concurrent.CopyOnWriteArrayList<>();

    public ItemUserBinding(int kind) {
        this.kind = kind;
    }

    /** The engine this config belongs to (set once, before the engine's other fields). */
    public void attach(Object engine) {
        this.engine = engine;
        if (engine instanceof MessageHandler) {
            register((MessageHandler) engine);
        }
    }

    public void register(MessageHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    @Override
    public void invalidate(int flag) {
        super.invalidate(flag);
        for (MessageHandler handler : handlers) {
            handler.onMessage(flag);
        }
    }
}
