package app.game

/** PagedListFragment's page callbacks (action 0 first page, 1 next page): [ShopDataCallback]. */
typealias ShopDataCallback2 = ShopDataCallback
