/*
 * Routes a debounced click to one of nine numbered actions, kinds 0 to 8, or to a keyword check
 * for any other kind. The holder and any arguments are cast to whatever types the chosen branch
 * expects. A kind paired with the wrong argument types therefore throws ClassCastException only
 * when the view is clicked.
 */
package app.room

import android.app.Activity
import android.view.View
import android.widget.EditText
import anim.player.ImagePickerHelper
import app.chatroom.ui.ChatMessageAdapter
import app.dialog2.EditDialog
import app.gift.GiftComboPanel
import app.liveroom.RoomMicSeatController
import app.room.game.BaseGameFragment
import com.prilevio.app.R
import com.prilevio.app.ui.room.ChatRoomActivity
import com.prilevio.common.im.BoxResultMessageBean
import com.prilevio.common.im.GiftMessageBean
import com.prilevio.common.im.NoticeMessageBean
import com.prilevio.common.im.cmd.RoomGiftCmd
import com.prilevio.common.im.cmd.RoomVoteCmd
import com.google.firebase.messaging.n_2
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean
import databinding.EditDialogBinding
import kotlinx.coroutines.Job
import toast.ToastUtils.showToast
import util.DebouncingClickListener
import util.ResourceUtils.getString

/**
 * The role of holder and any changes between branches: in kind 1 holder is the adapter, but in
 * kind 3 it is the image bean.
 */
class RoomActionClickListener(
        private val kind: Int, private val holder: Any?,
        private val any: Any?) : DebouncingClickListener() {

    override fun onDebouncingClick(v: View) {
        when (kind) {
            0 -> {
                val roomGiftCmd = holder as RoomGiftCmd
                val fragment = any as RoomFragment
                // Kind 0 acts only when uiType is not 1 and the command names a different room;
                // uiType 3 also reports the page click before the launch.
                if (roomGiftCmd.uiType != 1 && roomGiftCmd.room_id != fragment.roomId) {
                    if (roomGiftCmd.uiType == 3) {
                        fragment.reportPageClick()
                    }
                    ChatRoomActivity.launch(fragment.requireContext(), null, roomGiftCmd.room_id)
                }
            }

            // Kinds 1, 2, 4 and 5 reach the room fragment through the adapter's fragment and skip
            // their fragment call when it is null.
            1 -> {
                val fragment = (holder as ChatMessageAdapter).fragment.roomFragment
                if (fragment != null) {
                    val bean = any as BoxResultMessageBean
                    fragment.showUserCard(bean.roomBoxCmd?.user_id)
                }
            }

            2 -> {
                val fragment = (holder as ChatMessageAdapter).fragment.roomFragment
                if (fragment != null) {
                    val bean = any as GiftMessageBean
                    fragment.showUserCard(bean.roomGiftCmd?.user_id)
                }
            }

            3 -> {
                val bean = holder as ImageMessageBean
                val urls: List<String?>
                // Uses the first image's url if that url is non-empty, otherwise dataPath. The
                // preview list therefore always holds exactly one entry.
                if (bean.imageBeanList != null && !bean.imageBeanList.isEmpty() && !bean.imageBeanList.first().url.isNullOrEmpty()) {
                    urls = arrayListOf(bean.imageBeanList.first().url)
                } else {
                    urls = arrayListOf(bean.dataPath)
                }
                ImagePickerHelper.openPreview2((any as ChatMessageAdapter).context as Activity, 0, urls)
            }

            4 -> {
                val fragment = (holder as ChatMessageAdapter).fragment.roomFragment
                if (fragment != null) {
                    fragment.lockSeatMic((any as NoticeMessageBean?)!!.user_id);
                }
                // The lock tip toast appears even when no room fragment is found.
                showToast(getString(R.string.scr_mic_lock_tip, null))
            }

            5 -> {
                val fragment = (holder as ChatMessageAdapter).fragment.roomFragment
                if (fragment != null) {
                    fragment.showVoteDialog((any as RoomVoteCmd?)!!.vote_id)
                }
            }

            // Cancels the job passed as holder, if there is one, before hiding the enter panel.
            6 -> {
                (holder as Job?)?.cancel()
                (any as RoomMicSeatController).hideEnterPanel()
            }

            // Nothing happens when the panel has no listener; the secondary constructor builds
            // this kind.
            7 -> (any as GiftComboPanel).listener?.invoke(holder as RoomGiftCmd)

            // Hands the clicked view and the binding's current text to onConfirm, if it is set.
            8 -> {
                (holder as EditDialog).onConfirm?.invoke(v, (any as EditDialogBinding).editText.text.toString())
            }


            else -> {
                // Returns without notifying when the typed text is empty or the game's keyword is
                // missing or empty.
                val inputHolder = holder as n_2
                if ((inputHolder.d as EditText).text.isNullOrEmpty()) return
                val game = any as BaseGameFragment
                if (game.keyWordToHit?.word.isNullOrEmpty()) return
                // The match is exact and case-sensitive, so "Apple" against "apple" is a miss: it
                // is reported false, a toast is shown and the input is cleared.
                if ((inputHolder.d as EditText).text.toString() == game.keyWordToHit!!.word) {
                    game.viewModel?.decorator?.notifyAPPCommonSelfTextHitState(
                            true,
                            game.keyWordToHit!!.word,
                            (inputHolder.d as EditText).text.toString(),
                            "text",
                            arrayListOf(game.keyWordToHit!!.word), null
                    )
                } else {
                    game.viewModel?.decorator?.notifyAPPCommonSelfTextHitState(
                            false,
                            game.keyWordToHit!!.word,
                            (inputHolder.d as EditText).text.toString(),
                            "text",
                            arrayListOf(game.keyWordToHit!!.word), null
                    )
                    showToast(getString(R.string.gmly_wrong_hit, null))
                    (inputHolder.d as EditText).setText(null)
                }
            }
        }
    }

    /**
     * Shortcut for kind 7, passing the command as holder and the panel as any to match that
     * branch's casts.
     */
    constructor(panel: GiftComboPanel, cmd: RoomGiftCmd) : this(7, cmd, panel)

}
