package listeners;

/**
 * A listener of the danmaku engine (DanmakuEngine.addListener / removeListener keep it in the engine's listener
 * list beside the engine's own message handler). Nothing in the app registers one, so no callback is named here.
 */
public interface DanmakuListener {
}
