package app.chatroom.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import android.os.Parcelable
import app.api.GiftApi
import app.api.RoomApi
import app.common.base.ViewProvider
import app.ui.BaseDialogFragment
import app.ui.binding.RoomDetailBinding
import com.prilevio.app.R
import com.prilevio.common.net.bean.RoomDetailBean
import request.RequestLauncher

/**
 * The room's SMS invite sheet, with the members its helpers use: the room (argument "roomDetailBean"), the share
 * link (roomId, ShareInviteCallback kind 3), the contacts list adapter (ListUpdateLambda, MultiActionListener
 * kind 10), dismiss and hideLoading (PermissionClickListener, ShareInviteCallback).
 */
class RoomDetailFragment : BaseDialogFragment<RoomDetailBinding>() {
    lateinit var roomDetailBean: RoomDetailBean

    @JvmField
    var roomId: String? = null

    @JvmField
    val adapter: Lazy<UserListAdapter> = lazy { UserListAdapter(R.layout.item_room_user_list) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewProvider? {
        return RoomDetailBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        arguments?.getParcelable<Parcelable>("roomDetailBean")?.let { roomDetailBean = it as RoomDetailBean }
        // PermissionClickListener kinds: 1 copies the share link, 2 asks for the contacts permission (the binding
        // has no close view for kind 0).
        binding.lyCopy.setOnClickListener(PermissionClickListener(this, 1))
        binding.lyPermissionTip.setOnClickListener(PermissionClickListener(this, 2))
    }

    /** Asks for the room's share link with the loading dialog up; ShareInviteCallback kind 0 wires its answers. */
    override fun initData() {
        dispatchOnMain()
        RequestLauncher.launch(GiftApi.instance.request(RoomApi.getRoomLink(roomDetailBean.room_id), ShareInviteCallback(this, 0)), this)
    }
}
