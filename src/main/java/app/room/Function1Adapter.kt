package app.room

/**
 * One-argument callback that hands its value on to [block] (kind 13: a response's success value).
 */
class Function1Adapter(val kind: Int, val block: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = block(p0)
}
