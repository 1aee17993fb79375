/*
 * Shows a BoxGiftReward in a bottom dialog. initView sets the fonts, reads the reward from the
 * "boxGiftReward" argument and wires the close button. initData then loads the reward image into
 * ivHeaderFrame and fills in the title and reward name. initData relies on running after initView,
 * because the field stays null until initView has read it.
 */
package app.gift.box

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import core.AppContext
import image.ImageLoader
import app.ui.BottomDialogFragment
import app.ui.binding.BoxGiftRewardBinding
import com.prilevio.app.App
import com.prilevio.common.net.bean.BoxGiftReward

class BoxGiftRewardDialog : BottomDialogFragment<BoxGiftRewardBinding>() {
    private var boxGiftReward: BoxGiftReward? = null
    override fun initData() {
        // With no parcelable argument the reward stays null, and the header, title and name keep
        // their layout defaults.
        boxGiftReward?.let {
            ImageLoader.load(
                AppContext.imageLoader(), it.reward_url, binding.ivHeaderFrame
            )
            binding.title.text = it.title
            binding.rewardName.text = it.reward_name
        }
    }

    override fun initView() {
        binding.apply {
            descriptionText.typeface = App.typefaceRegular
            rewardName.typeface = App.typefaceRegular
            title.typeface = App.typefaceBold

        }
        arguments?.apply {
            boxGiftReward = getParcelable<BoxGiftReward>("boxGiftReward")
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BoxGiftRewardBinding {
        return BoxGiftRewardBinding.inflate(inflater)
    }
}
