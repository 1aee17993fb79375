/*
 * Runs the same suspending invite sequence as submitInviteOne, but passes 2 to batchInvite. The
 * loader is shown, a room_type 2 room is refreshed and must have a non-empty roomKey before its
 * card is sent, and a local image is uploaded. A result of 0 then toasts and goes back.
 */
package app.room

import com.prilevio.app.R
import com.prilevio.app.ui.room.InviteEditorFragment
import util.ResourceUtils
import util.JsonUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun InviteEditorFragment.submitInviteTwo() {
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
    // An imageUrl starting with http is kept as is; any other non-null value is treated as a local
    // file and swapped for the uploaded result.
    if (imgUrl != null && !imgUrl.startsWith("http")) {
        this.imageUrl = uploadCardImage(imgUrl)
    }
    val result = batchInvite(2)
    hideLoading()
    if (result == 0) {
        JsonUtils.showToast(ResourceUtils.getString(R.string.app_6713753871301909914, null))
        this@submitInviteTwo.onBackPressed()
    }
}

/** [submitInviteTwo] as the coroutine body InviteClickListener launches. */
class InviteSubmitTwoCoroutine(private val fragment: InviteEditorFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.submitInviteTwo()
}
