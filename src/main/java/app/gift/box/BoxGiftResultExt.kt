package app.gift.box

/**
 * Whether the opener of the box sees the result (the "isSelf" argument, as initView reads it), for the
 * dialog's countdown step (CountdownDismissCoroutine); the dialog's own field is private.
 */
val BoxGiftResultDialog.isSelf: Boolean
    get() = arguments?.getBoolean("isSelf") ?: false
