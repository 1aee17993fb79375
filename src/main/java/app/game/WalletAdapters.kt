package app.game

/** The wallet's coin list (AdapterFactory kind 0). */
typealias GoldAdapter = CoinRechargeProvider

/** The wallet's discounted list (AdapterFactory kind 1). */
typealias DiamondAdapter = DiscountRechargeProvider
