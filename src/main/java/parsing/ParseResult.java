package parsing;

/**
 * The danmaku engine's common settings (handler.common / handler.result / playInfo of the engine's config; the
 * render engine's CommonConfig): the item buffer size and the play speed in percent (ProgressTimer scales the clock
 * by speed / 100). A changed setting is flagged on {@link #settings} (an app.config.RenderSettings; bufferSize is
 * flag 1101).
 */
public final class ParseResult {
    public final Object settings;
    public int bufferSize = 150;
    public float speed = 100.0f;

    public ParseResult(Object settings) {
        this.settings = settings;
    }
}
