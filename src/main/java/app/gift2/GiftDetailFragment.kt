/*
 * Shows one gift passed in through the fragment arguments: its name, formatted gold value and
 * image, over a fixed background, with a marker shown when the count is not positive. initData
 * reads the gift first, so every later binding step sees either that gift or null.
 */
package app.gift2

import android.view.LayoutInflater
import android.view.View
import image.ImageLoader
import core.AppContext
import util.JsonUtils
import app.ui.BindingFragment
import app.ui.binding.GiftDetailBinding
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.GiftBean
import util.ResourceUtils

class GiftDetailFragment : BindingFragment<GiftDetailBinding>() {

    private var gift: GiftBean? = null

    override fun isUseDefaultTitleBar(): Boolean {
        return false
    }

    override fun createBinding(inflater: LayoutInflater): GiftDetailBinding {
        return GiftDetailBinding.inflate(inflater)
    }

    override fun initView() {
        binding.giftName.typeface = App.typefaceMedium
    }

    override fun initData() {
        arguments?.let {
            // The key must match the one the caller stores; if the key is missing, gift stays
            // null.
            gift = it.getParcelable("giftBean")
        }

        // Scales the 270-of-844 design height to the actual screen
        binding.iconContainer.layoutParams.height =
            ResourceUtils.dp2px(270) * ResourceUtils.screenHeight() / ResourceUtils.dp2px(844)
        binding.giftName.text = gift?.gift_name
        binding.giftGold.text = gift?.let { JsonUtils.formatNumber(it.gift_gold) }
        val imageLoader = AppContext.getImageLoader()

        ImageLoader.loadImage(imageLoader, gift?.gift_url, binding.giftIvIcon)
        binding.ivBg.setImageResource(R.drawable.gift_detail_bg)
        // With no gift the marker keeps its layout visibility; a count of 0 or below shows it.
        gift?.let {
            if (it.gift_number > 0) {
                binding.ivNoGift.visibility = View.GONE
            } else {
                binding.ivNoGift.visibility = View.VISIBLE
            }
        }
    }

}
