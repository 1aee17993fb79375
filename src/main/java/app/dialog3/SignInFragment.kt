/*
 * Shows a sign-in reward dialog whose eight day slots are filled from a prize list passed in the
 * fragment arguments. initView reads the arguments, collects the slot views in order, resets the
 * claim button and wires the click handlers. initData labels each slot from the prize entry with
 * the same index, then sets the claim button, tips and VIP texts from the signed-in flag and the
 * user's VIP state. highlightItem moves a single selection through the slots, and the loading and
 * hide animators are cancelled on reset and when the view is destroyed.
 */
package app.dialog3

import android.animation.AnimatorSet
import app.parcel.CompanionFactory
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.context.appContext
import app.extensions.setBackgroundRes
import app.extensions.trackEvent
import app.format.formatGolds
import image.ImageLoader
import app.resources.res
import app.ui.BaseDialogFragment
import app.ui.binding.SignInBinding
import app.user.isVip
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.PrizeListBean
import com.prilevio.common.net.bean.RewardBean
import app.dialog3.RewardClickListener as SignInClickListener

class SignInFragment : BaseDialogFragment<SignInBinding>() {
    /**
     * Resolved on first use; a null result counts as "not VIP" in the claim text and top tip, but
     * hides the bottom VIP tip.
     */
    val userLazy = lazy { CompanionFactory.get() }
    /**
     * The three slot backgrounds are built lazily, so each drawable is created once and shared by
     * every slot that shows it.
     */
    val selectedBackground: Lazy<Drawable> = lazy(ItemBackgroundInitializer(this, 0))
    val highlightBackground: Lazy<Drawable> = lazy(ItemBackgroundInitializer(this, 1))

    val unselectedBackground: Lazy<Drawable> = lazy(ItemBackgroundInitializer(this, 2))


    @JvmField
    var prizeListBean: PrizeListBean? = null
    /**
     * Read from the "isSign" argument; it defaults to false when the argument is missing, which
     * leaves the claim button enabled.
     */
    var isSign: Boolean = false
    var selectedReward: RewardBean? = null
    /** The reward won, as the result screen reads it. */
    val currentReward: RewardBean?
        get() = selectedReward


    @JvmField
    var dialogListener: (() -> Any?)? = null


    @JvmField
    var showAnimator: ObjectAnimator? = null
    /**
     * Cancelled only in onDestroyView, not in resetLoadingState.
     */
    var hideAnimator: ObjectAnimator? = null
    /** The spinning glow behind the reward won. */
    var resultAnimator: ObjectAnimator? = null

    companion object {
        /**
         * 播放Q弹动画的辅助方法，持续300ms
         * @param view 要播放动画的视图
         */
        @JvmStatic
        fun playBounceAnimation(view: View) {
            // Q弹效果：从0缩放到1.3倍，再回弹到1.0倍
            val scaleUp = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1.3f, 1.0f)
            // Both axes run the same keyframes at the same time, so the view grows evenly from
            // nothing, overshoots to 1.3 and settles at full size within 300ms.
            val scaleDown = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1.3f, 1.0f)
            scaleUp.duration = 300L
            scaleDown.duration = 300L
            scaleUp.interpolator = AccelerateDecelerateInterpolator()
            scaleDown.interpolator = AccelerateDecelerateInterpolator()
            val animatorSet = AnimatorSet()
            animatorSet.play(scaleUp).with(scaleDown)
            animatorSet.start()
        }
        /**
         * 播放点击动画的辅助方法，持续250ms
         * @param fragment 目标 Fragment 实例
         * @param view 要播放动画的视图
         */
        @JvmStatic
        fun playPressAnimation(fragment: SignInFragment, view: View) {
            // Q弹效果：从0.8倍缩放到1.1倍，再回弹到1.0倍
            val scaleUp = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1.1f, 1.0f)
            // Starting at 0.8 rather than 0 makes this a short press bounce on a view that is
            // already visible.
            val scaleDown = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1.1f, 1.0f)
            scaleUp.duration = 250L
            scaleDown.duration = 250L
            scaleUp.interpolator = AccelerateDecelerateInterpolator()
            scaleDown.interpolator = AccelerateDecelerateInterpolator()
            val animatorSet = AnimatorSet()
            animatorSet.play(scaleUp).with(scaleDown)
            animatorSet.start()
        }
    }

    /**
     * 重置签到按钮的加载状态
     * 恢复签到文字显示，隐藏加载动画
     */
    fun resetLoadingState() {
        // Re-enables the button and shows its label while hiding the spinner; initData later
        // disables the button again when the reward has already been claimed.
        binding.lySignIn.isEnabled = true
        binding.tvSignIn.visibility = View.VISIBLE
        showAnimator?.cancel()
        binding.ivLoading.visibility = View.GONE
    }


    val itemViews = ArrayList<ViewGroup>()

    
    /**
     * Position must lie in 0 until itemViews.size, or the lookup throws. For example, position 3
     * dims slot 2 to alpha 0.4 and makes slot 3 fully opaque. Position 0 dims the last slot
     * instead, so the selection wraps around when stepping from slot 7 back to slot 0.
     */
    fun highlightItem(position: Int) {
        // 取消上一项的高亮，第一项时取消最后一项
        if (position == 0) {
            itemViews.lastOrNull()?.let { view ->
                view.background = unselectedBackground.value
                view.alpha = 0.4f
            }
        }
        val previous = position - 1
        if (previous >= 0) {
            val view = itemViews[previous]
            view.background = unselectedBackground.value
            view.alpha = 0.4f
        }
        //高亮自己
        val view = itemViews[position]
        view.background = selectedBackground.value
        view.alpha = 1.0f
    }

    override fun initData() {
        // Slots are matched to prize entries by index; getOrNull leaves any slot beyond the list
        // with a null reward, so it gets no image URL and no text.
        itemViews.forEachIndexed { index, view ->
            val reward = prizeListBean?.list?.getOrNull(index)

            // These casts expect each slot to contain an image, then a container that holds a
            // label and a VIP badge; any other layout throws ClassCastException.
            val imageView = view.getChildAt(0) as ImageView
            val container = view.getChildAt(1) as ViewGroup
            val textView = container.getChildAt(0) as TextView
            val vipTag = container.getChildAt(1) as ImageView

            ImageLoader.load(appContext, reward?.reward_url, imageView)
            textView.typeface = App.Regular

            val text = when {
                // Avatar-frame and mount rewards show their name plus a duration, for example a
                // name with effective_time 7 shows as the name over "(7d)"; all other rewards show
                // their formatted gold amount.
                reward?.isHeaderType == true || reward?.isMountType == true -> {
                    "${reward?.reward_name}\n(${reward?.effective_time}d)"
                }

                else -> {
                    //这是普通的金币
                    reward?.let { formatGolds(it.reward_golds) }
                }
            }
            textView.text = text
            // A missing vip_level counts as 0, so the badge stays hidden.
            vipTag.visibility = if ((reward?.vip_level ?: 0) > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

        }
        // VIP users get the "Today" variant of the double-reward text.
        val text = if (userLazy.value?.isVip() == true) {
            res.string(R.string.Become_a_Vip_to_Claim_Double_Rewards_Today, null)
        } else {
            res.string(R.string.Become_a_Vip_to_Claim_Double_Rewards, null)

        }
        binding.tvUpdate.text = text

        // A claimed reward switches the button to the claimed look and disables it, so it cannot
        // be clicked again.
        if (isSign) {
            binding.lySignIn.setBackgroundResource(R.drawable.bg_sign_in_claimed)
            binding.tvSignIn.text = res.string(R.string.Claimed, null)
            binding.tvSignIn.setTextColor(res.color(R.color.colorBlurBlue))
            binding.lySignIn.isEnabled = false
        } else {
            binding.lySignIn.setBackgroundResource(R.drawable.bg_sign_in_claim)
            binding.tvSignIn.text = res.string(R.string.Claim, null)
            binding.tvSignIn.setTextColor(res.color(R.color.colorAlpha))
        }
        binding.tvTopTip1.visibility =
            if (prizeListBean?.reward_tips.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTopTip1.text = prizeListBean?.reward_tips
        binding.tvTopTip2.visibility =
            if (prizeListBean?.vip_tips.isNullOrEmpty().not() && userLazy.value?.isVip() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.tvTopTip2.text = prizeListBean?.vip_tips
        // 未取到用户或已是VIP时隐藏
        binding.lyBottomTip1.visibility = if (userLazy.value?.isVip() != false) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.tvBottomTip1.text = res.string(R.string.Claim_a_VIP_Bundle_Reward, null)
        binding.tvBottomTip2.text = res.string(R.string.Claim_a_VIP_Double_Reward, null)

    }


    override fun initView() {
        trackEvent("View_SignIn_Show")
        binding.tvDescription.typeface = App.Medium
        binding.tvUpdate.typeface = App.Medium
        binding.tvHeader.typeface = App.Bold
        arguments?.run {

            // Arguments are read here; initData depends on prizeListBean and isSign, and on
            // itemViews, which this method fills.
            prizeListBean = getParcelable("prizeListBean")
            isSign = getBoolean("isSign")
        }
        binding.tvSignIn.typeface = App.Medium
        // 收集签到项的UI组件

        itemViews.apply {
            // The order of these adds fixes the index each day slot uses in initData and
            // highlightItem.
            add(binding.lyDay1)
            add(binding.lyDay2)
            add(binding.lyDay3)
            add(binding.lyDay4)
            add(binding.lyDay5)
            add(binding.lyDay6)
            add(binding.lyDay7)
            add(binding.lyDay8)
        }

        // 重置加载状态
        resetLoadingState()


        // The alternate panel is made INVISIBLE rather than GONE, so it keeps its space in the
        // layout while the main panel shows.
        binding.clAlternate.visibility = View.INVISIBLE
        binding.clMain.visibility = View.VISIBLE

        itemViews.forEach { view ->
            view.run {
                setBackgroundRes(R.drawable.bg_sign_in_item, this)
                alpha = 1.0f
            }
        }


        initListener()

        // Stretches the dialog root to the full screen size.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = res.screenWidth
            height = res.screenHeight
        }
        // A TextView scrolls marquee text only while it is selected, so this keeps the tip moving
        // if its layout uses marquee.
        binding.tvTopTip2.isSelected = true
    }

    private fun initListener() {
        // Each view gets the same listener class with a distinct code, and the listener uses the
        // code to pick the action.
        binding.lySignIn.setOnClickListener(SignInClickListener(this, 2))
        binding.ivClose.setOnClickListener(SignInClickListener(this, 3))
        binding.ivHelp.setOnClickListener(SignInClickListener(this, 4))
        binding.tvUpdate.setOnClickListener(SignInClickListener(this, 5))
        binding.tvBottomTip1.setOnClickListener(SignInClickListener(this, 0))
        binding.tvBottomTip2.setOnClickListener(SignInClickListener(this, 1))
    }


    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = SignInBinding.inflate(inflater)



    override fun onDestroyView() {
        // Cancelling the animators after the view is gone stops them from driving views that no
        // longer exist.
        super.onDestroyView()
        // 重置加载状态
        resetLoadingState()

        hideAnimator?.cancel()
    }

}
