package app.gift

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prilevio.common.net.bean.HeadgearBean
import com.prilevio.common.net.bean.UserBean

/**
 * The home footer's danmu line (layout home_danmaku_footer, ly_danmu_item) that ChatMessageDrainTask shows the
 * group messages in: the sender's avatar (iv_header) and headgear icon (iv_danmu_icon) and the text (tvTitle).
 */
class DanmuItemBinding(val root: View, val ivHeader: ImageView, val ivHeadgear: ImageView, val tvContent: TextView) {
    companion object {
        /** From the footer binding's item holder (DanmakuOverlayBinding.extraView: c the item, d, e, f its views). */
        @JvmStatic
        fun of(item: com.google.firebase.messaging.n_2) =
            DanmuItemBinding(item.c as View, item.d as ImageView, item.e as ImageView, item.f as TextView)
    }
}

/** The danmu line's user styling (ChatMessageDrainTask), on RoomBinder's chat-message helpers (by VIP level). */
object UserViewBinder {
    fun applyVipTextColor(vipLevel: Int, view: TextView) = RoomBinder.bindMsgTextColor(vipLevel, view)

    fun applyVipBackground(vipLevel: Int, view: View) = RoomBinder.bindMsgBackground(vipLevel, view)

    /** The avatar with its headgear; a tap on the avatar runs [onClick]. */
    fun loadAvatar(url: String?, ivHeader: ImageView, headgear: HeadgearBean?, ivHeadgear: ImageView?, onClick: () -> Unit) {
        RoomBinder.loadAvatar(url, ivHeader, headgear, ivHeadgear)
        ivHeader.setOnClickListener { onClick() }
    }
}

/** The answer of a sender lookup (ChatMessageDrainTask): the user goes into the loader's cache under its id. */
class UserLoadedCallback(private val holder: GroupMessageLoader) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val user = p1 as? UserBean ?: return
        holder.userCache[user.userId().toString()] = user
    }
}
