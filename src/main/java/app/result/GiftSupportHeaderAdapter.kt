package app.result

/** The supporters list adapter of GiftSupportFragment (the top three go into its header card). */
typealias GiftSupportHeaderAdapter = app.level.SupportUserItemProvider
