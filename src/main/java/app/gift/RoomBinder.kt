/*
 * Binds room, gift, tribe, medal, level and VIP-privilege data onto caller-supplied Android views.
 * It sets text, colours, visibility and drawables directly and starts image loads through
 * AppContext.getLoader() or MediaLoader. Most binders run inside a try/catch that logs or drops
 * the error, so a bad item leaves its views partly bound rather than throwing. Binders build on
 * each other: bindRoomInfo uses bindRoomTag and loadImage, bindTribeList uses bindTribeItem and
 * then bindFamilyAvatar, and the gift and avatar-stack binders use bindHeadgear. The VIP binders
 * each look up VipLevelConfig.getLevelPrivilegeConfig for a user id, and a set of @JvmStatic
 * aliases forwards other names and argument shapes to these binders.
 */
package app.gift

import android.animation.AnimatorSet
import app.account.get
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilevio.app.App
import com.prilevio.common.im.cmd.RoomGiftCmd
import com.prilevio.common.net.bean.HeadgearBean
import com.prilevio.common.net.bean.LevelPrivilegeConfigBean
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.MedalBean
import com.prilevio.common.net.bean.RoomInfoBean
import com.prilevio.common.net.bean.TribeInfoBean
import com.prilevio.common.net.bean.UserBean
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.tencent.qcloud.tuikit.tuichat.R_2
import anim.player.MediaLoader
import app.adapter.DialogItemStyler as ItemAdapter
import core.AppContext
import androidx.recyclerview.widget.PagerSnapHelper as CardSnapHelper
import app.widget.SpaceItemDecoration
import graphics.BitmapPoolProvider
import com.prilevio.app.R
import app.family.ui.BindingSupplier
import app.game.GameItemClickListener
import image.ImageLoader
import options.ImageOptions as RequestOptions
import util.JsonUtils
import app.room.SelectClickHandler
import app.span.RoundedBackgroundSpan
import app.ui.binding.FlowTagsBinding
import app.ui.binding.TribeCardBinding as FrameAvatarBinding
import util.Logger2
import util.ResourceUtils
import util.SpannableTextBuilder

object RoomBinder {

    /**
     * 设置数字图标
     */
    @JvmStatic
    fun ViewGroup.setNumberIcons(num: Int) {
        // Clears the old digit icons first, so a second call replaces the number instead of
        // appending to it; after 120 and then 7, one icon remains.
        this.removeAllViews()
        // Builds one ImageView per decimal digit, in reading order; 305 gives three icons for 3, 0
        // and 5.
        val numStr: String = "${num}"
        for (char_ in numStr) {
            val iconView: ImageView = ImageView(this.context)
            val c_str: String = char_.toString()
            // Converts each digit character through its one-character string, giving 0 to 9 for
            // the when below.
            val value_int: Int = c_str.toInt()
            when (value_int) {
                0 -> {
                    iconView.setImageResource(R.drawable.safe_box_zero)
                }
                1 -> {
                    iconView.setImageResource(R.drawable.safe_box_one)
                }
                2 -> {
                    iconView.setImageResource(R.drawable.safe_box_two)
                }
                3 -> {
                    iconView.setImageResource(R.drawable.safe_box_three)
                }
                4 -> {
                    iconView.setImageResource(R.drawable.safe_box_four)
                }
                5 -> {
                    iconView.setImageResource(R.drawable.safe_box_five)
                }
                6 -> {
                    iconView.setImageResource(R.drawable.safe_box_six)
                }
                7 -> {
                    iconView.setImageResource(R.drawable.safe_box_seven)
                }
                8 -> {
                    iconView.setImageResource(R.drawable.safe_box_eight)
                }
                9 -> {
                    iconView.setImageResource(R.drawable.safe_box_nine)
                }
            }
            // Children use the group's default layout params, so the group's own layout decides
            // their size and spacing.
            this.addView(iconView)
        }

        // Pops the whole group on both axes at once: 0.7, then 1.7, then 0.8, then 1.0 over 300
        // ms. Because it ends at 1.0, the resting size is unchanged. The animator is not returned,
        // so callers cannot cancel it.
        val animatorSet: AnimatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(this, View.SCALE_X, 0.7f, 1.7f, 0.8f, 1.0f),
            ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.7f, 1.7f, 0.8f, 1.0f)
        )
        animatorSet.setDuration(300)
        animatorSet.start()
    }

    /**
     * 绑定房间水晶信息
     */
    @JvmStatic
    public fun bindRoomCrystal(item: RoomGiftCmd, group: ViewGroup, bgView: TextView, gameNumberView: TextView, priceView: TextView, iconView: ImageView, rotateIconView: ImageView): ArrayList<ValueAnimator> {
        // Returns the animators it started, so the caller can cancel the endless rotation when the
        // view is recycled. If any step throws, the error is logged and an empty list is returned,
        // and whatever was already bound stays.
        try {
            group.setBackgroundResource(R.drawable.bg_notice_crystal_msg)

            bgView.setTextColorRes(R.color.color_6C204C)
            bgView.typeface = App.typefaceRegular

            priceView.setTextColorRes(R.color.color_FFFFFF)
            JsonUtils.applyTextStyle(priceView)

            bgView.text = item.room_name
            gameNumberView.text = "ID:${item.room_number}"

            // Levels 0 and 1 share the first icon, and 2 gets the second. Every other value,
            // including 3 and any negative number, gets the third; -1 shows the level 3 icon.
            val crystal_level: Int = item.crystal_level
            when (crystal_level) {
                0, 1 -> {
                    iconView.setImageResource(R.drawable.ic_crystal_level_1)
                }
                2 -> {
                    iconView.setImageResource(R.drawable.ic_crystal_level_2)
                }
                else -> {
                    iconView.setImageResource(R.drawable.ic_crystal_level_3)
                }
            }

            gameNumberView.setBackgroundResource(R.drawable.bg_notice_crystal_msg_bottom)

            // The price view shows a fixed countdown-estimate string here, not a price from the
            // command.
            val countDownEstimate: String = ResourceUtils.getString(R.string.room_countdown_estimate)
            priceView.text = countDownEstimate

            // Turns the icon one full turn every 5 s, forever. The linear interpolator keeps the
            // speed even across each loop boundary, so the spin never eases. It keeps running
            // until the caller cancels it through the returned list.
            val rotateAnim: ValueAnimator = ObjectAnimator.ofFloat(rotateIconView, View.ROTATION, 0f, 360f)
            rotateAnim.duration = 5 * 1000L
            rotateAnim.repeatCount = ValueAnimator.INFINITE
            rotateAnim.interpolator = LinearInterpolator()
            rotateAnim.start()

            // Runs a TextViewSelector with mode 0 on the price view at least 500 ms later, on the
            // UI thread, after the text above is set. The gift binders pass 1 and 2 instead.
            val scroll_cmd: TextViewSelector = TextViewSelector(priceView, 0)
            priceView.postDelayed(scroll_cmd, 500)

            // Only the rotation goes in the list; the delayed selector is a posted Runnable, not
            // an animator.
            val animators: ArrayList<ValueAnimator> = ArrayList()
            animators.add(rotateAnim)
            return animators
        } catch (error: Throwable) {
            Logger2.error(error)
        }
        // Reached only through the catch above.
        return ArrayList()
    }

    /**
     * 加载图片
     */
    @JvmStatic
    public fun loadImage(
        imageUrl: String?,
        imageView: ImageView,
        isAnimal: Boolean = false,
        options: RequestOptions = RequestOptions()
    ) {
        // Puts the isAnimal flag in the view's tag before the load starts, replacing any tag the
        // caller set. The load target can then read this call's flag from the view.
        try {
            imageView.tag = isAnimal
            val iconLoader: ImageLoader = AppContext.getLoader()
            // The Kotlin default RequestOptions() is a new instance for each call that omits it,
            // so no options object is shared between such calls.
            val finalOptions: RequestOptions = options
            // 设置图片加载目标
            val imageTarget: ImageViewTarget = ImageViewTarget(0, imageView)
            // 执行图片加载
            iconLoader.displayWithOptions(
                imageUrl,
                imageTarget,
                finalOptions
            )
        } catch (e: Throwable) {
            // Load failures thrown here are only printed; the view keeps its previous image.
            e.printStackTrace()
        }
    }

    /**
     * 绑定房间信息
     */
    @JvmStatic
    public fun bindRoomInfo(item: RoomInfoBean, roomNameView: TextView, tagIconView: ImageView, tagLayout: View, tagNameView: TextView, countView: TextView, memberLayout: View, avatarView: ShapeableImageView, playIconView: ImageView, heatView: TextView, fireIconView: View, turntableIconView: ImageView, isAnimal: Boolean) {
        // Binds one room tile: name, tag, play icon, member count, avatar, heat and turntable
        // icon, in that order. Any exception stops the rest of the binding and is only printed.
        try {
            roomNameView.typeface = App.typefaceRegular
            tagNameView.typeface = App.typefaceBold

            roomNameView.text = item.room_name

            bindRoomTag(item.room_tag, tagIconView, tagNameView)

            // Under right-to-left layout the play icon is turned -90 degrees. Nothing here sets
            // the rotation in left-to-right layout.
            if (JsonUtils.isRtl()) {
                playIconView.rotation = -90f
            }

            // Room type 2 shows the play icon. The same type also hides the fire icon below,
            // whatever its popularity.
            if (item.room_type == 2) {
                playIconView.visibility = VISIBLE
            } else {
                playIconView.visibility = GONE
            }

            // 处理成员数量显示
            val memberCount = item.member_count
            // A positive member count shows the member row and starts-aligns the name. Zero or a
            // negative count hides the row and centres the name vertically instead.
            if (memberCount > 0) {
                memberLayout.visibility = VISIBLE
                roomNameView.gravity = Gravity.START
            } else {
                memberLayout.visibility = GONE
                roomNameView.gravity = Gravity.CENTER_VERTICAL
            }

            // The count text is written even when the row is hidden, so it is current if the row
            // is shown later.
            countView.text = item.member_count.toString()

            val avatarUrl = item.room_avatar
            // The avatar load passes App.placeholderIcon as its request options.
            loadImage(avatarUrl, avatarView, isAnimal, App.placeholderIcon)

            // The fire icon shows only for non-type-2 rooms with positive popularity. Type 1 with
            // popularity 50 shows it, type 2 with popularity 50 hides it, and type 1 with
            // popularity 0 hides it.
            if (item.room_type == 2 || item.room_popularity <= 0) {
                fireIconView.visibility = GONE
            } else {
                fireIconView.visibility = VISIBLE
            }

            heatView.text = item.room_popularity.toString()

            val iconLoader: ImageLoader = AppContext.getLoader()
            // Starts the turntable drawable load on every bind.
            iconLoader.displayRes(R.drawable.ic_svga_turntable, turntableIconView)
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * 绑定房间标签信息
     */
    @JvmStatic
    public fun bindRoomTag(roomTag: Int, ivTapIcon: ImageView, tvTagMsg: TextView) {
        // Both vals are assigned exactly once in every branch, which Kotlin checks before they are
        // used.
        val tagResId: Int
        val tagStrResId: String

        // Tags 1 to 4 each pick their own icon and label. Any other value, such as 0 or 7, falls
        // back to tag 1's icon and its "all" label.
        when (roomTag) {
            1 -> {
                tagResId = R.drawable.ic_live_1
                tagStrResId = ResourceUtils.getString(R.string.all)
            }
            2 -> {
                tagResId = R.drawable.ic_live_2
                tagStrResId = ResourceUtils.getString(R.string.free_talk)
            }
            3 -> {
                tagResId = R.drawable.ic_live_3
                tagStrResId = ResourceUtils.getString(R.string.cp)
            }
            4 -> {
                tagResId = R.drawable.ic_live_4
                tagStrResId = ResourceUtils.getString(R.string.live)
            }
            else -> {
                // 默认统一处理
                tagResId = R.drawable.ic_live_1
                tagStrResId = ResourceUtils.getString(R.string.all)
            }
        }

        // This method has no try/catch, so a failure here reaches the caller; bindRoomInfo catches
        // it there.
        ivTapIcon.setImageResource(tagResId)
        tvTagMsg.text = tagStrResId
    }

    /**
     * 绑定部落头像
     */
    @JvmStatic
    public fun bindFamilyAvatar(iv_avatar: ShapeableImageView, tv_tribeName: TextView?, item: String?, rank: String?) {
        // Makes the avatar round and loads the image, then puts the fourth argument into the
        // optional name view. bindTribeItem passes the family name as that argument. Errors are
        // dropped silently.
        try {
            // One relative corner size of 0.5 on all four rounded corners makes a square view a
            // circle.
            val cornerSize_all: RelativeCornerSize = RelativeCornerSize(0.5f)
            val topLeft: CornerTreatment = RoundedCornerTreatment()
            val topRight: CornerTreatment = RoundedCornerTreatment()
            val bottomLeft: CornerTreatment = RoundedCornerTreatment()
            val bottomRight: CornerTreatment = RoundedCornerTreatment()
            // A plain EdgeTreatment draws straight edges, so only the corners give the shape.
            val topSide: EdgeTreatment = EdgeTreatment()
            val rightSide: EdgeTreatment = EdgeTreatment()
            val bottomSide: EdgeTreatment = EdgeTreatment()
            val leftSide: EdgeTreatment = EdgeTreatment()
            // A new model is built and set on each call, so it replaces any shape appearance from
            // the layout.
            val shapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(topLeft)
                .setTopRightCorner(topRight)
                .setBottomRightCorner(bottomRight)
                .setBottomLeftCorner(bottomLeft)
                .setTopLeftCornerSize(cornerSize_all)
                .setTopRightCornerSize(cornerSize_all)
                .setBottomRightCornerSize(cornerSize_all)
                .setBottomLeftCornerSize(cornerSize_all)
                .setTopEdge(topSide)
                .setRightEdge(rightSide)
                .setBottomEdge(bottomSide)
                .setLeftEdge(leftSide)
                .build()
            iv_avatar.shapeAppearanceModel = shapeAppearanceModel
            val svgLoader: ImageLoader = AppContext.getLoader()
            // Kind 1 is the target for this shaped avatar; loadImage uses kind 0.
            val imgTarget: ImageViewTarget = ImageViewTarget(1, iv_avatar)
            svgLoader.displayWithTarget(item, imgTarget)
            // A null name view is skipped, and only the avatar is bound.
            tv_tribeName?.text = rank
        } catch (_: Throwable) {
        }
    }

    /**
     * 绑定部落项
     */
    @JvmStatic
    public fun bindTribeItem(iv_avatar: ShapeableImageView, tv_tribeName: TextView, tv_tribeRole: TextView, tv_tribeCurrency: TextView, iv_crownIcon: ImageView, item: TribeInfoBean) {
        // Fills one tribe card: role label, total number, crown icon, then the avatar and name
        // through bindFamilyAvatar. A throw in any step drops the rest silently.
        try {
            val role: Int = item.role
            // Roles other than 1 to 3 show an empty label rather than a default role. The roles are
            // TribeInfoBean's: 1 the chief, 2 an admin (an elder, as the tribe page lists them), 3 a member.
            val tribe_role: String = when (role) {
                1 -> ResourceUtils.getString(R.string.role_leader)
                2 -> ResourceUtils.getString(R.string.role_elder)
                3 -> ResourceUtils.getString(R.string.s9i33_role_member)
                else -> ""
            }
            tv_tribeRole.text = tribe_role

            // The currency view shows the tribe's total_number as plain decimal text.
            tv_tribeCurrency.text = "${item.total_number}"

            // The crown icon comes from the tribe's family_score through getCharmLevelIconRes.
            val crown_icon_id: Int = VipLevelConfig.getCharmLevelIconRes(item.family_score)
            iv_crownIcon.setImageResource(crown_icon_id)
            val avatarUrl = item.family_avatar
            val tribeName = item.family_name
            bindFamilyAvatar(iv_avatar, tv_tribeName, avatarUrl, tribeName)
        } catch (_: Throwable) {
        }
    }

    /**
     * 绑定部落列表
     */
    @JvmStatic
    public fun LinearLayout.bindTribeList(items: ArrayList<TribeInfoBean>, listener: BindingSupplier) {
        try {
            // Rebuilds the row from scratch on every call. With an empty list no branch matches,
            // so the row is left empty.
            this.removeAllViews()
            val item_count: Int = items.size
            // With one item, a full-width card is inflated and its click listener gets mode 0.
            if (item_count == 1) {
                //只有一项时，占满整个控制区域
                for ((index, item) in items.withIndex()) {
                    val inflater: LayoutInflater = LayoutInflater.from(this.context)
                    val itemBind: FrameAvatarBinding = FrameAvatarBinding.inflate(inflater)
                    val root: View = itemBind.root
                    val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    this.addView(root, params)
                    bindTribeItem(itemBind.ivImage, itemBind.tvName, itemBind.tvDesc, itemBind.tvMemberCount, itemBind.tvLevel, item)
                    // The listener gets the caller's supplier, the item and mode 0; the two-card
                    // branch passes 1.
                    val clickListener = TribeCardClickListener(listener, item, 0)
                    root.setOnClickListener(clickListener)
                }
            } else if (item_count == 2) {
                //只有两项时，各占一半
                for ((index, item) in items.withIndex()) {
                    val inflater: LayoutInflater = LayoutInflater.from(this.context)
                    // With two items, half-width cards are inflated, and their click listeners get
                    // mode 1.
                    val itemBind: FrameAvatarBinding = FrameAvatarBinding.inflateHalf(inflater)
                    val root: View = itemBind.root
                    val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    this.addView(root, params)
                    // The cast is valid only after addView, because LinearLayout turns the plain
                    // params into LinearLayout.LayoutParams as the view is added. Reading them
                    // before addView would fail the cast.
                    val builder: LinearLayout.LayoutParams =
                        root.layoutParams as LinearLayout.LayoutParams
                    // Equal weight of 1 gives each card the same share of the row's extra space.
                    builder.weight = 1f
                    // The first card gets a 4 dp end margin and the second a 4 dp start margin,
                    // which makes an 8 dp gap between them.
                    if (index == 0) {
                        val builder2: Int = ResourceUtils.dpToPx(4)
                        builder.marginEnd = builder2
                    }
                    if (index == 1) {
                        val builder3: Int = ResourceUtils.dpToPx(4)
                        builder.marginStart = builder3
                    }
                    // Setting the params again makes the weight and margins take effect.
                    root.layoutParams = builder
                    bindTribeItem(itemBind.ivImage, itemBind.tvName, itemBind.tvDesc, itemBind.tvMemberCount, itemBind.tvLevel, item)
                    val clickListener = TribeCardClickListener(listener, item, 1)
                    root.setOnClickListener(clickListener)
                }
            } else if (item_count > 2) {
                val mPagerRv: RecyclerView = RecyclerView(this.context)
                mPagerRv.layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                val adapter: ItemAdapter = ItemAdapter(R.layout.item_mul_avatar_card, 2)
                mPagerRv.adapter = adapter
                adapter.setList(items)
                this.addView(mPagerRv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                val helper: CardSnapHelper = CardSnapHelper()
                helper.attachToRecyclerView(mPagerRv)
                val dp: Int = ResourceUtils.dpToPx(8)
                mPagerRv.addItemDecoration(SpaceItemDecoration(dp))
                // Item clicks in the pager go through the same supplier, with mode 26.
                val clickListener = GameItemClickListener(listener, 26)
                adapter.setOnItemClickListener(clickListener)
            }
        } catch (error: Throwable) {
        }
    }

    // 绑定卡片信息
    @JvmStatic
    public fun bindUserCard(
        userName: String?,
        userNumber: String?,
        userContribution: String?,
        contributionText: String?,
        vipGradeRes: Int?,
        userNameView: TextView,
        userNumberView: TextView?,
        userContributionView: TextView?,
        forwardIconView: ImageView,
        avatarImageView: ImageView,
        vipLogoView: ViewGroup?
    ) {
        try {
            // Kotlin templates print a null as the text null, so a null number shows as "ID:
            // null"; a null number view is skipped.
            userNumberView?.text = "ID: $userNumber"
            userNameView.text = userName
            userContributionView?.text = userContribution
            val iconLoader: ImageLoader = AppContext.getLoader()
            // contributionText is the image URL loaded into avatarImageView. The view is then
            // hidden when that URL is null or empty, and shown otherwise.
            iconLoader.displayImage(contributionText, avatarImageView)
            avatarImageView.visibility = if (contributionText.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Grade 1 shows the forward icon and the broker background, with the logo visible.
            // Grade 2 shows another icon and sets the middleman background, but hides the logo.
            // Any other value, including null, hides the forward icon and leaves the logo view as
            // it was.
            when (vipGradeRes) {
                1 -> {
                    forwardIconView.visibility = View.VISIBLE
                    forwardIconView.setImageResource(R.drawable.ic_dradic_member_message)
                    vipLogoView?.setBackgroundResource(R.drawable.bg_vip_broker_card)
                    vipLogoView?.visibility = View.VISIBLE
                }
                2 -> {
                    forwardIconView.visibility = View.VISIBLE
                    forwardIconView.setImageResource(R.drawable.ic_firestore_member_message)
                    vipLogoView?.setBackgroundResource(R.drawable.bg_vip_middleman_card)
                    vipLogoView?.visibility = View.GONE
                }
                else -> {
                    forwardIconView.visibility = View.GONE
                }
            }
        } catch (error: Throwable) {
        }
    }

    // 简化版方法 - 不展示用户贡献
    @JvmStatic
    public fun bindSimpleUserCard(
        userName: String?,
        userNumber: String?,
        contributionText: String?,
        vipGradeRes: Int?,
        userNameView: TextView,
        forwardIconView: ImageView,
        avatarImageView: ImageView
    ) {
        // Passes null for the contribution text and for the number, contribution and logo views.
        // Only the name, the avatar image and the forward icon get bound.
        bindUserCard(
            userName = userName,
            userNumber = userNumber,
            userContribution = null,
            contributionText = contributionText,
            vipGradeRes = vipGradeRes,
            userNameView = userNameView,
            userNumberView = null,
            userContributionView = null,
            forwardIconView = forwardIconView,
            avatarImageView = avatarImageView,
            vipLogoView = null
        )
    }

    /**
     * 绑定头像框信息
     */
    @JvmStatic
    public fun bindHeadgear(url: String?, ivPhoto: ImageView, headgear: HeadgearBean? = null, iv_headerStyle: ImageView? = null, svgAnim: Boolean = false, onDrawableBlock: Function1<Drawable?, Unit>? = null) {
        try {
            // Clears and hides the frame view before loading, so a recycled view never shows the
            // previous user's frame while the new one loads.
            if (iv_headerStyle != null) {
                iv_headerStyle.setImageDrawable(null)
            }

            if (iv_headerStyle != null) {
                iv_headerStyle.visibility = GONE
            }

            // The animation flag goes in the avatar's tag before the load, where the load target
            // can read it.
            ivPhoto.tag = svgAnim

            val iconLoader: ImageLoader = AppContext.getLoader()
            // The target passes the loaded drawable to onDrawableBlock when one is given; the
            // avatar load uses App.errorIcon as its options.
            val imgTarget: ImageLoadTarget = ImageLoadTarget(ivPhoto, onDrawableBlock)
            val errorOptions: RequestOptions = App.errorIcon
            iconLoader.displayWithOptions(url, imgTarget, errorOptions)

            // With no frame view, only the avatar is bound.
            if (iv_headerStyle == null) return
            // An SVGA frame wins over a static one: when both head_svga and head_url are set, only
            // the SVGA is loaded through MediaLoader. When neither is set, the frame view stays
            // hidden.
            if (!headgear?.head_svga.isNullOrEmpty()) {
                iv_headerStyle.visibility = VISIBLE
                MediaLoader.loadImageFromUrl(headgear?.head_svga, iv_headerStyle, 0, null)
            } else if (!headgear?.head_url.isNullOrEmpty()) {
                iv_headerStyle.visibility = VISIBLE
                AppContext.getLoader().displayImage(headgear?.head_url, iv_headerStyle)
            } else {
                iv_headerStyle.visibility = GONE
            }
        } catch (error: Throwable) {
            Logger2.error(error)
        }
    }

    /**
     * 绑定等级图标
     */
    @JvmStatic
    public fun bindLevelIcons(
        userId: Int,
        secretLevel: Int?,
        wealthVal: Long?,
        charmVal: Long?,
        ivActiveLv: ImageView,
        ivWealthLv: ImageView,
        ivCharmLv: ImageView,
        bindNew: Boolean = true
    ) {
        try {
            // With bindNew (the default), the first icon comes from
            // getWealthLevelIconRes(secretLevel). Otherwise getWealthLevel's result from 1 to 100
            // is mapped through the table. A level outside 1 to 100 gives 0, and
            // setImageResource(0) leaves the view with no image.
            val levelImageResId: Int = when {
                bindNew -> VipLevelConfig.getWealthLevelIconRes(secretLevel)
                else -> {
                    val wealth_level: Int = VipLevelConfig.getWealthLevel(secretLevel)
                    when (wealth_level) {
                        1 -> R.drawable.ic_wealth_mk
                        2 -> R.drawable.ic_wealth_mn
                        3 -> R.drawable.ic_wealth_mq
                        4 -> R.drawable.ic_wealth_nm
                        5 -> R.drawable.ic_wealth_mni
                        6 -> R.drawable.ic_wealth_mns
                        7 -> R.drawable.ic_wealth_mnb
                        8 -> R.drawable.ic_wealth_mbz
                        9 -> R.drawable.ic_wealth_mny
                        10 -> R.drawable.ic_wealth_ty
                        11 -> R.drawable.ic_wealth_a
                        12 -> R.drawable.ic_wealth_b
                        13 -> R.drawable.ic_wealth_c
                        14 -> R.drawable.ic_wealth_d
                        15 -> R.drawable.ic_wealth_e
                        16 -> R.drawable.ic_wealth_f
                        17 -> R.drawable.ic_wealth_g
                        18 -> R.drawable.ic_wealth_h
                        19 -> R.drawable.ic_wealth_i
                        20 -> R.drawable.ic_wealth_j
                        21 -> R.drawable.ic_wealth_k
                        22 -> R.drawable.ic_wealth_l
                        23 -> R.drawable.ic_wealth_m
                        24 -> R.drawable.ic_wealth_n
                        25 -> R.drawable.ic_wealth_o
                        26 -> R.drawable.ic_wealth_p
                        27 -> R.drawable.ic_wealth_q
                        28 -> R.drawable.ic_wealth_r
                        29 -> R.drawable.ic_wealth_s
                        30 -> R.drawable.ic_wealth_t
                        31 -> R.drawable.ic_wealth_u
                        32 -> R.drawable.ic_wealth_v
                        33 -> R.drawable.ic_wealth_w
                        34 -> R.drawable.ic_wealth_x
                        35 -> R.drawable.ic_wealth_y
                        36 -> R.drawable.ic_wealth_m3
                        37 -> R.drawable.ic_wealth_m8n
                        38 -> R.drawable.ic_wealth_m88
                        39 -> R.drawable.ic_wealth_m888
                        40 -> R.drawable.ic_wealth_sp
                        41 -> R.drawable.ic_wealth_spa
                        42 -> R.drawable.ic_wealth_spb
                        43 -> R.drawable.ic_wealth_spc
                        44 -> R.drawable.ic_wealth_spd
                        45 -> R.drawable.ic_wealth_spe
                        46 -> R.drawable.ic_wealth_spf
                        47 -> R.drawable.ic_wealth_spg
                        48 -> R.drawable.ic_wealth_sph
                        49 -> R.drawable.ic_wealth_spi
                        50 -> R.drawable.ic_wealth_spj
                        51 -> R.drawable.ic_wealth_spk
                        52 -> R.drawable.ic_wealth_spl
                        53 -> R.drawable.ic_wealth_spm
                        54 -> R.drawable.ic_wealth_spn
                        55 -> R.drawable.ic_wealth_spo
                        56 -> R.drawable.ic_wealth_spp
                        57 -> R.drawable.ic_wealth_spq
                        58 -> R.drawable.ic_wealth_spr
                        59 -> R.drawable.ic_wealth_sps
                        60 -> R.drawable.ic_wealth_spt
                        61 -> R.drawable.ic_wealth_spu
                        62 -> R.drawable.ic_wealth_spv
                        63 -> R.drawable.ic_wealth_spw
                        64 -> R.drawable.ic_wealth_spx
                        65 -> R.drawable.ic_wealth_spy
                        66 -> R.drawable.ic_wealth_vip
                        67 -> R.drawable.ic_wealth_vipa
                        68 -> R.drawable.ic_wealth_vipb
                        69 -> R.drawable.ic_wealth_vipc
                        70 -> R.drawable.ic_wealth_vipd
                        71 -> R.drawable.ic_wealth_vipe
                        72 -> R.drawable.ic_wealth_vipf
                        73 -> R.drawable.ic_wealth_vipg
                        74 -> R.drawable.ic_wealth_viph
                        75 -> R.drawable.ic_wealth_vipi
                        76 -> R.drawable.ic_wealth_vipj
                        77 -> R.drawable.ic_wealth_vipk
                        78 -> R.drawable.ic_wealth_vipl
                        79 -> R.drawable.ic_wealth_vipm
                        80 -> R.drawable.ic_wealth_vipn
                        81 -> R.drawable.ic_wealth_vipo
                        82 -> R.drawable.ic_wealth_vipp
                        83 -> R.drawable.ic_wealth_vipq
                        84 -> R.drawable.ic_wealth_vipr
                        85 -> R.drawable.ic_wealth_vips
                        86 -> R.drawable.ic_wealth_vipt
                        87 -> R.drawable.ic_wealth_vipu
                        88 -> R.drawable.ic_wealth_vipv
                        89 -> R.drawable.ic_wealth_vipw
                        90 -> R.drawable.ic_wealth_vipx
                        91 -> R.drawable.ic_wealth_vipy
                        92 -> R.drawable.ic_wealth_vipz
                        93 -> R.drawable.ic_wealth_vipa1
                        94 -> R.drawable.ic_wealth_vipb1
                        95 -> R.drawable.ic_wealth_vipc1
                        96 -> R.drawable.ic_wealth_vipd1
                        97 -> R.drawable.ic_wealth_vipe1
                        98 -> R.drawable.ic_wealth_vipf1
                        99 -> R.drawable.ic_wealth_vipg1
                        100 -> R.drawable.ic_wealth_z
                        else -> 0
                    }
                }
            }

            // The first icon is always made visible, even when the resource is 0. Its click
            // listener gets index 0, and the other two get 1 and 2.
            ivActiveLv.visibility = VISIBLE
            ivActiveLv.setImageResource(levelImageResId)
            ivActiveLv.setOnClickListener(LevelClickListener(true, userId, 0))

            // The second icon uses getExpLevelBadgeRes(wealthVal). A result of 0 hides the view
            // without touching its listener; any other result shows it and sets the listener.
            val wealthImageResId: Int = VipLevelConfig.getExpLevelBadgeRes(wealthVal)
            if (wealthImageResId == 0) {
                ivWealthLv.visibility = GONE
            } else {
                ivWealthLv.visibility = VISIBLE
                ivWealthLv.setImageResource(wealthImageResId)
                ivWealthLv.setOnClickListener(LevelClickListener(true, userId, 1))
            }

            // The third icon uses getExpLevelFrameRes(charmVal), with the same rule: 0 hides the
            // view.
            val charmImageResId: Int = VipLevelConfig.getExpLevelFrameRes(charmVal)
            if (charmImageResId == 0) {
                ivCharmLv.visibility = GONE
            } else {
                ivCharmLv.visibility = VISIBLE
                ivCharmLv.setImageResource(charmImageResId)
                ivCharmLv.setOnClickListener(LevelClickListener(true, userId, 2))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 绑定用户勋章
     */
    @JvmStatic
    public fun bindMedals(context: Context, user: UserBean?, ll_medalContainer: LinearLayout, iconWidth: Int, iconHeight: Int, iconSpacing: Int, listener: ((MedalBean) -> Unit)? = null) {
        try {
            // Clears the old icons first. The container is then hidden for a null user or an empty
            // medal list, and shown otherwise.
            ll_medalContainer.removeAllViews()
            val medals = user?.medals()
            if (!medals.isNullOrEmpty()) {
                ll_medalContainer.visibility = View.VISIBLE
            } else {
                ll_medalContainer.visibility = View.GONE
            }

            if (user == null) {
                return
            }

            // Every bind logs the medal list as JSON at INFO level.
            val medals_json = JsonUtils.toJson(user.medals())
            Logger2.log(Log.INFO, "bindUserMedalInfo", "medals->" + medals_json)

            var added_count: Int = 0
            // A null medal list counts as empty, and the index passed to the click handler is the
            // medal's position in the full list.
            for ((idx, medal) in (user.medals() ?: emptyList()).withIndex()) {
                // 最多展示3个
                if (added_count >= 3) {
                    break
                }

                // Each icon sits in its own centred vertical LinearLayout that is added to the
                // container before the icon is loaded.
                val container: LinearLayout = LinearLayout(context)
                container.orientation = LinearLayout.VERTICAL
                container.gravity = Gravity.CENTER

                ll_medalContainer.addView(container)

                val iconView: ImageView = ImageView(context)
                val iconLoader: ImageLoader = AppContext.getLoader()
                iconLoader.displayImage(medal.prop_url, iconView)

                // Width, height and spacing are used as given, with no dp conversion. The spacing
                // goes on both sides of each icon, so neighbours end up 2 × iconSpacing apart.
                val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(iconWidth, iconHeight)
                layoutParams.marginStart = iconSpacing
                layoutParams.marginEnd = iconSpacing

                container.addView(iconView, layoutParams)
                // The handler gets the optional listener, the medal, the user and the medal's
                // index.
                val selectClickHandler: SelectClickHandler = SelectClickHandler(listener, medal, user, idx)
                iconView.setOnClickListener(selectClickHandler)
                ++added_count
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 绑定勋章列表
     */
    @JvmStatic
    public fun bindMedalList(user: UserBean, recyclerView: RecyclerView) {
        // This has no try/catch, so errors reach the caller. The adapter is given a layout id and
        // mode 0, then filled with the user's medals.
        val adapter: ItemAdapter = ItemAdapter(2131558795, 0)
        recyclerView.adapter = adapter
        adapter.setList(user.medals())
        // Item clicks go through GameItemClickListener with the user and mode 27.
        val listener = GameItemClickListener(user, 27)
        adapter.setOnItemClickListener(listener)
    }

    /**
     * Binds a user's base profile line: nickname, "ID:" number, country name and flag, and the
     * gender icon (1 male, 2 female; other values leave the icon as it was).
     */
    @JvmStatic
    public fun bindUserBase(
        nickname: String?,
        gamaNumber: String?,
        countryName: String?,
        countryUrl: String?,
        sex: Int?,
        tvName: TextView,
        tvId: TextView,
        tvCountry: TextView,
        ivCountry: ImageView,
        ivGender: ImageView,
        lyAge: View
    ) {
        try {
            // The name and flag are set here and set again inside bindNameInfo. A null sex becomes
            // 0, which matches no gender branch, so the icon stays as it was.
            tvName.text = nickname
            tvId.text = "ID:$gamaNumber"
            tvCountry.text = countryName
            AppContext.getLoader().displayImage(countryUrl, ivCountry)
            bindNameInfo(nickname, null, countryUrl, sex ?: 0, tvName, ivGender, ivCountry)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Binds a name row: the nickname, the country flag and the gender icon (1 male, 2 female);
     * tvId is taken for the callers' shape and left as it is.
     */
    @JvmStatic
    public fun bindNameInfo(nickname: String?, tvId: TextView?, countryUrl: String?, sex: Int, tvName: TextView, ivGender: ImageView, ivCountry: ImageView) {
        // The ID view is never touched. Only sex values 1 and 2 change the gender icon, each to a
        // fixed drawable id.
        tvName.text = nickname
        AppContext.getLoader().displayImage(countryUrl, ivCountry)
        when (sex) {
            1 -> ivGender.setImageResource(2131232410)
            2 -> ivGender.setImageResource(2131232116)
        }
    }

    /**
     * bindUserBase for callers that pass the gender icon before the country flag.
     */
    @JvmStatic
    public fun bindUserInfo(nickname: String?, gamaNumber: String?, countryName: String?, countryUrl: String?, sex: Int?, tvName: TextView, tvId: TextView, tvCountry: TextView, ivGender: ImageView, ivCountry: ImageView, lyAge: View) =
        bindUserBase(nickname, gamaNumber, countryName, countryUrl, sex, tvName, tvId, tvCountry, ivCountry, ivGender, lyAge)

    /**
     * Forwards to bindLevelPrivilege with the same arguments.
     */
    @JvmStatic
    public fun bindVipLevel(userId: Int?, ivCover: ImageView, ivFrame: ImageView, tvUserName: TextView, tvUserNumber: TextView) =
        bindLevelPrivilege(userId, ivCover, ivFrame, tvUserName, tvUserNumber)

    /**
     * A medal overload that fills a RecyclerView through bindMedalList instead of building icons
     * in a row.
     */
    @JvmStatic
    public fun bindMedals(user: UserBean, recyclerView: RecyclerView) = bindMedalList(user, recyclerView)

    /** The object itself, which Java callers hand to the forms below. */
    @JvmField
    val instance: RoomBinder = this

    // The forms Java callers use: bindHeadgear under several names with the binder first and the
    // defaults mask last (a masked argument comes as null / false, which is its default), and the
    // medal and level binders with a trailing defaults mask.
    @JvmStatic
    fun loadImage(binder: RoomBinder, url: String?, ivPhoto: ImageView, headgear: HeadgearBean?, iv_headerStyle: ImageView?, svgAnim: Boolean, onDrawableBlock: Function1<Drawable?, Unit>?, mask: Int) =
        binder.bindHeadgear(url, ivPhoto, headgear, iv_headerStyle, svgAnim, onDrawableBlock)

    /**
     * mask is not read, so every argument reaches bindHeadgear as passed; the same holds for each
     * binder-first form below.
     */
    @JvmStatic
    fun loadAvatar(binder: RoomBinder, url: String?, ivPhoto: ImageView, headgear: HeadgearBean?, iv_headerStyle: ImageView?, svgAnim: Boolean, onDrawableBlock: Function1<Drawable?, Unit>?, mask: Int) =
        binder.bindHeadgear(url, ivPhoto, headgear, iv_headerStyle, svgAnim, onDrawableBlock)

    @JvmStatic
    fun `loadAvatar$default`(binder: RoomBinder, url: String?, ivPhoto: ImageView, headgear: HeadgearBean?, iv_headerStyle: ImageView?, svgAnim: Boolean, onDrawableBlock: Function1<Drawable?, Unit>?, mask: Int) =
        binder.bindHeadgear(url, ivPhoto, headgear, iv_headerStyle, svgAnim, onDrawableBlock)

    @JvmStatic
    fun `bindHeadgear$default`(binder: RoomBinder, url: String?, ivPhoto: ImageView, headgear: HeadgearBean?, iv_headerStyle: ImageView?, svgAnim: Boolean, onDrawableBlock: Function1<Drawable?, Unit>?, mask: Int) =
        binder.bindHeadgear(url, ivPhoto, headgear, iv_headerStyle, svgAnim, onDrawableBlock)

    @JvmStatic
    fun loadImageWithDefaults(binder: RoomBinder, url: String?, ivPhoto: ImageView, headgear: HeadgearBean?, iv_headerStyle: ImageView?, svgAnim: Boolean, onDrawableBlock: Function1<Drawable?, Unit>?, mask: Int) =
        binder.bindHeadgear(url, ivPhoto, headgear, iv_headerStyle, svgAnim, onDrawableBlock)

    @JvmStatic
    fun bindAvatar(binder: RoomBinder, url: String?, ivPhoto: ImageView, headgear: HeadgearBean?, iv_headerStyle: ImageView?, svgAnim: Boolean, onDrawableBlock: Function1<Drawable?, Unit>?, mask: Int) =
        binder.bindHeadgear(url, ivPhoto, headgear, iv_headerStyle, svgAnim, onDrawableBlock)

    @JvmStatic
    fun bindPhoto(binder: RoomBinder, url: String?, ivPhoto: ImageView, headgear: HeadgearBean?, iv_headerStyle: ImageView?, svgAnim: Boolean, onDrawableBlock: Function1<Drawable?, Unit>?, mask: Int) =
        binder.bindHeadgear(url, ivPhoto, headgear, iv_headerStyle, svgAnim, onDrawableBlock)

    @JvmStatic
    fun bindUserHeaderInfo(binder: RoomBinder, url: String?, ivPhoto: ImageView, headgear: HeadgearBean?, iv_headerStyle: ImageView?, svgAnim: Boolean, onDrawableBlock: Function1<Drawable?, Unit>?, mask: Int) =
        binder.bindHeadgear(url, ivPhoto, headgear, iv_headerStyle, svgAnim, onDrawableBlock)

    @JvmStatic
    fun call(binder: RoomBinder, url: String?, ivPhoto: ImageView, headgear: HeadgearBean?, iv_headerStyle: ImageView?, svgAnim: Boolean, onDrawableBlock: Function1<Drawable?, Unit>?, mask: Int) =
        binder.bindHeadgear(url, ivPhoto, headgear, iv_headerStyle, svgAnim, onDrawableBlock)

    /**
     * When bit 8 of mask is set, or options is null, a new RequestOptions is used instead of the
     * caller's. Mask 8 ignores the given options; mask 0 with non-null options keeps them.
     */
    @JvmStatic
    fun loadImage(imageUrl: String?, imageView: ImageView, isAnimal: Boolean, options: RequestOptions?, mask: Int) =
        loadImage(imageUrl, imageView, isAnimal, if (mask and 8 != 0 || options == null) RequestOptions() else options)

    /** loadImage under the name the room screen loads its background by (RoomEventHandler: url, view, animation allowed). */
    @JvmStatic
    fun bindRoomBackground(imageUrl: String?, imageView: ImageView, isAnimal: Boolean, options: RequestOptions?, mask: Int) =
        loadImage(imageUrl, imageView, isAnimal, options, mask)

    /**
     * Wraps a listener that returns any value into one that returns Unit, which the main
     * bindMedals expects; mask is ignored.
     */
    @JvmStatic
    fun bindMedals(context: Context, user: UserBean?, ll_medalContainer: LinearLayout, iconWidth: Int, iconHeight: Int, iconSpacing: Int, listener: ((MedalBean) -> Any?)?, mask: Int) =
        bindMedals(context, user, ll_medalContainer, iconWidth, iconHeight, iconSpacing, listener?.let { l -> { medal: MedalBean -> l(medal); Unit } })

    @JvmStatic
    fun showMedals(context: Context, user: UserBean?, ll_medalContainer: LinearLayout, iconWidth: Int, iconHeight: Int, iconSpacing: Int, listener: ((MedalBean) -> Unit)?, mask: Int) =
        bindMedals(context, user, ll_medalContainer, iconWidth, iconHeight, iconSpacing, listener)

    /**
     * bindNew is always true here, whatever the mask holds; showLevelIcons below does the same.
     */
    @JvmStatic
    fun bindLevelIcons(userId: Int, secretLevel: Int?, wealthVal: Long?, charmVal: Long?, ivActiveLv: ImageView, ivWealthLv: ImageView, ivCharmLv: ImageView, mask: Int) =
        bindLevelIcons(userId, secretLevel, wealthVal, charmVal, ivActiveLv, ivWealthLv, ivCharmLv, true)

    @JvmStatic
    fun showLevelIcons(userId: Int, secretLevel: Int?, wealthVal: Long?, charmVal: Long?, ivActiveLv: ImageView, ivWealthLv: ImageView, ivCharmLv: ImageView, mask: Int) =
        bindLevelIcons(userId, secretLevel, wealthVal, charmVal, ivActiveLv, ivWealthLv, ivCharmLv, true)

    // The same for Kotlin callers.
    @JvmStatic
    fun loadAvatar(url: String?, ivPhoto: ImageView, headgear: HeadgearBean? = null, iv_headerStyle: ImageView? = null, svgAnim: Boolean = false, onDrawableBlock: Function1<Drawable?, Unit>? = null) =
        bindHeadgear(url, ivPhoto, headgear, iv_headerStyle, svgAnim, onDrawableBlock)

    /** An avatar without a frame; [isVip] is the animation flag the load target reads (RankFragment). */
    @JvmStatic
    fun loadAvatar(url: String?, ivPhoto: ImageView, isVip: Boolean) =
        bindHeadgear(url, ivPhoto, null, null, isVip, null)

    /**
     * Passes bindNew through, unlike the mask forms above.
     */
    @JvmStatic
    fun setLevels(userId: Int, secretLevel: Int?, wealthVal: Long?, charmVal: Long?, ivActiveLv: ImageView, ivWealthLv: ImageView, ivCharmLv: ImageView, bindNew: Boolean = true) =
        bindLevelIcons(userId, secretLevel, wealthVal, charmVal, ivActiveLv, ivWealthLv, ivCharmLv, bindNew)

    /**
     * Forwards to bindSecretMask; applyHideState below is the same.
     */
    @JvmStatic
    fun applyHidden(svipHide: Boolean?, tvContent: TextView, ivMask: ImageView) = bindSecretMask(svipHide, tvContent, ivMask)

    @JvmStatic
    fun applyHideState(svipHide: Boolean?, tvContent: TextView, ivMask: ImageView) = bindSecretMask(svipHide, tvContent, ivMask)

    @JvmStatic
    fun setVipNameColor(userId: Int?, tvUserName: TextView) = bindNameColor(userId, tvUserName)

    @JvmStatic
    fun setVipLogo(userId: Int?, ivCover: ImageView) = bindVipLogo(userId, ivCover)

    /**
     * Forwards to bindFamilyAvatar with the same argument order.
     */
    @JvmStatic
    fun load(iv_avatar: ShapeableImageView, tv_tribeName: TextView?, item: String?, rank: String?) = bindFamilyAvatar(iv_avatar, tv_tribeName, item, rank)

    /**
     * 绑定用户等级特权
     */
    @JvmStatic
    public fun bindLevelPrivilege(userId: Int?, ivCover: ImageView, ivFrame: ImageView, tvUserName: TextView, tvUserNumber: TextView) {
        try {
            // Without a privilege config for the user, nothing is changed.
            val config: LevelPrivilegeConfigBean? = VipLevelConfig.getLevelPrivilegeConfig(userId)
            if (config == null) return

            val coverUrl: String? = config.infoBgUrl1

            // Only infoBgUrl1 decides the loader. When it ends in "svga", both URLs go through
            // MediaLoader, so a cover at bg.svga sends infoBgUrl2 to MediaLoader too, whatever its
            // suffix.
            if (coverUrl != null && coverUrl.endsWith("svga")) {
                MediaLoader.loadImageFromUrl(config.infoBgUrl1, ivCover, 0, null)
                MediaLoader.loadImageFromUrl(config.infoBgUrl2, ivFrame, 0, null)
            } else {
                AppContext.getLoader().displayImage(config.infoBgUrl1, ivCover)
                AppContext.getLoader().displayImage(config.infoBgUrl2, ivFrame)
            }

            val nameColor: String? = config.nameHex
            if (nameColor != null) {
                // Color.parseColor throws on a string it cannot parse, such as "red1". That error
                // is dropped here and the colour stays the same, while "#FF8800" parses and
                // applies.
                try {
                    tvUserName.setTextColor(Color.parseColor(nameColor))
                } catch (ignore: Throwable) {
                }
            }

            val idColor: String? = config.idHex
            // Without an ID colour, the ID background is left unchanged as well.
            if (idColor == null) return

            try {
                tvUserNumber.setTextColor(Color.parseColor(idColor))
                // The ID background is set only when the colour above parsed, because both share
                // this try.
                tvUserNumber.setBackgroundResource(R.drawable.bg_userinfo_1)
            } catch (ignore: Throwable) {
            }
        } catch (ignore: Throwable) {
        }
    }

    /**
     * 绑定私密遮罩层
     */
    @JvmStatic
    public fun bindSecretMask(svipHide: Boolean?, tvContent: TextView, ivMask: ImageView) {
        try {
            // Only true masks the content. False or null returns at once, and earlier masked text
            // is not restored.
            if (svipHide != true) return
            // Replaces the content with five asterisks and loads the mask drawable.
            tvContent.text = "*****"
            val iconLoader: ImageLoader = AppContext.getLoader()
            iconLoader.displayRes(R.drawable.ic_card_no, ivMask)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * 绑定VIP标识
     */
    @JvmStatic
    public fun bindVipLogo(userId: Int?, ivCover: ImageView) {
        try {
            val config: LevelPrivilegeConfigBean? =
                VipLevelConfig.getLevelPrivilegeConfig(userId)
            // Without a privilege config, the logo view is hidden.
            if (config == null) {
                ivCover.visibility = View.GONE
                return
            }

            val vipLogoUrl: String? = config.vipLogo
            val vipEndLogoUrl: String? = config.vipEndLogoUrl
            val infoString: String =
                "[" + userId + "]" + "bindVipLogo->vipLogo:[" + vipLogoUrl + "]" + "|vipEndLogoUrl:[" + vipEndLogoUrl + "]"
            Logger2.debug(infoString)

            // Visibility follows vipEndLogoUrl alone; vipLogo is only logged. The load below still
            // runs when the URL is empty.
            if (config.vipEndLogoUrl.isNullOrEmpty()) {
                ivCover.visibility = View.GONE
            } else {
                ivCover.visibility = VISIBLE
            }
            AppContext.getLoader().displayImage(config.vipEndLogoUrl, ivCover)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * 绑定消息背景
     */
    @JvmStatic
    public fun bindMsgBackground(userId: Int?, container: View) {
        try {
            // Returns with no change when there is no config or msgBgUrl is null; an empty URL
            // still goes to the loader.
            val config: LevelPrivilegeConfigBean =
                VipLevelConfig.getLevelPrivilegeConfig(userId) ?: return

            val url: String = config.msgBgUrl ?: return
            val iconLoader: ImageLoader = AppContext.getLoader()
            // The load uses the application context rather than the container's, and the target
            // hands the result to the container.
            val appContext: Application = ResourceUtils.getApp()
            val imgTarget: BackgroundLoadTarget = BackgroundLoadTarget(container)
            iconLoader.displayBackground(appContext, url, imgTarget, RequestOptions())
        } catch (ignore: Throwable) {
        }
    }

    /**
     * 绑定消息文本颜色
     */
    @JvmStatic
    public fun bindMsgTextColor(userId: Int?, tvTitle: TextView) {
        try {
            val config: LevelPrivilegeConfigBean =
                VipLevelConfig.getLevelPrivilegeConfig(userId) ?: return

            // A missing msgHex leaves the title colour unchanged, and so does a string that fails
            // to parse.
            val color: String = config.msgHex ?: return
            try {
                tvTitle.setTextColor(Color.parseColor(color))
            } catch (ignore: Throwable) {
            }
        } catch (ignore: Throwable) {
        }
    }

    /**
     * 绑定用户名颜色
     */
    @JvmStatic
    public fun bindNameColor(userId: Int?, tvUserName: TextView) {
        try {
            val config: LevelPrivilegeConfigBean =
                VipLevelConfig.getLevelPrivilegeConfig(userId) ?: return

            // Same rule as bindMsgTextColor, using nameHex.
            val color: String = config.nameHex ?: return
            try {
                tvUserName.setTextColor(Color.parseColor(color))
            } catch (ignore: Throwable) {
            }
        } catch (ignore: Throwable) {
        }
    }

    /**
     * 隐藏礼物视图
     */
    @JvmStatic
    public fun hideGiftViews(tagBinding: FlowTagsBinding) {
        tagBinding.ivGiftPhoto.visibility = GONE
        tagBinding.tvSenderName.visibility = GONE
        tagBinding.tvSenderId.visibility = GONE
        tagBinding.tvSenderContent.visibility = GONE
        // The sender avatar is made INVISIBLE so it keeps its space, while every other gift view
        // is GONE and collapses.
        tagBinding.ivSenderAvatar.visibility = INVISIBLE
        tagBinding.ivCrystalIcon.visibility = GONE
        tagBinding.ivCrystalIconEffect.visibility = GONE
        tagBinding.lyBroadcast.visibility = GONE
        tagBinding.lyCombo.visibility = GONE
        tagBinding.ivStar1.visibility = GONE
        tagBinding.ivStar2.visibility = GONE
    }

    /**
     * 绑定礼物消息文本
     */
    @JvmStatic
    public fun bindGiftMessage(item: RoomGiftCmd, group: ViewGroup, bgView: TextView, gameNumberView: TextView, priceView: TextView, iconView: ImageView, rotateIconView: ImageView) {
        try {
            // Uses the same view roles as bindRoomCrystal, with another background and colours.
            // The name view gets the sender, the number view the sender's ID, the icon the
            // sender's avatar, and the second image the gift.
            group.setBackgroundResource(R.drawable.bg_goodluck_crystal_msg)

            bgView.setTextColorRes(R.color.color_265C67)
            bgView.typeface = App.typefaceRegular

            priceView.setTextColorRes(R.color.color_265C67)
            JsonUtils.applyTextStyle(priceView)

            bgView.text = item.user_name
            gameNumberView.text = "ID:${item.gama_number}"

            gameNumberView.setBackgroundResource(R.drawable.bg_receive_gift_msg)

            val giveLabel: String = ResourceUtils.getString(R.string.give)
            val otherNames: ArrayList<String?>? = item.other_names
            // Receiver names are joined with a comma and no space. Names A and B and a gift Rose
            // give the give label, then "A,B Rose"; a null list prints as null in the template.
            val otherNameStr: String? = otherNames?.joinToString(",")
            priceView.text = "$giveLabel $otherNameStr ${item.gift_name}"

            val avatarUrl = item.user_avatar
            // Loads the avatar with bindHeadgear's defaults: no frame and the animation flag
            // false.
            bindHeadgear(avatarUrl, iconView)

            val iconLoader: ImageLoader = AppContext.getLoader()
            // In this binder the rotate-icon view only shows the gift image; nothing here rotates
            // it.
            iconLoader.displayImage(item.gift_url, rotateIconView)

            // Mode 2 is posted after at least 500 ms, like the other binders' selectors.
            val scroll_cmd: TextViewSelector = TextViewSelector(priceView, 2)
            priceView.postDelayed(scroll_cmd, 500)
        } catch (error: Throwable) {
            Logger2.error(error)
        }
    }

    /**
     * 绑定礼物跨度文本
     */
    @JvmStatic
    public fun bindGiftSpans(item: RoomGiftCmd, itemGroup: ViewGroup?, ivNameView: TextView, ivTagMsg: TextView, ivTapIcon: ImageView, ivRefer: ImageView) {
        try {
            // The group is optional, so a null group keeps its background; the gift background
            // comes from the chat module's resources.
            itemGroup?.setBackgroundResource(R_2.drawable.bg_chatmsg_gift2)

            ivNameView.setTextColorRes(app.theme.R.color.color_gp_white)
            ivTagMsg.setTextColorRes(app.theme.R.color.color_gp_white)
            JsonUtils.applyTextStyle(ivTagMsg)

            val avatarUrl = item.user_avatar
            bindHeadgear(avatarUrl, ivTapIcon)

            val iconLoader: ImageLoader = AppContext.getLoader()
            iconLoader.displayImage(item.gift_url, ivRefer)

            val nb: SpannableTextBuilder = SpannableTextBuilder.of(ivNameView)
            // Shortens the sender name with JsonUtils.truncate at a limit of 14 before styling.
            val display_name: String = JsonUtils.truncate(14, item.user_name)
            nb.append(display_name)
            // The !! throws when no regular typeface is loaded. The catch at the end then stops
            // the rest of the binding.
            nb.setTypeface(App.typefaceRegular!!)
            nb.setBold(true)
            nb.setColor(ResourceUtils.getColor(app.theme.R.color.color_gp_white))

            val avatarlLbel2: String = ResourceUtils.getString(R.string.avatar_send)
            nb.append(" ")
            nb.append(avatarlLbel2)
            nb.setColor(ResourceUtils.getColor(app.theme.R.color.color_gp_yellow))

            nb.append(" ")
            nb.build()

            // Reorders other_names by the signed-in user's id, which may be null. Index 0 in the
            // loop below is whatever that call puts first.
            val myself: LoginUserBean? = LoginUserBean.get()
            item.sortOtherUserToFirst(myself?.id)
            val nb2: SpannableTextBuilder = SpannableTextBuilder.of(ivTagMsg)
            // The first name gets a rounded background span with radius 12 dp and padding 3 dp;
            // later names are white. ", " goes between names but not after the last, so A, B, C
            // shows as "A, B, C" with A on the rounded tag.
            item.other_names?.forEachIndexed { idx_loop0, name ->
                if (idx_loop0 == 0) {
                    nb2.append(name)
                    val helpers: ArrayList<Any> = ArrayList()
                    val contrast: Int = ResourceUtils.getColor(app.theme.R.color.color_ff8b08)
                    val solid: Int = Color.BLACK
                    val radius: Int = ResourceUtils.dpToPx(12)
                    val padding: Int = ResourceUtils.dpToPx(3)
                    helpers.add(RoundedBackgroundSpan(contrast, solid, radius, padding))
                    nb2.setSpans(*helpers.toTypedArray())
                    if (idx_loop0 != item.other_names!!.lastIndex) {
                        nb2.append(", ")
                    }
                } else {
                    nb2.append(name)
                    nb2.setColor(ResourceUtils.getColor(app.theme.R.color.color_gp_white))
                    if (idx_loop0 != item.other_names!!.lastIndex) {
                        nb2.append(", ")
                    }
                }
            }

            nb2.build()
            // Mode 1 is posted at least 500 ms after the spans are built.
            val scroll_cmd: TextViewSelector = TextViewSelector(ivTagMsg, 1)
            ivTagMsg.postDelayed(scroll_cmd, 500)
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
    }

    /**
     * 绑定头像堆栈
     */
    /** bindAvatarStack under the name the room cards' Java binders call it by (RoomInfoAdapter, FamilyPageLoader). */
    @JvmStatic
    fun bindMicHeaders(iv_1: ShapeableImageView, iv_2: ShapeableImageView, iv_3: ShapeableImageView, iv_4: ShapeableImageView, v_view: View, avatars: ArrayList<String>?) =
        bindAvatarStack(iv_1, iv_2, iv_3, iv_4, v_view, avatars)

    @JvmStatic
    public fun bindAvatarStack(iv_1: ShapeableImageView, iv_2: ShapeableImageView, iv_3: ShapeableImageView, iv_4: ShapeableImageView, v_view: View, avatars: ArrayList<String>?) {
        try {
            // Hides all four avatars first, so a list shorter than the last one leaves no stale
            // faces.
            iv_1.visibility = View.GONE
            iv_2.visibility = View.GONE
            iv_3.visibility = View.GONE
            iv_4.visibility = View.GONE

            // 设置头像
            if (avatars != null) {
                // Fills avatars by position, at most four; a fifth entry ends the loop, so six
                // URLs show four avatars.
                for ((index, avatar) in avatars.withIndex()) {
                    when (index) {
                        0 -> {
                            iv_1.visibility = View.VISIBLE
                            this.bindHeadgear(avatar, iv_1)
                        }
                        1 -> {
                            iv_2.visibility = View.VISIBLE
                            this.bindHeadgear(avatar, iv_2)
                        }
                        2 -> {
                            iv_3.visibility = View.VISIBLE
                            this.bindHeadgear(avatar, iv_3)
                        }
                        3 -> {
                            iv_4.visibility = View.VISIBLE
                            this.bindHeadgear(avatar, iv_4)
                        }
                        else -> break
                    }
                }
            }

            // 有头像时显示
            if (!avatars.isNullOrEmpty()) {
                // The extra view shows whenever at least one avatar URL is given.
                v_view.visibility = View.VISIBLE
            } else {
                v_view.visibility = View.GONE
            }
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }

}

/**
 * Routes colour-resource lookups through BitmapPoolProvider for the binders above.
 */
private fun TextView.setTextColorRes(colorRes: Int) = BitmapPoolProvider.setTextColorRes(this, colorRes)

// The tag binding names its views by kind and position; these are the names its users know them by.
internal val FlowTagsBinding.ivCrystalIcon: ImageView get() = image1
internal val FlowTagsBinding.ivCrystalIconEffect: ImageView get() = image2
internal val FlowTagsBinding.ivGiftPhoto: ShapeableImageView get() = image3
internal val FlowTagsBinding.ivSenderAvatar: ImageView get() = image4
internal val FlowTagsBinding.ivStar1: ImageView get() = image5
internal val FlowTagsBinding.ivStar2: ImageView get() = image6
/**
 * hideGiftViews collapses these two containers, along with the images and texts named above.
 */
internal val FlowTagsBinding.lyBroadcast: LinearLayout get() = container1
internal val FlowTagsBinding.lyCombo: LinearLayout get() = container2
internal val FlowTagsBinding.tvSenderContent: TextView get() = text1
internal val FlowTagsBinding.tvSenderId: TextView get() = text2
internal val FlowTagsBinding.tvSenderName: TextView get() = text3
