/*
 * Binds list rows for several dialog lists with one adapter class, where the type given to the
 * constructor decides how every item is read and drawn. convert casts each item to the bean class
 * for that type, finds the required child views by id and fills them. A missing view throws a
 * NullPointerException naming the resource, and an item of the wrong class throws a
 * ClassCastException. Medal and family rows wrap their binding in runCatching so load errors are
 * only printed, while gift, country and menu rows let errors propagate. Any type outside the four
 * content constants is bound as a menu row.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import anim.player.MediaLoader
import app.dialog2.TextWithId
import app.gift.RoomBinder
import adapter.BaseListAdapter
import com.prilevio.app.R
import kotlin.math.roundToInt
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.common.net.bean.BoxGiftReward
import com.prilevio.common.net.bean.MedalBean
import com.prilevio.common.net.bean.TribeInfoBean
import com.prilevio.common.widget.countrycode.CountryBean
import com.google.android.material.imageview.ShapeableImageView
import core.AppContext
import util.ViewFinder
import image.ImageLoader
import util.ResourceUtils

/**
 * type is fixed for the adapter's lifetime, so one instance can hold only one kind of item and
 * every element of data must match that kind's bean class.
 */
class DialogItemStyler(layoutResId: Int, val type: Int) : BaseListAdapter<Any>(layoutResId) {

    /**
     * With no arguments the adapter uses the medal row layout but binds rows as menu entries, so
     * that layout must contain the menu and line views.
     */
    constructor() : this(R.layout.room_dialog_item_medal, TYPE_MENU)

    /**
     * Child views are looked up again on every bind rather than cached in the holder.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (type) {
            TYPE_MEDAL -> {
                val data = item as MedalBean
                val itemView = holder.itemView
                val icon = ViewFinder.findChildViewById(R.id.iv_medal_icon, itemView) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.iv_medal_icon))
                val desc = ViewFinder.findChildViewById(R.id.tv_medal_desc, itemView) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_medal_desc))
                runCatching {
                    // An empty or null animation source falls back to the static image URL, so a
                    // medal with only prop_url still shows an icon.
                    if (data.prop_svga.isNullOrEmpty()) {
                        ImageLoader.load(AppContext.get(), data.prop_url, icon)
                    } else {
                        MediaLoader.loadImageFromUrl(data.prop_svga, icon, 0, null)
                    }
                    desc.text = data.prop_name
                }.onFailure { it.printStackTrace() }
            }

            // Gift rows show only the reward image and do not catch loader errors.
            TYPE_GIFT -> {
                item as BoxGiftReward
                val itemView = holder.itemView
                val icon = ViewFinder.findChildViewById(R.id.iv_gift_icon, itemView) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.iv_gift_icon))
                ImageLoader.load(AppContext.get(), item.reward_url, icon)
            }

            TYPE_FAMILY -> {
                item as TribeInfoBean
                val itemView = holder.itemView
                val avatar = ViewFinder.findChildViewById(R.id.iv_tribe_avatar, itemView) as ShapeableImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.iv_tribe_avatar))
                val memberNum = ViewFinder.findChildViewById(R.id.tv_tribe_member_num, itemView) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_tribe_member_num))
                val flag = ViewFinder.findChildViewById(R.id.iv_tribe_flag, itemView) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.iv_tribe_flag))
                val country = ViewFinder.findChildViewById(R.id.tv_tribe_country, itemView) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_tribe_country))
                val name = ViewFinder.findChildViewById(R.id.tv_tribe_name, itemView) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_tribe_name))
                // Resizing and binding share one runCatching, so a root that is not a FrameLayout
                // skips the tribe binding too and only prints the stack trace.
                runCatching {
                    val root = itemView as FrameLayout
                    val params = root.layoutParams as ViewGroup.LayoutParams
                    // Fit three items across the screen width
                    params.width = ((ResourceUtils.screenWidth() - ResourceUtils.dp2px(46)) / 3f).roundToInt()
                    root.layoutParams = params
                    RoomBinder.bindTribeItem(
                        avatar,
                        name,
                        memberNum,
                        country,
                        flag,
                        item
                    )
                }.onFailure { it.printStackTrace() }
            }
            TYPE_COUNTRY -> {
                item as CountryBean
                val itemView = holder.itemView
                val code = ViewFinder.findChildViewById(R.id.code, itemView) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.code))
                val name = ViewFinder.findChildViewById(R.id.name, itemView) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.name))
                val icon = ViewFinder.findChildViewById(R.id.icon, itemView) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.icon))
                val title = ViewFinder.findChildViewById(R.id.title, itemView) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.title))
                // showTitle lets only some rows, such as the first of a section, show the header
                // while the others collapse it with GONE.
                title.visibility = if (item.showTitle) View.VISIBLE else View.GONE
                // The recent-use header formats lasCount into the country_last_use string; other
                // headers use a fixed string resource.
                title.text = if (item.isLas) {
                    //最后使用过
                    ResourceUtils.getString(R.string.country_last_use, item.lasCount)
                } else {
                    ResourceUtils.getString(2131886426, null)
                }

                name.text = item.name
                //数字的国际区号直接拼接
                code.text = "+${item.code}"
                // The flag image is loaded from the item's locale value, which ImageLoader takes
                // as its source.
                ImageLoader.load(AppContext.get(), item.locale, icon)
            }
            else -> {
                item as TextWithId
                val itemView = holder.itemView
                val menu = ViewFinder.findChildViewById(R.id.menu, itemView) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.menu))
                val line = ViewFinder.findChildViewById<View>(R.id.line, itemView)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.line))
                menu.text = item.text
                // The divider is hidden only on the row at the last position in data, so the list
                // ends without a trailing line; layoutPosition is compared against the current
                // data size.
                line.visibility = if (holder.layoutPosition != data.size - 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * These values are compared only in convert; 4 has no branch of its own and reaches the menu
     * case like any other unknown value.
     */
    companion object {
        const val TYPE_MEDAL = 0
        const val TYPE_GIFT = 1
        const val TYPE_FAMILY = 2
        const val TYPE_COUNTRY = 3
        const val TYPE_MENU = 4
    }

}
