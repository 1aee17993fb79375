package app.chatroom.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.RoomApi
import app.api.UserApi
import app.common.base.ViewProvider
import app.dialog2.MessageDialog
import app.gift.RoomBinder
import app.room.RoomFragment
import app.ui.BaseDialogFragment
import app.ui.binding.UserCardBinding
import com.prilevio.app.R
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.UserBean
import net.ellazo.ResponseCallbacks
import request.RequestLauncher
import util.ResourceUtils

/**
 * The card of a user in the room, opened from a seat, the chat list or a member list (argument
 * "userId"). Its actions are UserActionClickListener kinds: 0 lock the user's seat, 1 make admin,
 * 2 remove admin, 3 kick out of the room, 4 take off the seat, 5 ban the seat's mic, 6 remove from
 * the seat, others mention the user in the chat input. Room actions show for the room's creator
 * and admins only.
 */
class UserCardFragment : BaseDialogFragment<UserCardBinding>() {
    /** The user shown, once loaded. */
    @JvmField var user: UserBean? = null

    /** The room screen the card was opened from. */
    @JvmField var chatRoom: RoomFragment? = null

    /** The id of the user shown; their seat is looked up by it. */
    @JvmField var seatNumber: Int? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewProvider =
        UserCardBinding.inflate(inflater)

    override fun initView() {
        val userId = arguments?.getInt("userId") ?: 0
        seatNumber = userId
        chatRoom = RoomFragment.roomState?.getChatRoom()
        binding.tvLockMic.setOnClickListener(UserActionClickListener(this, 0))
        binding.tvSetAdmin.setOnClickListener(UserActionClickListener(this, 1))
        binding.tvCancelAdmin.setOnClickListener(UserActionClickListener(this, 2))
        binding.tvKick.setOnClickListener(UserActionClickListener(this, 3))
        binding.tvDownMic.setOnClickListener(UserActionClickListener(this, 4))
        binding.tvBanMic.setOnClickListener(UserActionClickListener(this, 5))
        binding.tvRemoveMic.setOnClickListener(UserActionClickListener(this, 6))
        binding.tvAt.setOnClickListener(UserActionClickListener(this, 7))
        val manage = RoomFragment.roomState?.isCreatorOrAdmin() == true
        val onMic = RoomFragment.roomState?.isUserOnMic(userId) == true
        val admin = RoomFragment.roomState?.isUserInMicQueue(userId) == true
        binding.tvLockMic.visibility = if (manage && onMic) View.VISIBLE else View.GONE
        binding.tvDownMic.visibility = if (manage && onMic) View.VISIBLE else View.GONE
        binding.tvBanMic.visibility = if (manage && onMic) View.VISIBLE else View.GONE
        binding.tvRemoveMic.visibility = if (manage && onMic) View.VISIBLE else View.GONE
        binding.tvKick.visibility = if (manage) View.VISIBLE else View.GONE
        binding.tvSetAdmin.visibility = if (manage && !admin) View.VISIBLE else View.GONE
        binding.tvCancelAdmin.visibility = if (manage && admin) View.VISIBLE else View.GONE
    }

    override fun initData() {
        val userId = seatNumber ?: return
        RequestLauncher.launch(UserApi.request(UserApi.getUserDetails(userId)) { callbacks: ResponseCallbacks ->
            callbacks.onSuccess = { response: Any? ->
                val loaded = (response as? ApiResponse<*>)?.data as? UserBean
                if (loaded != null && isAdded) {
                    user = loaded
                    binding.tvName.text = loaded.nickname
                    binding.tvId.text = "ID:" + loaded.userId()
                    RoomBinder.loadImage(loaded.avatar, binding.ivAvatar)
                }
                Unit
            }
        }, this)
    }

    /** Asks before kicking the user out of the room (UserRemovalAction then clears them from the room). */
    fun showKickConfirmDialog() {
        val target = user ?: return
        val room = chatRoom ?: return
        val dialog = MessageDialog(room.requireContext())
        dialog.setMessage(ResourceUtils.getString(R.string.room_kick_confirm, null))
        dialog.onOkClick = { _: View? ->
            RequestLauncher.launch(RoomApi.request(RoomApi.operateBlack(room.roomId, target.userId(), 0, 1)) { callbacks: ResponseCallbacks ->
                callbacks.onSuccess = { _: Any? ->
                    app.room.UserRemovalAction(target.userId(), room).invoke()
                    Unit
                }
            }, room)
            Unit
        }
        dialog.show()
    }
}
