/*
 * Hosts three relation tabs (bestie, couple, close friend) over a ViewPager2 and animates the tab
 * headers as the selection changes. initView styles the title bar, reads the starting index,
 * registers the page callback, attaches the tab click listeners and puts every header into its
 * dimmed state. initData shows loading and starts the prop-list request. Page swipes and
 * selectPage both go through selectTab, which dims the tab stored in currentTab, highlights the
 * new one and then records it. The page callback is registered in initView and removed in
 * onDestroyView.
 */
package app.level

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.viewpager2.widget.ViewPager2
import app.api.GameApi
import app.api.UserApi
import app.ui.BindingFragment
import com.prilevio.app.App
import com.prilevio.app.R
import app.ui.binding.MainBinding
import util.ResourceUtils
import app.ui.TitleBars
import app.level.ListLoadHandler as PropListCallback
import app.level.NavClickListener as TitleBarConfig

/**
 * Tab page switching between the bestie, couple and close friend pages
 */
class RelationTabFragment(
) : ListViewModel() {
    /**
     * Starts at 1, the couple tab. selectTab reads it to find which tab to dim, so it must always
     * hold the last tab that was selected.
     */
    private var currentTab = 1
    private var tabList:ArrayList<Any>?=null

    /**
     * Only onPageSelected acts. It forwards each newly selected page position to selectTab; the
     * scroll callbacks are empty.
     */
    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            selectTab(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }

    /**
     * Helpers that take the target view explicitly. Each runs scale and alpha animators together
     * as one AnimatorSet.
     */
    companion object {
            /**
         * Animation when deselected
         * */
        fun shrinkOut(view: View, endAction: (View) -> Unit) {
            // Scales from 1 to 0.7 and fades alpha from 1 to 0.7 over 200 ms. endAction is handed
            // to the two TabAnimatorListener instances, codes 2 and 3.
            val duration = 200L
            val scaleXAnim = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.7f)
            val scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.7f)

            listOf(scaleXAnim, scaleYAnim).forEach {
                it.duration = duration
                it.interpolator = AccelerateDecelerateInterpolator()
            }

            // Add fade-out animation
            val alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.7f)
            alphaAnim.duration = duration

            AnimatorSet().apply {
                // play().with().with() starts all three animators together, so scale and fade
                // finish at the same moment.
                play(scaleXAnim).with(scaleYAnim).with(alphaAnim)
                addListener(TabAnimatorListener(endAction, view, 2))
                addListener(TabAnimatorListener(endAction, view, 3))
                start()
            }
        }

            /**
         * Animation when selected
         * */
        fun bounceIn(fragment: RelationTabFragment, view: View) {
            // Scales from 0.7 back to 1 over 300 ms. OvershootInterpolator briefly pushes the
            // scale past 1 before settling. Because alpha starts explicitly at 0.7, a header still
            // at initView's 0.5 jumps to 0.7 when the animation starts.
            val duration = 300L
            val scaleXAnim = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.7f, 1f)
            val scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.7f, 1f)

            listOf(scaleXAnim, scaleYAnim).forEach {
                it.duration = duration
                it.interpolator = OvershootInterpolator()
            }

            // Add fade-in animation
            val alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 0.7f, 1f)
            alphaAnim.duration = duration

            AnimatorSet().apply {
                play(scaleXAnim).with(scaleYAnim).with(alphaAnim)
                // These listeners get a null endAction and codes 0 and 1.
                addListener(TabAnimatorListener(null, view, 0))
                addListener(TabAnimatorListener(null, view, 1))
                start()
            }
        }

    }

    override fun createBinding(inflater: LayoutInflater): MainBinding = MainBinding.inflate(inflater)

    override fun isTitleBarFlow() = true

    override fun isUseDefaultTitleBar() = true

    /**
     * Loading is shown before the async call. The result is delivered to PropListCallback, built
     * with this fragment and 0.
     */
    override fun initData() {
        showLoading()

        GameApi.instance.executeAsync(UserApi.getPropList(5,1), PropListCallback(this, 0))
    }

    override fun initView() {


        // TitleBars.of can return null, in which case the title bar is left unstyled.
        TitleBars.of(this)?.let{t->

            t.setMode(1)
            t.setIconTint(ResourceUtils.getColor(R.color.levelWhiteBg))
            t.setSubtitleText(ResourceUtils.getString(R.string.couple, null))
            t.setSubtitleColor(ResourceUtils.getColor(R.color.levelWhiteBg))
            t.setIconResource(R.drawable.wo)
            t.setRightClickListener( TitleBarConfig(1))
            // mutate() gives this view its own drawable state, so setting alpha to 0 does not
            // change other users of the same background resource.
            t.rootView?.background?.mutate()?.alpha  = 0


        }

        // 获取传入的 tab 坐标值
        arguments?.let { args ->
            currentTab = args.getInt("index")
            // currentTab and currentPage both take the argument. Bundle.getInt returns 0 for a
            // missing key, while missing arguments keep the default 1.
            currentPage = currentTab
        }

        // 设置 ViewPager2 的页面切换监听器
        binding.viewPager.apply {
            (this as ViewPager2).registerOnPageChangeCallback(pageListener)
        }

        // 设置各个 tab 的点击事件
        binding.lyBesite.setOnClickListener(TabClickListener(binding, 0))
        // Each row gets a TabClickListener with the shared binding and its own index, 0 to 2.
        binding.lyCouple.setOnClickListener(TabClickListener(binding, 1))
        binding.lyCloseFriend.setOnClickListener(TabClickListener(binding, 2))

        // 设置默认初始状态
        binding.ivRlBestie.apply {
            // Every header starts dimmed: icon scale 0.7 and alpha 0.5, label alpha 0.5 and
            // highlight alpha 0. Nothing here plays the select animation for currentTab.
            setScaleX(0.7f)
            scaleY = 0.7f
            alpha = 0.5f
        }
        binding.tvBestie.alpha = 0.5f

        binding.ivRlCouple.apply {
            setScaleX(0.7f)
            scaleY = 0.7f
            alpha = 0.5f
        }
        binding.tvCouple.apply {
            alpha = 0.5f
        }

        binding.ivRlFriend.apply {
            setScaleX(0.7f)
            scaleY = 0.7f
            alpha = 0.5f
        }
        binding.tvFriend.apply {
            alpha = 0.5f
        }

        // Hide the selection highlights
        binding.ivBestieHighlight.apply {
            alpha = 0.0f
        }
        binding.ivCoupleHighlight.apply {
            alpha = 0.0f
        }
        binding.ivFriendHighlight.apply {
            alpha = 0.0f
        }

        // All labels start in typefaceBold. selectTab switches the active label to typefaceRegular
        // and puts bold back on deselect.
        binding.tvBestie.typeface  = App.typefaceBold
        binding.tvCouple.typeface  = App.typefaceBold
        binding.tvFriend.typeface  = App.typefaceBold

    }



    /**
     * Pairs with the registration in initView, so the pager stops calling selectTab once the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding.viewPager.apply {
            (this as ViewPager2).unregisterOnPageChangeCallback(pageListener)
        }

    }


    /**
     * Delegates to selectTab, so external page selection animates the headers exactly as a swipe
     * does.
     */
    override fun selectPage(index: Int) = selectTab(index)

    fun selectTab(index: Int) {

        // Reselecting the current tab skips the dim step and only replays the highlight. For
        // example, currentTab 1 with index 1 runs bounceIn on the couple icon again from 0.7.
        if (index != currentTab) {
            // Dims the old tab: its icon shrinks over 200 ms while the label, indicator and
            // highlight animate over 300 ms.
            when (currentTab) {
                0 -> {
                    binding.tvBestie.typeface  = App.typefaceBold
                    shrinkOut(binding.ivRlBestie) {  }
                    binding.tvBestie.animate()
                        .alpha(0.5f)  // Reduce opacity to 0.5 over 300ms
                        .setDuration(300)
                        .start()
                    // The indicator slides down by its own height. Before layout that height is 0,
                    // so it does not move.
                    binding.ivBestieIndicator.animate()
                        .translationY(binding.ivBestieIndicator.height.toFloat()) // Slide down by its own height
                        .setDuration(300)
                        .start()
                    binding.ivBestieHighlight.animate()
                        .alpha(0.0f)
                        .setDuration(300)
                        .start()
                }
                1 -> {
                    binding.tvCouple.typeface  = App.typefaceBold
                    shrinkOut(binding.ivRlCouple) {  }
                    binding.tvCouple.animate()
                        .alpha(0.5f)  // Reduce opacity to 0.5 over 300ms
                        .setDuration(300)
                        .start()
                    binding.ivCoupleIndicator.animate()
                        .translationY(binding.ivCoupleIndicator.height.toFloat()) // Slide down by its own height
                        .setDuration(300)
                        .start()
                    binding.ivCoupleHighlight.animate()
                        .alpha(0.0f)
                        .setDuration(300)
                        .start()
                }
                2 -> {
                    binding.tvFriend.typeface  = App.typefaceBold
                    shrinkOut(binding.ivRlFriend) {  }
                    binding.tvFriend.animate()
                        .alpha(0.5f)  // Reduce opacity to 0.5 over 300ms
                        .setDuration(300)
                        .start()
                    binding.ivFriendIndicator.animate()
                        .translationY(binding.ivFriendIndicator.height.toFloat()) // Slide down by its own height
                        .setDuration(300)
                        .start()
                    binding.ivFriendHighlight.animate()
                        .alpha(0.0f)
                        .setDuration(300)
                        .start()
                }
            }
        }

        // An index outside 0 to 2 animates nothing, but it is still stored in currentTab below.
        when (index) {
            0 -> {
                binding.tvBestie.typeface  = App.typefaceRegular
                bounceIn(this, binding.ivRlBestie)
                // Brightens the label to 1 and slides the indicator back to a 1 dp offset rather
                // than 0.
                binding.tvBestie.animate()
                    .alpha(1.0f)  // Restore opacity to full over 300ms
                    .setDuration(300)
                    .start()
                // Slide back up
                binding.ivBestieIndicator.animate()
                    .translationY(ResourceUtils.dpToPx(1).toFloat())
                    .setDuration(300)
                    .start()
                binding.ivBestieHighlight.animate()
                    .alpha(1.0f)  // Restore opacity to full over 300ms
                    .setDuration(300)
                    .start()
                // The active icon image is set here, right after bounceIn starts. The dim branches
                // above do not reset it.
                binding.ivRlBestie.setImageResource(R.drawable.zy)
            }
            1 -> {
                binding.tvCouple.typeface  = App.typefaceRegular
                bounceIn(this, binding.ivRlCouple)
                binding.tvCouple.animate()
                    .alpha(1.0f)  // Restore opacity to full over 300ms
                    .setDuration(300)
                    .start()
                // Slide back up
                binding.ivCoupleIndicator.animate()
                    .translationY(ResourceUtils.dpToPx(1).toFloat())
                    .setDuration(300)
                    .start()
                binding.ivCoupleHighlight.animate()
                    .alpha(1.0f)  // Restore opacity to full over 300ms
                    .setDuration(300)
                    .start()
                // Same highlight steps as tab 0, with the couple views and image.
                binding.ivRlCouple.setImageResource(R.drawable.zx)
            }
            2 -> {
                binding.tvFriend.typeface  = App.typefaceRegular
                bounceIn(this, binding.ivRlFriend)
                binding.tvFriend.animate()
                    .alpha(1.0f)  // Restore opacity to full over 300ms
                    .setDuration(300)
                    .start()
                // Slide back up
                binding.ivFriendIndicator.animate()
                    .translationY(ResourceUtils.dpToPx(1).toFloat())
                    .setDuration(300)
                    .start()
                binding.ivFriendHighlight.animate()
                    .alpha(1.0f)  // Restore opacity to full over 300ms
                    .setDuration(300)
                    .start()
                // Same highlight steps as tab 0, with the friend views and image.
                binding.ivRlFriend.setImageResource(R.drawable.zw)
            }
        }

        // Updated last so that the dim step above acted on the previous tab.
        currentTab = index

    }

}
