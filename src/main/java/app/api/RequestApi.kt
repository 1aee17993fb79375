package app.api

import net.ellazo.ApiClient
import net.ellazo.ResponseCallbacks
import retrofit2.Call

/**
 * Runs a call made by a service proxy with the given callbacks (enqueue = ApiClient.executeAsync); the lucky
 * chest's box requests go through it.
 */
class RequestApi : ApiClient() {
    override fun getServiceClass(): Class<*> = app.api2.RoomApi::class.java

    fun enqueue(call: Call<*>, callback: ((ResponseCallbacks) -> Any?)?) = executeAsync(call, callback)

    companion object {
        @JvmField
        val instance = RequestApi()
    }
}
