package app.gift.adapter

import android.widget.ImageView
import android.widget.TextView
import adapter.BaseListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.R
import com.prilevio.common.net.bean.GiftBean
import image.ImageLoader

/**
 * The gifts a user received, in a profile's gift strip (own Mine tab, a friend's profile): icon and count.
 */
class GiftAdapter : BaseListAdapter<GiftBean>(R.layout.item_profile_gift) {
    override fun convert(holder: BaseViewHolder, item: GiftBean) {
        ImageLoader.instance.load(item.gift_url, holder.getView<ImageView>(R.id.ivGift))
        holder.getView<TextView>(R.id.tvGiftNum).text = "x" + item.gift_number
    }
}
