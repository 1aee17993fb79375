/*
 * Binds gift entries into grid cells. Each cell's container is sized from the width of the hosting
 * list, the gift image is loaded, and the count label shows only when the count is positive. The
 * three child views are looked up first, and a missing one throws with its resource name.
 * Everything after that is inside a try that prints and then swallows any Throwable, so a failing
 * cell is left partly bound.
 */
package app.family.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import core.AppContext
import com.prilevio.app.R
import adapter.BaseListAdapter
import image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.common.net.bean.GiftBean
import com.google.android.material.imageview.ShapeableImageView
import util.ResourceUtils

class GiftWallAdapterItem(id: Int) : BaseListAdapter<Any?>(id) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // The adapter is typed Any?, so an item that is not a GiftBean throws ClassCastException
        // here, outside the try.
        val giftBean= item as GiftBean
        val ivIcon=holder.getViewOrNull<ShapeableImageView>(R.id.iv_icon)
            ?: throw NullPointerException("Missing required view with ID: " + holder.itemView.resources.getResourceName(R.id.iv_icon))
        val rlGiftContainer=holder.getViewOrNull<RelativeLayout>(R.id.rl_gift_container)
            ?: throw NullPointerException("Missing required view with ID: " + holder.itemView.resources.getResourceName(R.id.rl_gift_container))
        val tvGiftNumber=holder.getViewOrNull<TextView>(R.id.tv_gift_number)
            ?: throw NullPointerException("Missing required view with ID: " + holder.itemView.resources.getResourceName(R.id.tv_gift_number))


        val llContainer=holder.itemView as LinearLayout

        try {
         // 每项宽度为列表宽度的 1/6 减去 4dp, 高度再加 4dp
            val width =
                (recyclerView.width/ 6-  ResourceUtils.dp2px(4f))

            // If the list is 1080 px wide and 4dp converts to 12 px, the width is 1080/6 - 12 =
            // 168 px and the height is 168 + 12 = 180 px.
            val layoutParams = rlGiftContainer.layoutParams
            layoutParams.width = width
            layoutParams.height = width+ResourceUtils.dp2px(4f)
            rlGiftContainer.layoutParams = layoutParams
            // 内容上下 padding 2dp
            rlGiftContainer.setPadding(0, ResourceUtils.dp2px(2f), 0, ResourceUtils.dp2px(2f))


            // The image loads with the application context, not the holder's context.
            ImageLoader.loadImage(AppContext.getContext(), giftBean.gift_url, ivIcon)
            // A count of zero or below hides the label, but its text is still set on the next
            // line.
            tvGiftNumber.visibility=if (giftBean.gift_number>0) View.VISIBLE else View.GONE
            tvGiftNumber.text=giftBean.gift_number.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
}
