/*
 * Fills the shared item_search_result row according to the hit's concrete type: a user gives
 * nickname and avatar, a room its room_name and room_avatar, both loaded into the same
 * iv_search_icon view through ImageLoader.
 */
package app.conversation

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.R
import com.prilevio.common.bean.Searchable
import com.prilevio.common.net.bean.RoomInfoBean
import com.prilevio.common.net.bean.UserBean
import image.ImageLoader

/**
 * The rows of a search result page (ListStateFragment): users (with the chat button tvChat) and
 * rooms. Clicks go to ConversationItemListener.
 */
class SearchResultAdapter : BaseQuickAdapter<Searchable, BaseViewHolder>(R.layout.item_search_result) {
    override fun convert(holder: BaseViewHolder, item: Searchable) {
        val icon = holder.getView<ImageView>(R.id.iv_search_icon)
        // Rows are recycled, so each branch sets tvChat's visibility both ways; a hit of any other
        // Searchable type leaves the recycled row's old text and image.
        when (item) {
            is UserBean -> {
                holder.setText(R.id.menu_name, item.nickname)
                holder.getView<View>(R.id.tvChat).visibility = View.VISIBLE
                ImageLoader.instance.loadImage(item.avatar, icon)
            }
            is RoomInfoBean -> {
                holder.setText(R.id.menu_name, item.room_name)
                holder.getView<View>(R.id.tvChat).visibility = View.GONE
                ImageLoader.instance.loadImage(item.room_avatar, icon)
            }
        }
    }
}
