package app.gift

import app.ui.BaseDialogFragment

/**
 * The chat dialogs' close listener set by ChatCardEventHandler: the R8 lambda that FieldClearer.java also
 * holds (same kinds), as a Kotlin () -> Unit. Told when a dialog closes, it forgets that dialog so the next
 * tap does not dismiss it again. kind: the entry point (1 the chat avatar, 0 and 2 the relationship card's
 * avatars: the profile dialog; 3 the tribe member permission picker, 4 the group member sheet:
 * TribeDetailDialogLauncher).
 */
class ProfileDialogListener(val handler: ChatCardEventHandler, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1, 2 -> handler.activeDialog = null
            3 -> handler.pendingPicker = null
            else -> handler.sheet = null
        }
    }
}

/** The same listener under the name TribeDetailDialogLauncher uses. */
typealias ButtonClickListener = ProfileDialogListener

/** [BaseDialogFragment.destroyCallback] under the name TribeDetailDialogLauncher sets. */
var BaseDialogFragment<*>.clickListener: (() -> Unit)?
    get() = destroyCallback
    set(value) { destroyCallback = value }
