package app.gift;

/**
 * An observer of the danmaku messages DanmakuEngine recycles: GroupMessageLoader registers one in
 * the engine's pendingItems, and DanmakuEngine.recycle walks them; it keeps no state.
 */
public final class MessageListener {
}
