/*
 * Bottom dialog that shows a room's three crystal boxes and marks which one the room's gold is
 * currently filling. initData draws the boxes straight away from the cached room state, then
 * requests fresh crystal info with a callback bound to this fragment. updateBoxes compares the
 * room's gold with each crystal's level_gold to pick the active box, spins that box's effect view
 * and passes its rewards and progress to showRewards. One rotateAnimator is shared by all boxes:
 * each new rotation cancels the previous one, and onDestroyView cancels whichever is running.
 */
package app.gift.box

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import app.api.GiftApi
import app.api.RoomApi
import core.AppContext
import util.JsonUtils as CrystalFormat
import image.ImageLoader
import request.RequestLauncher
import app.ui.BottomDialogFragment
import app.ui.binding.CrystalBoxBinding
import com.prilevio.app.App
import com.prilevio.app.R
import app.room.RoomFragment as ChatRoomFragment
import com.prilevio.common.net.bean.Crystal
import com.prilevio.common.net.bean.CrystalInfoBean
import util.SpannableTextBuilder
import util.color
import logging.logError as logWe
import util.string

class CrystalBoxFragment : BottomDialogFragment<CrystalBoxBinding>() {
    @JvmField
    var roomFragment: ChatRoomFragment? = null

    /** Runs when the dialog's view goes (RoomFragment clears its reference). */
    @JvmField var callback: Function0<*>? = null

    /**
     * The lambda reads callback only when it runs, so a callback assigned after construction still
     * fires.
     */
    init {
        destroyCallback = { callback?.invoke() }
    }
    @JvmField
    var crystalInfo: CrystalInfoBean? = null
    @JvmField
    var firstCrystal: Crystal? = null
    @JvmField
    var secondCrystal: Crystal? = null
    @JvmField
    var thirdCrystal: Crystal? = null
    /**
     * At most one box effect spins at a time, because startRotation cancels this animator before
     * replacing it.
     */
    var rotateAnimator: ObjectAnimator? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CrystalBoxBinding {
        // The parent passed is null and attachToRoot is false, so the container argument is
        // ignored.
        return CrystalBoxBinding.inflate(inflater, null, false)
    }

    override fun initView() {
        // The room fragment is found only when the hosting activity is a ChatRoomHost; otherwise
        // it stays null and the request below uses room id 0.
        if (requireActivity() is app.room.ChatRoomHost) {
            roomFragment = (requireActivity() as app.room.ChatRoomHost).getRoomFragment()
        }

        binding.tvTitle.typeface = App.typefaceRegular
        binding.tvDesc.typeface = App.typefaceRegular
        binding.tvBox1Now.typeface = App.typefaceRegular
        binding.tvBox2Now.typeface = App.typefaceRegular
        binding.tvBox3Now.typeface = App.typefaceRegular

        // The integer passed to each listener tells apart the three click sources: the root, the
        // rank icon and the info icon.
        binding.root.setOnClickListener(DialogActionClickListener(this, 0))

        binding.ivRank.setOnClickListener(DialogActionClickListener(this, 1))

        // Set up info button click listener
        binding.ivInfo.setOnClickListener(DialogActionClickListener(this, 2))
    }

    override fun initData() {
        crystalInfo = ChatRoomFragment.roomState?.crystalInfo

        // Safely extract crystal data
        firstCrystal = crystalInfo?.crystal_list?.getOrNull(0)
        secondCrystal = crystalInfo?.crystal_list?.getOrNull(1)
        thirdCrystal = crystalInfo?.crystal_list?.getOrNull(2)

        // Cached data is drawn first so the boxes are not blank while the network request is in
        // flight.
        if (crystalInfo != null) {
            updateBoxes()
        }

        RequestLauncher.launch(GiftApi.instance.executeAsync(RoomApi.getCrystalInfo(roomFragment?.roomId ?: 0), CrystalInfoCallback(this, 0)), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animation repeats forever, so it must be stopped when the view goes; otherwise it
        // keeps running on a detached view.
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    fun startRotation(view: View) {
        rotateAnimator?.cancel()
        rotateAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            // One full turn every 4 seconds, at constant speed because of the linear interpolator.
            duration = 4000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun showRewards(crystal: Crystal, currentGold: Int, maxGold: Int) {
        val binding = binding

        // Rewards map by index onto five prize slots. Rewards past index 4 are ignored, and with
        // fewer rewards the later slots keep whatever image they had before.
        crystal.crystal_reward?.forEachIndexed { index, crystalReward ->
            when(index) {
                0 -> {
                    ImageLoader.load(AppContext.imageLoader, crystalReward.reward_url, binding.ivPrize1)
                }
                1 -> {
                    ImageLoader.load(AppContext.imageLoader, crystalReward.reward_url, binding.ivPrize2)
                }
                2 -> {
                    ImageLoader.load(AppContext.imageLoader, crystalReward.reward_url, binding.ivPrize3)
                }
                3 -> {
                    ImageLoader.load(AppContext.imageLoader, crystalReward.reward_url, binding.ivPrize4)
                }
                4 -> {
                    ImageLoader.load(AppContext.imageLoader, crystalReward.reward_url, binding.ivPrize5)
                }
            }
        }

        // Max is set before progress so that the new progress is not clamped to the old max.
        binding.progressBar.max = maxGold
        binding.progressBar.progress = currentGold
        binding.tvProgress.text = "$currentGold/$maxGold"

        // "(" + icon + remaining gold (colored) + " " + label + ")"
        val hint = SpannableTextBuilder.with(binding.tvHint)
        hint.append("(")
        hint.commitSpan()
        hint.spanType = 1
        hint.imageResId = R.drawable.bg_crystal_move
        hint.imageAlign = 2
        // Gold still needed to reach the active box's threshold; for example, max 1000 and current
        // 350 gives 650.
        hint.append(CrystalFormat.formatNumber(maxGold - currentGold))
        hint.foregroundColor = color(R.color.r_FF7D56)
        hint.append(" ")
        hint.append(string(R.string.more_crystal))
        hint.append(")")
        hint.create()
    }

    fun updateBoxes() {
        // Any null hit by the !! operators, such as missing info or a missing crystal, is caught
        // and logged instead of crashing.
        runCatching {
            binding.run {
                val currentGold = crystalInfo!!.room_crystal_golds
                // Reset all boxes to default state
                ivBox1.setImageResource(R.drawable.icon_box_1)
                ivBox2.setImageResource(R.drawable.icon_box_2)
                ivBox3.setImageResource(R.drawable.icon_box_3)
                ivBox1Effect.isVisible = false
                ivBox2Effect.isVisible = false
                ivBox3Effect.isVisible = false
                tvBox1Now.isVisible = false
                tvBox2Now.isVisible = false
                tvBox3Now.isVisible = false

                // With thresholds 100, 300 and 600, gold 50 selects box 1, 150 selects box 2, 400
                // selects box 3 and 700 reaches the final branch. Negative gold matches no branch,
                // so the boxes stay in their reset state.
                if (currentGold >= 0 && currentGold < firstCrystal?.level_gold!!) {
                    ivBox1Effect.isVisible = true
                    startRotation(binding.ivBox1Effect)
                    tvBox1Now.isVisible = true
                    ivBoxImg.setImageResource(R.drawable.icon_box_1)
                    showRewards(
                        firstCrystal!!,
                        crystalInfo!!.room_crystal_golds,
                        firstCrystal!!.level_gold
                    )
                } else if (firstCrystal?.level_gold!! <= currentGold && currentGold < secondCrystal!!.level_gold) {
                    // The branches for boxes 2 and 3 switch each earlier box to its "_un" image.
                    ivBox1.setImageResource(R.drawable.icon_box_1_un)
                    ivBox2Effect.isVisible = true
                    startRotation(binding.ivBox2Effect)
                    tvBox2Now.isVisible = true
                    ivBoxImg.setImageResource(R.drawable.icon_box_2)
                    showRewards(
                        secondCrystal!!,
                        crystalInfo!!.room_crystal_golds,
                        secondCrystal!!.level_gold
                    )
                } else if (secondCrystal?.level_gold!! <= currentGold && currentGold < thirdCrystal!!.level_gold) {
                    ivBox1.setImageResource(R.drawable.icon_box_1_un)
                    ivBox2.setImageResource(R.drawable.icon_box_2_un)
                    ivBox3Effect.isVisible = true
                    startRotation(binding.ivBox3Effect)
                    tvBox3Now.isVisible = true
                    ivBoxImg.setImageResource(R.drawable.icon_box_3)
                    showRewards(
                        thirdCrystal!!,
                        crystalInfo!!.room_crystal_golds,
                        thirdCrystal!!.level_gold
                    )
                } else if (currentGold >= thirdCrystal!!.level_gold) {
                    // Every box switches to its "_un" image and no effect view is shown; box 3's
                    // rewards and progress are still displayed.
                    ivBox1.setImageResource(R.drawable.icon_box_1_un)
                    ivBox2.setImageResource(R.drawable.icon_box_2_un)
                    ivBox3.setImageResource(R.drawable.icon_box_3_un)
                    ivBoxImg.setImageResource(R.drawable.icon_box_3)
                    showRewards(
                        thirdCrystal!!,
                        crystalInfo!!.room_crystal_golds,
                        thirdCrystal!!.level_gold
                    )
                    // This replaces the remaining-gold hint that showRewards has just built.
                    tvHint.text = string(R.string.crystal_drawn)
                }
            }
        }.exceptionOrNull()?.let { logWe(it) }
    }

}
