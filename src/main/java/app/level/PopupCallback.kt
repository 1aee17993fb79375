package app.level

import app.evnotia.CpHost

/**
 * Runs when a popup window has gone away; [kind] names the popup. Kind 7: the profile tip of
 * [CpHost] (ProfileTipChecker), whose host then holds no window any more.
 */
class PopupCallback(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> (target as CpHost).listener = null
        }
    }
}
