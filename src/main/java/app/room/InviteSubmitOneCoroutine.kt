/*
 * Submits invites as one suspending sequence behind a loading indicator. For a room_type 2 room it
 * fetches the room detail and stops early, hiding the loader, unless roomKey is non-empty, and
 * then sends the room card. A local image path is uploaded first. A batchInvite(1) result of 0
 * shows a toast and goes back.
 */
package app.room

import com.prilevio.app.R
import com.prilevio.app.ui.room.InviteEditorFragment
import util.ResourceUtils
import util.JsonUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun InviteEditorFragment.submitInviteOne() {
    showLoading()
    if (this.roomDetail!!.room_type == 2) {
        fetchRoomDetail()
        val key: String? = this.roomKey
        if (key == null || key.length == 0) {
            hideLoading()
            return
        }
        sendRoomCard()
    }
    val imgUrl: String? = this.imageUrl
    // Only a value not starting with http is replaced by the upload result, so an image that is
    // already a web URL is sent unchanged.
    if (imgUrl != null && !imgUrl.startsWith("http")) {
        this.imageUrl = uploadCardImage(imgUrl)
    }
    val result = batchInvite(1)
    hideLoading()
    if (result == 0) {
        JsonUtils.showToast(ResourceUtils.getString(R.string.app_6713753871301909914, null))
        this@submitInviteOne.onBackPressed()
    }
}

/** [submitInviteOne] as the coroutine body InviteClickListener launches. */
class InviteSubmitOneCoroutine(private val fragment: InviteEditorFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.submitInviteOne()
}
