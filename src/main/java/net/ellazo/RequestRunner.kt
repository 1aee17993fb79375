package net.ellazo

import kotlinx.coroutines.Job
import retrofit2.Call

/** The request side of an API client ([ApiClient]): runs [call] and hands its answer to the callbacks [callback] fills in. */
interface RequestRunner {
    fun request(call: Call<*>, callback: ((ResponseCallbacks) -> Any?)?): Job
}
