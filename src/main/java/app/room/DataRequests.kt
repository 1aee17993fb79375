package app.room

import com.prilevio.common.net.bean.ApiResponse
import net.ellazo.ApiClient
import retrofit2.Call

/** A request whose callback takes the answer's data only (it runs on success). */
@Suppress("UNCHECKED_CAST")
fun <T> ApiClient.executeAsync(call: Call<*>, onData: (T) -> Unit) =
    executeAsync(call) { callbacks -> callbacks.onSuccess = { response: Any? -> onData((response as ApiResponse<*>).data as T) } }
