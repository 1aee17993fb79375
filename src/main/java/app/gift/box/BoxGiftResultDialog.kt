/*
 * Shows the rewards from a box gift in a non-cancelable dialog, with one layout for a single
 * reward and a ten-slot grid for several. initView reads the reward list from the arguments, picks
 * the path by list size and starts the entrance animations, and initData fills in the images and
 * names. Both paths spin their halo views through startRotation, which keeps one endless rotation
 * per index in rotateAnimators. Both paths call launchLoad once their entrance finishes, which
 * starts the countdown that closes the dialog. onDestroyView cancels the pending job and every
 * animator so nothing keeps running against a dead view.
 */
package app.gift.box

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.get
import androidx.lifecycle.lifecycleScope

import app.ui.BaseDialogFragment
import app.ui.binding.BoxGiftResultBinding
import chat.RoomChatHolder
import com.prilevio.app.App
import com.prilevio.common.net.bean.BoxGiftReward

import image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.Logger2 as Logger
import util.ResourceUtils

class BoxGiftResultDialog : BaseDialogFragment<BoxGiftResultBinding>() {

    /**
     * Read from the "boxGiftRewardList" argument; its size chooses the single or multi layout in
     * both initView and initData.
     */
    private var rewardList: ArrayList<BoxGiftReward>? = null
    private var isSelf: Boolean = false
    private var loadJob: Job? = null

    /**
     * The ten reward icon views in slot order, so position i here matches reward i in initData and
     * key i in rotateAnimators.
     */
    private val rewardViews = ArrayList<View>()

    /**
     * largeAnimatorSet drives the ten slot containers and smallAnimatorSet drives the ten icons;
     * both are fields so onDestroyView can cancel them.
     */
    private val largeAnimatorSet = AnimatorSet()
    private val smallAnimatorSet = AnimatorSet()
    /**
     * Set only on the single-reward path, and cleared in onDestroyView after its listener is
     * removed.
     */
    private var singleScaleAnimator: AnimatorSet? = null

    // 用于存储旋转动画的 Map，键是视图索引，值是对应的动画
    private val rotateAnimators = hashMapOf<Int, ObjectAnimator>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BoxGiftResultBinding = BoxGiftResultBinding.inflate(inflater)

    override fun initView() {
        val roomChatFragment = RoomChatHolder.roomChatFragment
        // The dim is 0 only when a room chat fragment exists and is not painting; a missing
        // fragment, or one that is painting, gets a 0.5 dim.
        if (roomChatFragment != null && !roomChatFragment.isPainting) {
            dialog?.window?.setDimAmount(0f)
        } else {
            dialog?.window?.setDimAmount(0.5f)
        }
        // Back presses and outside taps do not close the dialog; only the two buttons or the
        // countdown do.
        this.isCancelable = false
        arguments?.run {
            rewardList = getParcelableArrayList("boxGiftRewardList")
            isSelf = getBoolean("isSelf")
        }

        binding.btnFirst.setTypeface(App.typefaceMedium)
        binding.btnSecond.setTypeface(App.typefaceMedium)
        binding.tvTip.setTypeface(App.typefaceMedium)
        binding.tvResultName.setTypeface(App.typefaceMedium)

        binding.btnFirst.setOnClickListener { dismiss() }

        binding.btnSecond.setOnClickListener { dismiss() }

        rewardViews.add(binding.ivReward1)
        rewardViews.add(binding.ivReward2)
        rewardViews.add(binding.ivReward3)
        rewardViews.add(binding.ivReward4)
        rewardViews.add(binding.ivReward5)
        rewardViews.add(binding.ivReward6)
        rewardViews.add(binding.ivReward7)
        rewardViews.add(binding.ivReward8)
        rewardViews.add(binding.ivReward9)
        rewardViews.add(binding.ivReward10)

        // A null or empty list does not equal 1, so it takes the multi-slot animation path.
        if (rewardList?.size == 1) {
            // Keyframes 0, 1.2 and 1 pop the halo past full size and settle it back over 400 ms.
            val scaleXAnim = ObjectAnimator.ofFloat(binding.ivResultEffect, View.SCALE_X, 0f, 1.2f, 1f)
            val scaleYAnim = ObjectAnimator.ofFloat(binding.ivResultEffect, View.SCALE_Y, 0f, 1.2f, 1f)

            val scaleAnim = AnimatorSet()
            scaleAnim.playTogether(scaleXAnim, scaleYAnim)
            scaleAnim.duration = 400
            singleScaleAnimator = scaleAnim
            scaleAnim.start()

            // The end callback comes after the 400 ms run, so adding the listener after start
            // still catches it; only then does the halo spin and the countdown begin.
            scaleAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    startRotation(0, binding.ivResultEffect)
                    launchLoad()
                }
            })
        } else {
            val boxViews = listOf(
                binding.lyReward1, binding.lyReward2, binding.lyReward3, binding.lyReward4,
                binding.lyReward5, binding.lyReward6, binding.lyReward7, binding.lyReward8,
                binding.lyReward9, binding.lyReward10
            )

            val iconViews = listOf(
                binding.ivReward1, binding.ivReward2, binding.ivReward3, binding.ivReward4,
                binding.ivReward5, binding.ivReward6, binding.ivReward7, binding.ivReward8,
                binding.ivReward9, binding.ivReward10
            )

            val clRewardBoxRect = Rect()
            binding.clRewardBox.getGlobalVisibleRect(clRewardBoxRect)

            // 奖励宝箱视图组的动画处理
            val languageList = arrayListOf<AnimatorSet>()
            // Each slot starts at scale 0, so it stays hidden during its start delay.
            boxViews.forEachIndexed { index, view ->
                // 初始化
                view.scaleX = 0f
                view.scaleY = 0f

                // 放大缩小动画
                val scaleXAnim = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1.2f, 1f)
                val scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1.2f, 1f)
                // 移动动画
                val translationXAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                    ResourceUtils.getScreenWidth() / 2f, 0f)
                val translationYAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                    ResourceUtils.getScreenHeight() / 2f, 0f)

                val scaleAnim = AnimatorSet()
                scaleAnim.playTogether(scaleXAnim, scaleYAnim, translationXAnim, translationYAnim)
                scaleAnim.duration = 250L
                // Slot i waits i × 250 ms and then runs for 250 ms, so slot 0 plays from 0 to 250
                // ms and slot 9 from 2250 to 2500 ms, one after another.
                scaleAnim.startDelay = index * 250L  // 使用 forEachIndexed 获取当前索引
                scaleAnim.interpolator = AccelerateDecelerateInterpolator() // 设置插值器

                languageList += scaleAnim
            }
            // With playTogether and the per-slot delays, the group ends when the last slot does,
            // at about 2500 ms.
            languageList.toList().let {
                largeAnimatorSet.playTogether(it)
                largeAnimatorSet.start()

                // The spin starts on the icon views in rewardViews, not on the slot containers,
                // and on all ten even when there are fewer rewards; startRotation cancels any spin
                // that initData already started at the same index.
                largeAnimatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        rewardViews.forEachIndexed { index, view ->
                            startRotation(index, view)
                        }
                    }
                })
            }

            // 奖励图标视图组的动画处理
            val languageList2 = arrayListOf<AnimatorSet>()
            // The icons use the same 250 ms stagger but grow from 0 to 1 without overshoot, so
            // each icon appears in step with its slot.
            iconViews.forEachIndexed { index, view ->
                // 初始化
                view.scaleX = 0f
                view.scaleY = 0f

                // 放大缩小动画
                val scaleXAnim = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f)
                val scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f)

                val scaleAnim = AnimatorSet()
                scaleAnim.playTogether(scaleXAnim, scaleYAnim)
                scaleAnim.duration = 250L
                scaleAnim.startDelay = index * 250L  // 使用 forEachIndexed 获取当前索引
                scaleAnim.interpolator = AccelerateDecelerateInterpolator() // 设置插值器

                languageList2 += scaleAnim

            }
            languageList2.toList().let {
                smallAnimatorSet.playTogether(it)
                smallAnimatorSet.start()

                // The icon group also ends at the 2500 ms mark, and its end starts the countdown;
                // the slot group's end only starts the rotations.
                smallAnimatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        launchLoad()
                    }
                })
            }
        }
    }

    /**
     * Fills in the content for whichever layout the list size selects; a null or empty list fills
     * neither.
     */
    override fun initData() {
        val tempList = rewardList
        if (!tempList.isNullOrEmpty()) {
            if (tempList.size > 1) {
                binding.lyResult10.visibility = View.VISIBLE
                // 上方列表中的 LinearLayout 子项，依次对应奖励
                val lyResult10 = binding.lyResult10
                var index = 0
                // index advances only over LinearLayout children, so other children of lyResult10
                // are skipped without using up a reward; rewards beyond the last LinearLayout are
                // not shown.
                for (childIndex in 0 until lyResult10.childCount) {
                    val ll = lyResult10.getChildAt(childIndex)
                    if (ll is LinearLayout) {
                        // Any failure inside is swallowed and the loop moves on, such as a row
                        // whose first two children are not an ImageView and a TextView.
                        runCatching {
                            val reward = tempList.getOrNull(index)
                            if (reward != null) {
                                // The reward object is stored on its row as the row's tag.
                                ll.tag = reward

                                // 图片
                                val ivGift = ll[0] as ImageView
                                // 文字
                                val tvName = ll[1] as TextView

                                ImageLoader.instance.loadImage(reward.reward_url, ivGift)
                                tvName.text = reward.reward_name

                                // Keyed by reward index, so the later restart from
                                // largeAnimatorSet's end replaces this spin rather than adding a
                                // second one.
                                startRotation(index, rewardViews[index])
                            }
                        }
                        // Incremented even when the row had no reward or its setup failed, which
                        // keeps row i paired with reward i.
                        index++
                    }
                }

            } else {
                binding.lyResult1.visibility = View.VISIBLE

                val reward = tempList.firstOrNull()
                if (reward != null) {
                    ImageLoader.instance.loadImage(reward.reward_url, binding.ivResultIcon)
                    binding.tvResultName.text = reward.reward_name

                    // Uses key 0, the same key as the single path's scale-end listener, so
                    // whichever runs second replaces the first spin.
                    startRotation(0, binding.ivResultEffect)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops a queued dismiss from running after the view is gone; the animator groups
        // are cancelled too, and the rotations would otherwise repeat forever.
        loadJob?.cancel()

        // The listeners are removed first, so the cancel below does not reach the end listener
        // that starts the rotation and the countdown.
        singleScaleAnimator?.removeAllListeners()
        singleScaleAnimator?.cancel()
        singleScaleAnimator = null

        largeAnimatorSet?.cancel()
        smallAnimatorSet?.cancel()
        rotateAnimators.forEach { (_, animator) ->
            animator?.cancel()
        }
    }

    /**
     * Keeps at most one running rotation per index, because the animator already stored under the
     * key is cancelled before the new one replaces it.
     */
    private fun startRotation(index: Int, rewardView: View) {
        rotateAnimators[index]?.cancel() // 取消该控件的动画

        // One full turn every 10 000 ms, which is 36° per second at constant speed, repeating
        // until cancelled.
        val rotateAnim = ObjectAnimator.ofFloat(rewardView, View.ROTATION, 0f, 360f)
        rotateAnim.duration = 10000
        rotateAnim.repeatCount = ObjectAnimator.INFINITE
        rotateAnim.interpolator = LinearInterpolator() // 设置匀速旋转
        rotateAnim.start()

        rotateAnimators[index] = rotateAnim // 保存该控件的动画对象
    }

    /** Runs when the dialog goes (ShowBoxRewardJob: ClearAndRefreshAction clears the room's seatPanel, reopens the sender's gift panel). */
    var callback: Function0<*>? = null

    /** Shows the dialog; [callback] runs when its view goes (ShowBoxRewardJob). */
    fun showRewards() {
        // The lambda reads callback only when the view goes, so a callback assigned after this
        // call is still the one that runs.
        setDestroyCallback { callback?.invoke() }
        showSafely()
    }

    /**
     * Cancels any earlier job before launching, so a second call leaves only one pending dismiss.
     * Both paths end here when their entrance animation finishes, so the dialog counts down its
     * 5 seconds after the reveal and then closes itself (CountdownDismissCoroutine).
     */
    private fun launchLoad() {
        // Any exception while cancelling or launching is logged by its message instead of being
        // thrown.
        runCatching {
            loadJob?.cancel()

            loadJob = lifecycleScope.launch {
                CountdownDismissCoroutine()
            }
        }.onFailure {
            Logger.error(it.message)
        }
    }

}
