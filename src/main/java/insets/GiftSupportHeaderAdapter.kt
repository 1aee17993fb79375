package insets

/** androidx's WindowInsetsCompat, under the name the insets listener of FramePool uses. */
typealias GiftSupportHeaderAdapter = androidx.core.view.WindowInsetsCompat
