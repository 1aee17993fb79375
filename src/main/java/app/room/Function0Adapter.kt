package app.room

/**
 * One-argument callback that ignores its value and runs [block] (kinds 16 and 17: a response's success and
 * error ends that only need to know the request finished).
 */
class Function0Adapter(val block: () -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        block()
        return Unit
    }
}
