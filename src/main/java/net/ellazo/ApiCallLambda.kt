/*
 * Awaits a Retrofit call and reports its outcome through a fresh ResponseCallbacks, always on the
 * main dispatcher; ApiClient supplies the success test and the error mapping, and its executeAsync
 * launches this on an IO scope.
 */
package net.ellazo

import com.prilevio.common.net.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.awaitResponse

// Runs the call and hands its outcome to the callback on the main thread.
internal suspend fun apiCallLambda(
    call: Call<*>,
    client: ApiClient,
    callback: ((ResponseCallbacks) -> Unit)?,
) {
    try {
        val result = call.awaitResponse()
        // Success needs both a 2xx status and a body code of "200"; anything else goes to onError.
        if (ApiClient.isSuccess(result)) {
            withContext(Dispatchers.Main) {
                if (callback != null) {
                    val cbs = ResponseCallbacks()
                    callback.invoke(cbs)
                    cbs.onSuccess(result.body()!! as ApiResponse<*>)
                }
            }
        } else {
            withContext(Dispatchers.Main) { ApiClient.notifyError(callback, ApiClient.toErrorResponse(result)) }
        }
    } catch (t: Throwable) {
        t.printStackTrace()
        withContext(Dispatchers.Main) { ApiClient.notifyError(callback, t) }
    }
}
