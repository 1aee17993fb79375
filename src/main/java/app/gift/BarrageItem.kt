package app.gift

/**
 * An item put straight into the danmaku playback (PostGiftOverlayTask): its kind ([type], [style]),
 * the place it is drawn at ([anchor]) and its [time] on the playback clock (= showAt).
 */
class BarrageItem : DanmakuMessage() {
    var type: Int = 0
    var style: Int = 0
    var anchor: Any? = null
    var time: Long
        get() = showAt
        set(value) { showAt = value }
}
