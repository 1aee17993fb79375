package app.level

/**
 * The (kind, target, arg) callbacks of [ActionDispatcher] where a screen takes a `(Any?) -> Unit`
 * (e.g. PlayModeDialog.presenter): it hands each value to that kind of ActionDispatcher.
 */
class ActionCallback(val kind: Int, val target: Any?, val arg: Any?) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        ActionDispatcher(kind, target, arg).invoke(p0)
    }
}
