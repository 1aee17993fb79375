package api

import app.api.GameApi

/** The game server's Retrofit service (GameApi's MatchRoomApi), for the room game panels. */
object ApiServices {
    fun interface ServiceProvider {
        fun get(): Any
    }

    @JvmField
    val gameService = ServiceProvider { GameApi.instance.createApi() }
}
