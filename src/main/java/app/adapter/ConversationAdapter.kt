package app.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.R
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo

/**
 * Avatar (and name, where the row layout has one) of each conversation: the share targets of
 * RoomShareFragment and the member row of TribeDetailFragment; the default head while none is given or loaded.
 */
class ConversationAdapter(layoutResId: Int = R.layout.item_share_conversation) :
    BaseQuickAdapter<ConversationInfo, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ConversationInfo) {
        holder.getViewOrNull<ImageView>(R.id.ivAvatar)?.let {
            Glide.with(it).load(item.faceUrl ?: item.iconUrlList?.firstOrNull()).placeholder(R.drawable.ic_default_header).into(it)
        }
        holder.getViewOrNull<TextView>(R.id.tvName)?.text = item.showName ?: item.title
    }
}
