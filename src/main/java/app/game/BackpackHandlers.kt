package app.game

/** The headdress list's request callbacks (kind 1 the list request): [BackpackAction]. */
typealias HeaddressResultHandler = BackpackAction

/** The vehicle list's request callbacks (kind 1 the list request): [BackpackLoadAction]. */
typealias VehicleResultHandler = BackpackLoadAction
