package app.animation2

/** The grid gaps under the name other lists use: (spanCount, column spacing, row spacing). */
typealias GridSpacingDecoration = GridSpacingItemDecoration
