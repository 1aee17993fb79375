/*
 * Creates a tribe from CreateTribeFragment's fields in two suspended steps: it uploads the avatar
 * at photoPath through CosUploader, then sends a create_family request with the avatar URL, name,
 * type and title. Each callback API is turned into a suspension with suspendCancellableCoroutine,
 * so the request starts only after the upload's key arrives. CreateFamilySuspend is the coroutine
 * body that runs this.
 */
package app.tribe

import app.api.BaseApi
import app.api.RoomApi
import com.prilevio.common.net.bean.ApiResponse
import app.util.CosUploader
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun CreateTribeFragment.createFamily() {

    showLoading()?.setCancelable(false) // 防止在异步操作期间进行单击交互

    // photoPath must be set before this runs; updateCreateButton enables the create button only
    // when it and name are non-empty.
    val path = photoPath!!

    // 上传头像图片，获取上传后的路径
    val result = suspendCancellableCoroutine<String?> { continuation ->
        CosUploader.upload(path) { key ->
            continuation.resume(key)
        }
    }

    // A null key means the upload gave no result, so no request is sent and the loading dialog is
    // hidden at once.
    if (result != null) {
        val photoUrl = result

        // The key is kept on the fragment and turned into a full URL with CosUploader.getUrl just
        // below.
        avatarUrl = photoUrl;

        // Suspends until JoinTribeAction resumes the continuation; if it never does,
        // hideLoading is never reached.
        suspendCancellableCoroutine<ApiResponse<*>?> { continuation ->
            val avatar = CosUploader.getUrl(avatarUrl!!)
            val familyName = name!!
            val params = HashMap<String, Any?>()
            params["method"] = "create_family"
            params["room_avatar"] = avatar
            params["content"] = familyName
            params["type"] = type
            params["content_title"] = title
            val signedParams = BaseApi.wrapApiData(params)
            RoomApi.executeAsync(
                (RoomApi.createApi() as app.api2.RoomApi).fetchTribeSummary(signedParams, "/room/roomservice"),
                JoinTribeAction(continuation, this),
            )
        }
    }
    // 隐藏加载动画
    hideLoading()
}

/** The coroutine body TribeDetailClickListener launches from CreateTribeFragment's create button. */
class CreateFamilySuspend(
    private val fragment: CreateTribeFragment,
    completion: kotlin.coroutines.Continuation<*>?
) : app.chat.CoroutineBody() {
    override suspend fun run() {
        fragment.createFamily()
    }
}
