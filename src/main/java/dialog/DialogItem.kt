package dialog

/** A row item of an app.dialog2 list dialog (the dialogs keep their rows untyped). */
typealias DialogItem = Any
