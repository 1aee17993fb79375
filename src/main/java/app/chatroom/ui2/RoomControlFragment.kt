/*
 * Shows a bottom sheet of room controls. initView finds the chat room fragment through the host
 * activity when it implements ChatRoomHost, then wires three areas to CloseClickListener: two with
 * indexes 0 and 2, and the exit area with the binding itself. initData has nothing to load.
 */
package app.chatroom.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.base.ViewProvider as ViewBinding
import app.ui.BottomDialogFragment
import app.ui.binding.RoomControlBinding
import com.prilevio.app.R
import app.room.RoomFragment
import app.room.ChatRoomHost
import app.room.RoomFragment as ChatRoomFragment

class RoomControlFragment : BottomDialogFragment<RoomControlBinding>() {
    /**
     * Stays null unless the host activity implements ChatRoomHost.
     */
    @JvmField
    var roomFragment: ChatRoomFragment? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return RoomControlBinding.bind(inflater.inflate(R.layout.room_control, null))
    }

    final override fun initView() {
        // Any exception while wiring is printed and swallowed, so a failure leaves the remaining
        // click listeners unset.
        try {
            if (requireActivity() is ChatRoomHost) {
                roomFragment = (requireActivity() as ChatRoomHost).getChatRoom()
            }
            binding.lyMin.setOnClickListener(CloseClickListener(this, 0))
            binding.lyExit.setOnClickListener(CloseClickListener(this, binding))
            binding.ly.setOnClickListener(CloseClickListener(this, 2))
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    final override fun initData() {
    }
}
