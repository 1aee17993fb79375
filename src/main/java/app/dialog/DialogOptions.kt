package app.dialog

/** One dialog request for Dialogs.show: the action that puts the dialog up, its style and its message. */
class DialogOptions {
    @JvmField
    var action: Any? = null

    @JvmField
    var style: Int = 0

    @JvmField
    var message: String? = null
}
