package app.danmaku

import com.bytedance.danmaku.render.engine.DanmakuView
import java.util.WeakHashMap

private val engines = WeakHashMap<DanmakuView, DanmakuEngine>()

/** The engine that drives this view, made once on first use. */
val DanmakuView.engine: DanmakuEngine
    get() = engines.getOrPut(this) { DanmakuEngine(this) }
