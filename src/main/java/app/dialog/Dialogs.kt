package app.dialog

import util.MainThreadRunner

/** Puts a requested dialog up: its action runs on the main thread. */
object Dialogs {
    @JvmStatic
    fun show(options: DialogOptions) {
        val action = options.action
        if (action is Runnable) {
            MainThreadRunner.post(action)
        } else if (action is Function0<*>) {
            MainThreadRunner.post { action() }
        }
    }
}
