package app.ktv

import app.chat.OnDownloadEventListener
import app.chat.VideoDownloadManager
import com.prilevio.common.net.bean.ApiResponse
import net.ellazo.ApiClient
import retrofit2.Call

// The KTV lists' names for VideoDownloadManager's listener set.
fun VideoDownloadManager.registerEventListener(listener: OnDownloadEventListener) = addListener(listener)

fun VideoDownloadManager.unregisterEventListener(listener: OnDownloadEventListener) = removeListener(listener)

/** A request whose callback takes the answer's data only (it runs on success). */
@Suppress("UNCHECKED_CAST")
fun <T> ApiClient.request(call: Call<*>, onData: (T) -> Unit) =
    request(call) { callbacks -> callbacks.onSuccess = { response: Any? -> onData((response as ApiResponse<*>).data as T) } }

/** The fragment's activity while it is attached, else null. */
val androidx.fragment.app.Fragment.activitySafe: androidx.fragment.app.FragmentActivity?
    get() = if (isAdded) activity else null

val androidx.fragment.app.Fragment.fragmentActivitySafe: androidx.fragment.app.FragmentActivity?
    get() = activitySafe

/** `VideoDownloadManager.instance` is the manager's Lazy: these reach the manager it holds. */
fun Lazy<*>.register(listener: app.chat.DownloadListener) = (value as VideoDownloadManager).addListener(listener)

fun Lazy<*>.unregister(listener: app.chat.DownloadListener) = (value as VideoDownloadManager).removeListener(listener)
