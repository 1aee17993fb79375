package app.conversation

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.R
import com.prilevio.common.net.bean.UserBean
import image.ImageLoader

/**
 * The muted members of a group (PagedGroupFragment): avatar, nickname and the unmute button
 * v_unblock (the row's child click goes to CallbackRouter).
 */
class OccupyGroupAdapter : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_occupy_member) {
    override fun convert(holder: BaseViewHolder, item: UserBean) {
        holder.setText(R.id.tv_member_name, item.nickname)
        ImageLoader.instance.loadImage(item.avatar, holder.getView<ImageView>(R.id.iv_member_avatar))
    }
}
