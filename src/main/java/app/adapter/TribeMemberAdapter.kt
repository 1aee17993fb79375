/*
 * Binds each UserBean row by setting its nickname as the name text and handing its avatar to
 * ImageLoader for the avatar view; the adapter keeps no state of its own.
 */
package app.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.R
import com.prilevio.common.net.bean.UserBean
import image.ImageLoader

/** The member rows of a tribe group (TribeMembersFragment): avatar and nickname. */
class TribeMemberAdapter : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_tribe_member_row) {
    override fun convert(holder: BaseViewHolder, item: UserBean) {
        holder.setText(R.id.tv_member_name, item.nickname)
        ImageLoader.instance.loadImage(item.avatar, holder.getView<ImageView>(R.id.iv_member_avatar))
    }
}
