/*
 * Shows a CrystalReward as a dialog the user cannot cancel. A reward gets a spinning effect, the
 * prize image and its name, while no reward shows the value text and a fixed icon. initView reads
 * the argument, builds the views, starts the rotation and launches RewardCountdown with showType
 * in lifecycleScope. onDestroyView stops both the job and the rotation, and destroyCallback
 * forwards to listener.
 */
package app.gift.box

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import image.ImageLoader
import core.AppContext
import app.ui.BaseDialogFragment
import app.ui.binding.StatsItemBinding
import com.prilevio.app.App
import com.prilevio.common.net.bean.CrystalReward
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.Logger2
import com.prilevio.app.R

class CrystalRewardDialog : BaseDialogFragment<StatsItemBinding>() {
    private var crystalReward: CrystalReward? = null
    private var isReward = false
    private var rotationAnimator: ObjectAnimator? = null

    /** The seconds the prize shows before the dialog closes itself (CrystalRewardAction sets 5); 0 keeps it open. */
    @JvmField
    var showType = 0
    /** Runs when the dialog goes (CrystalRewardAction: the room forgets it). */
    @JvmField
    var listener: Function0<*>? = null
    /**
     * The running RewardCountdown coroutine, kept so that a later initView or onDestroyView can
     * cancel it.
     */
    @JvmField
    var job: Job? = null
    override fun initData() {}

    override fun initView() {
        // Back presses and outside taps do nothing; only the title tap or a dismiss call closes
        // it.
        isCancelable = false
        destroyCallback = { listener?.invoke() }
        arguments?.let {
            crystalReward = it.getParcelable("crystalReward")
            // A missing argument or a null reward falls back to the no-reward layout.
            isReward = crystalReward?.isReward ?: false
        }

        binding.apply {
            titleText.typeface = App.typefaceRegular
            valueText.typeface = App.typefaceRegular
            subtitleText.typeface = App.typefaceMedium
            titleText.typeface = App.typefaceMedium
            titleText.setOnClickListener {
                dismiss()
            }

            if (isReward) {
                ivResultEffect.visibility = View.VISIBLE
                ivTitle.visibility = View.VISIBLE

                subtitleText.visibility = View.VISIBLE

                // Cancelling any earlier animator keeps two of them from driving ivResultEffect at
                // once. The new one turns 360° every 10 s, endlessly and at constant speed.
                rotationAnimator?.cancel()
                rotationAnimator = ObjectAnimator.ofFloat(ivResultEffect, View.ROTATION, 0f, 360f).apply {
                    duration = 10_000L
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    start()
                }

                crystalReward?.let { bean ->
                    ImageLoader.load(
                        AppContext.imageLoader(), bean.reward_url, binding.ivResultIcon
                    )
                    subtitleText.text = bean.reward_name
                }


            } else {
                valueText.visibility = View.VISIBLE
                ivResultIcon.setImageResource(R.drawable.ld)
            }

            runCatching {
                // showType is read once here, so setting it after the view is built does not reach
                // the countdown.
                val cur = showType
                job?.cancel()
                job = lifecycleScope.launch { RewardCountdown(cur, this@CrystalRewardDialog) }
            }.onFailure {
                Logger2.log(it.message)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope follows the fragment, which outlives its view, so the countdown and the
        // endless rotation are stopped here.
        job?.cancel()
        rotationAnimator?.cancel()
        rotationAnimator = null
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): StatsItemBinding = StatsItemBinding.inflate(inflater)
}
