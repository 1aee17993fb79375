package app.gift

/**
 * The profile dialog's listener set by ChatCardEventHandler (R8 lambda): told when the dialog closes, it
 * forgets the dialog so the next avatar tap does not dismiss it again. kind: the entry point (1 the chat
 * avatar, 0 and 2 the relationship card's avatars).
 */
class ProfileDialogListener(val handler: ChatCardEventHandler, val kind: Int) : () -> Unit {
    override fun invoke() {
        handler.activeDialog = null
    }
}
