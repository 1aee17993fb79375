package app.conversation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.R
import com.prilevio.common.net.bean.TribeInfoBean
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * The tribe section of the conversations tab: one row per tribe of the user (avatar, name, members
 * of its IM groups). The IM group info comes from the fragment's itemMap (group id -> V2TIMGroupInfo,
 * filled by GroupQueryCallback kind 24, which then redraws the rows).
 */
class TribeListItemProvider(private val fragment: ConversationFragment) :
    BaseQuickAdapter<TribeInfoBean, BaseViewHolder>(R.layout.item_conversation_tribe) {

    override fun convert(holder: BaseViewHolder, item: TribeInfoBean) {
        val groupInfos = item.groups.orEmpty().mapNotNull { fragment.itemMap[it.group_id] as? V2TIMGroupInfo }
        holder.setText(R.id.tv_tribe_name, item.family_name)
        // Members are counted over the tribe's IM groups once their info arrived, else the tribe's own count.
        val members = if (groupInfos.isEmpty()) item.total_number else groupInfos.sumOf { it.memberCount }
        holder.setText(R.id.tv_member_count, members.toString())
        // The no-disturb icon shows when every known group of the tribe has its messages muted.
        val muted = groupInfos.isNotEmpty() && groupInfos.all { it.recvOpt != V2TIMMessage.V2TIM_RECEIVE_MESSAGE }
        holder.getView<ImageView>(R.id.iv_no_disturb).visibility = if (muted) View.VISIBLE else View.GONE
        val avatar = item.family_avatar ?: groupInfos.firstOrNull()?.faceUrl
        Glide.with(holder.itemView).load(avatar).into(holder.getView(R.id.iv_header))
    }
}
