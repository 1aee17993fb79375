/*
 * Shows a dialog card for a single room, built from the RoomDetailBean passed under
 * "roomDetailBean". initView restores that bean, applies the app typefaces and sends OK clicks to
 * ActionClickListener2 with code 9. initData then starts a room-user request whose result goes to
 * OnlineMemberCallback, and hands the bean, converted to room-info form, to RoomBinder to fill the
 * card's views. roomDetailBean is lateinit and is set only in initView, so initData throws if the
 * arguments were absent.
 */
package app.chatroom.ui2

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.base.ViewProvider as ViewBinding
import app.api.GiftApi
import app.api.RoomApi
import app.gift.RoomBinder
import app.level.ActionClickListener2
import app.ui.BaseDialogFragment
import app.ui.binding.RoomCardBinding
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.RoomDetailBean
import request.RequestLauncher as RequestHelper

class RoomCardFragment : BaseDialogFragment<RoomCardBinding>() {
    /**
     * Assigned only from the arguments; reading it before initView has run with arguments throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roomDetailBean: RoomDetailBean
    @JvmField var boardHelper: ((Any?) -> Any?)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return RoomCardBinding.bind(inflater.inflate(R.layout.room_card, null))
    }

    final override fun initView() {
        arguments?.let {
            // The !! throws if the key is missing, and the cast fails if a different Parcelable
            // type was stored.
            roomDetailBean = it.getParcelable<Parcelable>("roomDetailBean")!! as RoomDetailBean
        }
        binding.tvHint.setTypeface(App.typefaceRegular)
        val typefaceBold = App.typefaceBold
        binding.btnOk.setTypeface(typefaceBold)
        val regular = App.typefaceRegular
        binding.tvRoomTitle.setTypeface(regular)
        binding.btnOk.setOnClickListener(
            ActionClickListener2(this, 9)
        )
        // room_card hides OK for the room lists' rows, which share it and bind no OK; the dialog shows its own
        binding.btnOk.visibility = android.view.View.VISIBLE
    }

    final override fun initData() {
        // bindLifecycle ties the request to this fragment, so it stays linked to the dialog's
        // lifetime rather than running detached.
        RequestHelper.bindLifecycle(
            GiftApi.instance.executeAsync(
                RoomApi.getRoomUser(roomDetailBean.room_id, 1),
                OnlineMemberCallback(this, 0)
            ),
            this
        )
        // RoomBinder works on the room-info form, so the detail bean is converted first and the
        // card reuses the same binding as other room views.
        val roomInfo = roomDetailBean.toRoomInfoBean()
        RoomBinder.bindRoomInfo(
            roomInfo,
            binding.tvRoomTitle,
            binding.ivTapIcon,
            binding.lyTag,
            binding.tvTagMsg,
            binding.tvCount,
            binding.lyUsers,
            binding.ivBg,
            binding.ivPrivateTag,
            binding.tvHotValue,
            binding.lyHot,
            binding.ivHot,
            false
        )
    }
}
