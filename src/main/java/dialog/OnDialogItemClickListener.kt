package dialog

/** The row-click listener of the app.dialog2 list dialogs ([T]: the row item type its users expect). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias OnDialogItemClickListener<T> = app.dialog2.ItemClickListener
