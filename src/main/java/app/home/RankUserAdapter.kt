/*
 * Binds each RanksBean.RankUser into an item_personal_vip_rank row, styled by the owning
 * RanksFragment's category. convert first shows every view, then hides them all and stops for a
 * user_id of 0. Otherwise the category picks the avatar shape, the text colour and whether the
 * level icons show. Rank number, avatar, nickname, level icons, score and hide mask are then
 * filled through RoomBinder. The whole bind runs in runCatching, so a failure leaves the row
 * partly bound and only prints the stack trace.
 */
package app.home

import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout
import app.gift.RoomBinder
import app.gift.VipLevelConfig
import app.home.RankItemBinding as MultiLayoutBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.RanksBean
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import util.JsonUtils
import app.params.KeyParamsBuilder
import util.ResourceUtils
import graphics.BitmapPoolProvider

/**
 * 排行榜适配器
 */

@SuppressLint("SetTextI18n")
class RankUserAdapter(private val fragment: RanksFragment) :
    BaseQuickAdapter<RanksBean.RankUser, BaseViewHolder>(R.layout.item_personal_vip_rank) {

    override fun convert(holder: BaseViewHolder, item: RanksBean.RankUser) {
        // Inside with(item), the bare user_id, avatar, score and is_hide names read the item, and
        // this.nickname is the item's field rather than the nickname view.
        with(item) {
        runCatching {
            val binding = MultiLayoutBinding.bind(holder.itemView)
            val lyCoin = binding.lyCoin
            val lyLevel = binding.lyLevel
            val thumbnail = binding.ivPhoto
            val nickname = binding.nickname
            val userLevel = binding.userLevel // 排名

            userLevel.typeface = App.typefaceRegular
            nickname.typeface = App.typefaceRegular
            val desc = binding.tvCoin // 数值
            val layoutPosition = holder.layoutPosition
            val bgDrawable = binding.bgDrawable
            // Layout position 1 gets the first-row background, and every other position gets the
            // plain background; both come from theme attributes.
            when (layoutPosition) {

                1 -> bgDrawable.setBackgroundResource(KeyParamsBuilder.resolveAttr(fragment.requireContext(), R.attr.rank_item_bg_first))
                else -> bgDrawable.setBackgroundResource(KeyParamsBuilder.resolveAttr(fragment.requireContext(), R.attr.rank_item_bg))
            }
            // Views are made visible first because a recycled row may come from a user_id 0 row
            // that hid them.
            lyCoin.visibility = View.VISIBLE
            thumbnail.visibility = View.VISIBLE
            userLevel.visibility = View.VISIBLE
            lyLevel.visibility = View.VISIBLE
            nickname.visibility = View.VISIBLE

            // A user_id of 0 keeps only the background, and the text and image stay as they were.
            if (user_id == 0){
                lyCoin.visibility = View.GONE
                thumbnail.visibility = View.GONE
                userLevel.visibility = View.GONE
                lyLevel.visibility = View.GONE
                nickname.visibility = View.GONE
                return
            }
            // 昵称靠上对齐
            val rlp: RelativeLayout.LayoutParams =
                nickname.layoutParams as RelativeLayout.LayoutParams
            // Every bind restores top alignment, which undoes the vertical centring category 2
            // leaves on a recycled row.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            rlp.removeRule(RelativeLayout.CENTER_VERTICAL)
            nickname.layoutParams = rlp

            // Categories 0 and 1 differ only in green or red text. Category 2 uses 8 dp corners
            // and dark text, and hides the coin icon and levels. Any other category keeps the
            // recycled row's styling.
            when (fragment.category) {
                0 -> {
                    // Corners start at size 0 until setAllCornerSizes swaps in a relative size of
                    // 0.5, half the shorter side, which rounds a square avatar into a circle.
                    val mutableShapeAppearanceModel = ShapeAppearanceModel.builder()
                    mutableShapeAppearanceModel.run {
                        setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                        setTopRightCorner(CornerFamily.ROUNDED, 0f)
                        setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                        setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                    }
                    // 设置圆角
                    mutableShapeAppearanceModel.setAllCornerSizes(RelativeCornerSize(0.5f))
                    thumbnail.shapeAppearanceModel = mutableShapeAppearanceModel.build()

                    // Rank number and score share one colour, resolved from a theme attribute.
                    BitmapPoolProvider.setTextColorRes(userLevel, KeyParamsBuilder.resolveAttr(context, R.attr.rankGreenTextColor))
                    BitmapPoolProvider.setTextColorRes(desc, KeyParamsBuilder.resolveAttr(context, R.attr.rankGreenTextColor))

                    binding.ivCoinIcon.visibility = View.VISIBLE // 显示icon
                    lyLevel.visibility = View.VISIBLE
                }

                1 -> {
                    val mutableShapeAppearanceModel = ShapeAppearanceModel.builder()
                    mutableShapeAppearanceModel.run {
                        setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                        setTopRightCorner(CornerFamily.ROUNDED, 0f)
                        setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                        setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                    }
                    // 设置圆角
                    mutableShapeAppearanceModel.setAllCornerSizes(RelativeCornerSize(0.5f))
                    thumbnail.shapeAppearanceModel = mutableShapeAppearanceModel.build()

                    BitmapPoolProvider.setTextColorRes(userLevel, KeyParamsBuilder.resolveAttr(context, R.attr.rankRedTextColor))
                    BitmapPoolProvider.setTextColorRes(desc, KeyParamsBuilder.resolveAttr(context, R.attr.rankRedTextColor))

                    binding.ivCoinIcon.visibility = View.VISIBLE // 显示icon
                    lyLevel.visibility = View.VISIBLE
                }

                2 -> {
                    val mutableShapeAppearanceModel = ShapeAppearanceModel.builder()
                    // 设置圆角
                    mutableShapeAppearanceModel.setAllCornerSizes(ResourceUtils.dp2px(8))
                    thumbnail.shapeAppearanceModel = mutableShapeAppearanceModel.build()

                    BitmapPoolProvider.setTextColorRes(userLevel, KeyParamsBuilder.resolveAttr(context, R.attr.rankDarkTextColor))
                    BitmapPoolProvider.setTextColorRes(desc, KeyParamsBuilder.resolveAttr(context, R.attr.rankDarkTextColor))

                    binding.ivCoinIcon.visibility = View.GONE // 隐藏icon
                    lyLevel.visibility = View.GONE
                    // 不显示等级时昵称垂直居中
                    val rlp1 = nickname.layoutParams as RelativeLayout.LayoutParams

                    rlp1.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    rlp1.addRule(RelativeLayout.CENTER_VERTICAL)
                    nickname.layoutParams = rlp1
                }
            }

            // The shown rank is layoutPosition + 3, so row 0 shows 3 and row 1 shows 4.
            userLevel.text = "${holder.layoutPosition + 3}"
            RoomBinder.loadImage(avatar, thumbnail, isAnimal = VipLevelConfig.canShowAnimForRankUser(this))
            nickname.text = this.nickname
            RoomBinder.bindLevelIcons(this.user_id, this.active_value, this.wealth_value, this.charm_value, binding.ivActiveLv, binding.ivWealthLv, binding.ivCharmLv)

            desc.text = JsonUtils.formatCount(score)

            // Runs after the nickname and avatar are filled, passing both views with the item's
            // is_hide flag.
            RoomBinder.bindSecretMask(this.is_hide,nickname,thumbnail)
        }.exceptionOrNull()?.let { e -> e.printStackTrace() }
        }
    }

}

// Corner size in pixels, as the dp2px result the rows pass.
private fun ShapeAppearanceModel.Builder.setAllCornerSizes(size: Int) = setAllCornerSizes(size.toFloat())
