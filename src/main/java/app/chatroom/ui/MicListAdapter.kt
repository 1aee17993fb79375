/*
 * Binds each mic-seat entry into an item_user row: the avatar, tag icons for admin or creator,
 * banned seat, music and game play, and a border that marks speaking users. Every row reads shared
 * state from the static RoomChatFragment.roomState and from the owning fragment's sudGameFragment
 * and micListMode. convert does a full bind when the list draws a row. refreshUser repaints only
 * the border of one row already on screen, and it goes through the same companion updateBorder
 * that convert uses.
 */
package app.chatroom.ui

import com.prilevio.app.R
import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import adapter.BaseListAdapter
import app.databinding.ItemUserBinding
import app.gift.RoomBinder
import app.room.RoomFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.common.net.bean.RoomMicCmd
import com.google.android.material.imageview.ShapeableImageView
import util.ResourceUtils
import app.room.RoomFragment as RoomChatFragment
import app.liveroom.isMusicPlaying

class MicListAdapter(val chatRoomFragment: RoomChatFragment) :
    BaseListAdapter<Any>(R.layout.item_user) {

    /**
     * Every item must be a RoomMicCmd; the cast sits before the try, so an item of another type is
     * not caught here.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        var item = item as RoomMicCmd
        val binding = ItemUserBinding.bind(holder.itemView)
        try {
            val ivImg = binding.ivImg
            run {
                RoomBinder.loadImage(item.user?.avatar, ivImg)
                // A null roomState or a seat with no user makes both checks fail, so the tag stays
                // hidden.
                binding.ivAdminTag.visibility =
                    if (RoomChatFragment.roomState?.isMicMonitor(item.user?.userId()) == true || RoomChatFragment.roomState?.isCreator(
                            item.user?.userId()
                        ) == true
                    ) View.VISIBLE else View.GONE
                // Only status 3 shows the ban tag; every other status hides it.
                binding.ivBanMicTag.visibility =
                    if (item.status == 3) View.VISIBLE else View.GONE
                binding.ivMusicTag.visibility = if (item.isMusicPlaying) View.VISIBLE else View.GONE
                // With no game fragment the game tag is hidden; otherwise the player is looked up
                // by the user id as a string.
                val gameFragment = chatRoomFragment.sudGameFragment
                binding.ivGameTag.visibility =
                    if (gameFragment != null && gameFragment.viewModel.playerManager.playerIsPlaying(
                            item.user?.userId().toString()
                        )
                    ) View.VISIBLE else View.GONE

                updateBorder(item.user?.userId(), ivImg)
            }

            val lyHeader = binding.lyHeader
            val lyRoot: LinearLayout = binding.lyRoot
            // Mode 0 makes the root 26dp wide around a 24dp square header, and mode 1 makes it
            // 32dp around 30dp. Any other mode leaves whatever sizes the recycled view already
            // had.
            when (chatRoomFragment.micListMode) {
                0 -> {
                    run {
                        val lyoutParams = lyRoot.layoutParams
                        lyoutParams.width = ResourceUtils.dp2px(26)
                        lyRoot.layoutParams = lyoutParams

                        val layoutParams = lyHeader.layoutParams
                        layoutParams.width = ResourceUtils.dp2px(24f)
                        layoutParams.height = ResourceUtils.dp2px(24f)
                        lyHeader.layoutParams = layoutParams
                    }
                }

                1 -> {
                    val lyoutParams = lyRoot.layoutParams
                    lyoutParams.width = ResourceUtils.dp2px(32)
                    lyRoot.layoutParams = lyoutParams

                    val layoutParams = lyHeader.layoutParams
                    layoutParams.width = ResourceUtils.dp2px(30f)
                    layoutParams.height = ResourceUtils.dp2px(30f)
                    lyHeader.layoutParams = layoutParams

                }
            }
        } catch (ex: Throwable) {
            // A failure anywhere in binding is only logged, and the row keeps what was set before
            // the error.
            ex.printStackTrace()

        }
    }

    /**
     * Matches the first seat whose user id equals userId, so a null userId matches a seat with no
     * user. When the row is off screen, findViewByPosition returns null and nothing is done; the
     * row gets its border when convert binds it again.
     */
    fun refreshUser(userId: Int?) {
        val micIndex = data.indexOfFirst { m1 -> (m1 as RoomMicCmd).user?.userId() == userId }
        if (micIndex != -1) {
            val v =
                (recyclerView.layoutManager)?.findViewByPosition(micIndex)
            if (v != null) {
                val binding = ItemUserBinding.bind(v)
                updateBorder(userId,binding.ivImg)
            }
        }
    }

    companion object{
        /**
         * A user found in speakingUsers gets a 1dp main_color ring, and anyone else gets a 0.5dp
         * stroke-colored ring. A null roomState counts as not speaking.
         */
        fun updateBorder(userId: Int?, ivImg: ShapeableImageView) {
            if (RoomChatFragment.roomState?.speakingUsers?.contains(userId) == true) {
                ivImg.setStrokeWidth(ResourceUtils.dp2px(1).toFloat())
                ivImg.setStrokeColor(ColorStateList.valueOf( ResourceUtils.getColor(R.color.main_color)))
            } else {
                ivImg.setStrokeWidth(ResourceUtils.dp2px(0.5f).toFloat())
                ivImg.setStrokeColor(ColorStateList.valueOf( ResourceUtils.getColor(R.color.stroke)))
            }
        }
    }
}

// The game view model hands player state to its FSM decorator.
private val app.game.sud.RoomPlayerManager.playerManager get() = fsmMgDecorator
