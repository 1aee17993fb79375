/*
 * Places the level indicator icon and the current point label along the progress bar once layout
 * has given every view its real width. Each view is centred on the spot that is point/max of the
 * way along the bar. It is pinned near the right end when too little room is left, and put at a
 * fixed 20dp start margin when its centred margin is not positive. The listener unregisters itself
 * after its first pass, so each instance runs once.
 */
package app.level

import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.ui.binding.VipLevelBinding
import util.Logger2
import util.ResourceUtils

/**
 * Once the layout is measured, moves the level indicator and the current point label along the
 * progress bar to the user's position, keeping them inside the bar.
 */
class IndicatorLayoutListener(
    val point: Int,
    val binding: VipLevelBinding
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Share of the bar the user's points cover. For example, 500 points on a max of 2000 gives
        // 0.25.
        val percent: Float = point.toFloat() / binding.progressBar.getMax()
        val params_2: ViewGroup.MarginLayoutParams =
            binding.ivCurrentInd.getLayoutParams() as ViewGroup.MarginLayoutParams
        val params: Float = binding.progressBar.getWidth().toFloat() * percent
        // With a 1000px bar at 0.25 the spot is at 250px, so a 40px icon gets margin 230; the half
        // width uses integer division.
        val marginStart: Int = (params - binding.ivCurrentInd.getWidth() / 2).toInt()
        // When less room is left right of the spot than the icon is wide, the icon is pinned left
        // of the next-level label with a 5dp gap.
        if (binding.progressBar.getWidth()
                .toFloat() - binding.progressBar.getWidth().toFloat() * percent < binding.ivCurrentInd.getWidth()
        ) {
            params_2.setMarginStart(
                binding.progressBar.getWidth() - binding.ivCurrentInd.getWidth() - binding.tvNextLevel.getWidth() - ResourceUtils.dp(
                    5
                )
            )
        } else if (marginStart > 0) {
            params_2.setMarginStart(marginStart)
            Logger2.d("ivCurrentInd marginStart:" + params_2.getMarginStart())
        } else {
            params_2.setMarginStart(ResourceUtils.dp(20))
        }
        binding.ivCurrentInd.setLayoutParams(params_2)
        val params_4: ViewGroup.MarginLayoutParams =
            binding.tvCurrentCoin.getLayoutParams() as ViewGroup.MarginLayoutParams
        val marginStart_2: Int = (binding.progressBar.getWidth().toFloat() * percent - binding.tvCurrentCoin
            .getWidth() / 2).toInt()
        if (binding.progressBar.getWidth()
                .toFloat() - percent * binding.progressBar.getWidth().toFloat() < binding.tvCurrentCoin.getWidth()
        ) {
            params_4.setMarginStart(
                binding.progressBar.getWidth() - binding.tvCurrentCoin.getWidth() - binding.lyCurrentLevel
                    .getWidth() - ResourceUtils.dp(5)
            )
        } else if (marginStart_2 > 0) {
            params_4.setMarginStart(marginStart_2)
        } else {
            params_4.setMarginStart(ResourceUtils.dp(20))
        }
        binding.tvCurrentCoin.setLayoutParams(params_4)
        // Without this removal every later layout pass would move both views again.
        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this)
    }

}
