package app.chatroom.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.base.ViewProvider
import app.room.ChatRoomHost
import app.ui.BaseFragment
import app.ui.BottomDialogFragment
import app.ui.binding.BlockPkBinding

/**
 * The room tool sheet of an admin (RoomMenuClickListener 6): the room's block list and the gift
 * vote; OpenFragmentClickListener opens them from the room screen.
 */
class BlockPkFragment : BottomDialogFragment<BlockPkBinding>() {

    /** The room screen the tools open on. */
    @JvmField
    var chatRoom: BaseFragment? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewProvider =
        BlockPkBinding.inflate(inflater)

    override fun initView() {
        chatRoom = (activity as? ChatRoomHost)?.getRoomFragment()
        binding.lyBlock.setOnClickListener(OpenFragmentClickListener(this, 0))
        binding.lyVote.setOnClickListener(OpenFragmentClickListener(this, 1))
    }
}
