package app.home

import android.view.View
import app.room.ChatRoomLauncher
import app.room.RoomFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.prilevio.common.net.bean.RoomInfoBean

/**
 * Row taps of the "Mine" tab's favourite room list (kind 29): the tapped room is kept in
 * RoomFragment.roomInfo and the room opens, as RoomJoinClickListener does for the room cards.
 */
class ItemClickHandler(val fragment: RoomListFragment, val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val room = adapter.getItem(position) as RoomInfoBean
        RoomFragment.roomInfo = room
        ChatRoomLauncher.launch(fragment.requireContext(), null, room.room_id)
    }
}
