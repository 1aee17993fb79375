package app.level

import net.ellazo.ResponseCallbacks
import retrofit2.Call

/**
 * The user API in the form the profile save step (ProfileSaveCoroutine, a suspend function) calls it: each change
 * request is awaited in turn, so the login user's refresh that follows them sees every change.
 */
internal object ProfileSaveApi {
    fun updateUser(type: Int, content: String?) = app.api.UserApi.updateUser(type, content)

    suspend fun request(call: Call<*>, callback: ((ResponseCallbacks) -> Any?)?) = app.api.UserApi.execute(call, callback)
}
