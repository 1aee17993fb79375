/*
 * Binds each RoomInfoBean to an item_tribe_room row: the cover is loaded through
 * RoomBinder.loadImage, and the room name and online count are set as text.
 */
package app.tribe.adapter

import adapter.BaseListAdapter
import android.widget.TextView
import app.gift.RoomBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.prilevio.app.R
import com.prilevio.common.net.bean.RoomInfoBean

/** The rooms of a tribe on its detail page: cover, name and online count. */
class RoomListAdapter : BaseListAdapter<RoomInfoBean>(R.layout.item_tribe_room) {

    override fun convert(holder: BaseViewHolder, item: RoomInfoBean) {
        // If a step fails, it is printed and the later steps are skipped. The row then keeps
        // whatever those views showed from their last use.
        try {
            RoomBinder.loadImage(item.room_avatar, holder.getView<ShapeableImageView>(R.id.iv_room_cover))
            holder.getView<TextView>(R.id.tv_room_name).text = item.room_name
            holder.getView<TextView>(R.id.tv_room_online).text = item.online_number.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
