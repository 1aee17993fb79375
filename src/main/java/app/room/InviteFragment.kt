/*
 * Invite screen for a room: initView reads the room detail from the "roomDetailBean" argument,
 * sets the default title bar's subtitle and gives each of the three rows a RoomClickListener with
 * its own id. createBinding inflates the layout and fails at once if a row is missing, so the
 * binding always holds all three rows. The listeners read the room back through getRoomDetail,
 * which only works after initView has filled it.
 */
package app.room

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.base.ViewProvider
import app.ui.BindingFragment
import app.ui.binding.InviteBinding
import com.prilevio.common.net.bean.RoomDetailBean
import com.tencent.qcloud.tuikit.tuichat.R_2
import app.ui.TitleBars
import util.ResourceUtils
import util.ViewFinder

/**
 * 邀请好友
 */
class InviteFragment : BindingFragment<InviteBinding>() {
    /**
     * Set only in initView; reading it before then, as through getRoomDetail, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roomDetailBean: RoomDetailBean

    /** [roomDetailBean], as the row listener (RoomClickListener) asks for it. */
    fun getRoomDetail(): RoomDetailBean = roomDetailBean

    override fun initData() {
    }

    override fun initView() {
        // Throws NullPointerException when the opener passed no "roomDetailBean", so every caller
        // must put it in the arguments.
        roomDetailBean = this.arguments?.getParcelable("roomDetailBean")!!
        if (requireActivity() is ChatRoomHost) {
            val chatRoomHost = requireActivity() as ChatRoomHost
            val roomFragment = chatRoomHost.roomFragment
        }
        TitleBars.of(this)?.apply {
            setMode(1)
            setSubtitleText(
                ResourceUtils.getString(
                    R_2.string.invitation,
                    null
                )
            )
        }

        // One listener class serves all rows; the int picks the action: friends 0, likes 1,
        // history 2.
        binding.tvInviteFriends.setOnClickListener(RoomClickListener(this, 0))
        binding.tvInviteLikes.setOnClickListener(RoomClickListener(this, 1))
        binding.tvHistory.setOnClickListener(RoomClickListener(this, 2))
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        val view = inflater.inflate(R_2.layout.fragment_invite, null, false)
        // The history row is kept as llGameRecord; each lookup throws with the view's resource
        // name, so a renamed or removed id fails at inflation rather than on a click.
        val llGameRecord =
            ViewFinder.findChildViewById(
                R_2.id.tvHistory,
                view
            ) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + (view.resources.getResourceName(
                    R_2.id.tvHistory
                )))
        val tvInviteFriends =
            ViewFinder.findChildViewById(
                R_2.id.tvInviteFriends,
                view
            ) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + (view.resources.getResourceName(
                    R_2.id.tvInviteFriends
                )))
        val tvInviteLikes =
            ViewFinder.findChildViewById(
                R_2.id.tvInviteLikes,
                view
            ) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + (view.resources.getResourceName(
                    R_2.id.tvInviteLikes
                )))
        // The layout root must be a LinearLayout or this cast throws; rows follow the root in the
        // order history, friends, likes.
        return InviteBinding(view as LinearLayout, llGameRecord, tvInviteFriends, tvInviteLikes)
    }
}
