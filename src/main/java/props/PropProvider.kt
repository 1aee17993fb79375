package props

/** The row binder of a shop prop (PagedListFragment's prop list). */
typealias PropProvider = app.adapter.provider.ShopPropProvider
