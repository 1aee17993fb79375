package insets

/** androidx's window-insets listener of a view. */
typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
