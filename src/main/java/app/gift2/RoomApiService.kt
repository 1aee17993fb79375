package app.gift2

import app.api.RoomApi

/** The room service the rank and trend pages call (`RoomApi.api!!.fetchRoomRanks(...)`): RoomApi's Retrofit service. */
val RoomApi.api: app.api2.RoomApi?
    get() = createApi() as app.api2.RoomApi?
