package com.prilevio.app.ui.room

import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.RoomBgBean
import kotlinx.coroutines.Job
import net.ellazo.ApiClient
import net.ellazo.ResponseCallbacks
import retrofit2.Call

/**
 * A request whose answer comes to one callback: (data, null) on success, (null, error) on failure.
 * The invite editor's calls are written this way.
 */
fun <T> ApiClient.executeAsync(call: Call<ApiResponse<T>>, callback: (T?, Throwable?) -> Unit): Job =
    executeAsync(call) { callbacks: ResponseCallbacks ->
        callbacks.onSuccess = { response: Any? ->
            @Suppress("UNCHECKED_CAST")
            callback((response as? ApiResponse<T>)?.data, null)
        }
        callbacks.onError = { error: Any? -> callback(null, error as? Throwable) }
    }

/** card_list answers the invite cards; the editor shows the first one. */
val ArrayList<RoomBgBean>.id: Int get() = firstOrNull()?.id ?: 0
val ArrayList<RoomBgBean>.icon: String? get() = firstOrNull()?.url
