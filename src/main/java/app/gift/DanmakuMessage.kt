package app.gift

/** One message of the home danmaku playback; [showAt] is its time on the playback clock (ms, negative = already due). */
open class DanmakuMessage(@JvmField var showAt: Long = 0L)
