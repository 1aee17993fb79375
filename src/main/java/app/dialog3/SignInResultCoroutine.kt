/*
 * Shows the sign-in draw result half a second after being invoked. It logs an analytics event,
 * swaps the content panel for the result panel, and bounces three result views. It then fills the
 * text and icon from the prize at the given position and starts an endless background rotation.
 * The animator is stored on the dialog, and the dialog's listener is called as the last step.
 */
package app.dialog3

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import analytics.Analytics
import util.JsonUtils
import image.ImageLoader
import util.ResourceUtils
import com.prilevio.common.net.bean.PrizeListBean
import com.prilevio.common.net.bean.RewardBean
import kotlinx.coroutines.delay

class SignInResultCoroutine(
    private val dialog: SignInFragment,
    private val position: Int
) {
    suspend operator fun invoke() {
        delay(500L)
        Analytics.logEvent("View_SignIn_Result_Show")
        val binding = dialog.binding
        // Visibility 0 shows the result panel, and 4 hides the content while keeping its space
        // (View.VISIBLE and View.INVISIBLE).
        binding.lyResult.visibility = 0
        binding.lyContent.visibility = 4
        SignInFragment.playBounceAnimation(binding.ivResultBg)
        SignInFragment.playBounceAnimation(binding.tvResultDesc)
        SignInFragment.playBounceAnimation(binding.ivResultIcon)
        val prizeList: PrizeListBean? = dialog.prizeListBean
        val item: RewardBean? = prizeList?.list?.getOrNull(position)
        // Header and mount prizes show their name and duration in days; for example,
        // effective_time 7 gives "name\n(7d)". Any other prize, including a position outside the
        // list, takes the gold branch.
        if (item != null && item!!.isHeaderType || (item != null && item!!.isMountType)) {
            binding.tvResultDesc.text = "${item!!.reward_name}\n(${item!!.effective_time}d)"
        } else {
            val token = if (item != null) JsonUtils.formatNumber(item.reward_golds) else null
            binding.tvResultDesc.text = "$token ${ResourceUtils.getString(2131886613, null)}"
        }
        ImageLoader.instance.loadImage(item?.reward_url, binding.ivResultIcon)
        // A null currentReward counts as level 0, so the VIP badge shows (0) only for a level
        // above zero and is otherwise gone (8).
        binding.ivVip.visibility = if ((dialog.currentReward?.vip_level ?: 0) > 0) 0 else 8
        binding.tvResultTips.text = dialog.currentReward?.reward_tips
        val anim = ObjectAnimator.ofFloat(binding.ivResultBg, View.ROTATION, 0.0f, 360f)
        anim.duration = 3000L
        // -1 is ValueAnimator.INFINITE. Together with 3000 ms per turn and the linear
        // interpolator, the background spins at a steady 120 degrees per second until the animator
        // is stopped.
        anim.repeatCount = -1
        anim.interpolator = LinearInterpolator()
        anim.start()
        dialog.resultAnimator = anim
        dialog.dialogListener?.invoke()
    }
}
