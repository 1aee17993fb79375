/*
 * Binds one UserBean to each row of the tribe member list: avatar with headgear, nickname card,
 * medals and level icons. The row's look also depends on the owning fragment: when the viewer has
 * not joined the tribe, the row gets a background and a 10dp side inset. The join state is read on
 * every bind. All binding for a row runs inside one try block.
 */
package app.tribe.adapter

import adapter.BaseListAdapter
import android.view.ViewGroup
import app.gift.RoomBinder
import app.gift.VipLevelConfig
import app.tribe.TribeDetailFragment2
import app.tribe.adapter.MemberItemBinding as MultiLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.UserBean
import util.ResourceUtils

/** Tribe member row adapter: bind header, medals, nickname and level icons */
class MemberListAdapter @JvmOverloads constructor(
    private val tribeDetailFragment: TribeDetailFragment2,
    private val showBorder: Boolean = false,
    private val backgroundRes: Int = R.mipmap.gift_bg_room_mic,
) : BaseListAdapter<UserBean>(R.layout.item_member_list) {

    /**
     * Called for each row as it is shown. Views are recycled, so both join-state branches set the
     * background and the margins explicitly, and a reused row never keeps values from its previous
     * item.
     */
    override fun convert(holder: BaseViewHolder, item: UserBean) {
        val binding = MultiLayoutBinding.bind(holder.itemView)

        try {
            binding.titleText.setTypeface(App.typefaceRegular)

            // showBorder is fixed per adapter, so either every row gets the 16dp side margins or
            // none does.
            if (showBorder) {
                val mlp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                val m = ResourceUtils.dpToPx(16f)
                mlp.setMarginStart(m)
                mlp.setMarginEnd(m)
                binding.root.setLayoutParams(mlp)
            }

            // Read at bind time, so rows already on screen keep their old look until they are
            // rebound.
            val joined = tribeDetailFragment.isJoined()

            val lyContent = binding.lyContent
            val lyBg = binding.lyBg

            if (joined) {
                // Resource id 0 clears any background left from a previous bind.
                lyBg.setBackgroundResource(0)
            } else {
                lyBg.setBackgroundResource(backgroundRes)
            }

            val mlp2 = lyContent.getLayoutParams() as ViewGroup.MarginLayoutParams
            // For example, a viewer who has not joined gets 10dp converted to pixels on both
            // sides, and a joined viewer gets 0.
            val m2 = if (joined) 0f else 10f
            val px = ResourceUtils.dpToPx(m2)
            mlp2.setMarginStart(px)
            mlp2.setMarginEnd(px)
            lyContent.setLayoutParams(mlp2)

            // The headgear animates only when VipLevelConfig allows it for this user.
            binding.userHeader.loadHeadgear(
                item.headgear,
                item.avatar,
                VipLevelConfig.canShowAnimForUser(item)
            )

            RoomBinder.bindSimpleUserCard(
                item.nickname,
                null,
                item.country_url,
                item.sex,
                binding.titleText,
                binding.iconLeft,
                binding.avatar
            )

            RoomBinder.bindMedals(
                context,
                item,
                binding.lyMedal,
                ResourceUtils.dpToPx(16f),
                ResourceUtils.dpToPx(16f),
                ResourceUtils.dpToPx(1f),
                null,
            )

            RoomBinder.bindLevelIcons(
                item.user_id,
                item.active,
                item.wealth,
                item.charm,
                binding.ivActiveLv,
                binding.ivWealthLv,
                binding.ivCharmLv,
            )
        } catch (th: Throwable) {
            // Any failure stops the rest of this row's binding. Views set before the failure show
            // new data, and later ones keep whatever the recycled row held.
            th.printStackTrace()
        }
    }
}
