package dialog

/** The app's title-and-message dialog with OK and cancel. */
typealias TipDialog = app.dialog2.MessageDialog
