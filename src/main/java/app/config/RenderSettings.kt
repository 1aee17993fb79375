package app.config

/** Danmaku render settings: a changed setting is flagged with [invalidate] so the engine reads it again. */
open class RenderSettings {
    /** Flags of the settings changed since the engine last read them. */
    val changedFlags = LinkedHashSet<Int>()

    open fun invalidate(flag: Int) {
        changedFlags.add(flag)
    }
}
