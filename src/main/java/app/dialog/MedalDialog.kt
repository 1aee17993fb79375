/*
 * Shows one medal of a user in a bottom dialog. initView takes the UserBean from the arguments and
 * picks the medal at the "index" argument from its medals(). initData then fills the artwork,
 * name, details, expiry and ID from that medal, plus the user's nickname.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.BottomDialogFragment
import app.ui.binding.MedalDialogBinding
import anim.player.MediaLoader
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.MedalBean
import com.prilevio.common.net.bean.UserBean
import core.AppContext
import util.DateUtil
import util.ResourceUtils
import java.util.Date

class MedalDialog : BottomDialogFragment<MedalDialogBinding>() {

    private var medal: MedalBean? = null
    private var userBean: UserBean? = null

    override fun initData() {
        // With no medal, the medal fields keep their layout contents and only the user name is
        // set.
        medal?.let {
            when {
                // The animation path wins over the static image, so prop_url is used only when
                // prop_svga is null or empty.
                !it.prop_svga.isNullOrEmpty() -> {
                    MediaLoader.loadImageFromUrl(
                        it.prop_svga,
                        binding.ivHeaderFrame,
                        0,
                        null
                    )
                }

                else -> {
                    AppContext.imageLoader().loadImage(it.prop_url, binding.ivHeaderFrame)
                }
            }
            binding.tvDetails.text = it.details
            binding.tvPropName.text = it.prop_name
            // expire_time is treated as seconds, multiplied by 1000 for Date, and shown as
            // yyyy-MM-dd HH:mm inside the expire_time_text string.
            binding.tvExpire.text =
                ResourceUtils.getString(R.string.expire_time_text, DateUtil.format(Date(it.expire_time * 1000), "yyyy-MM-dd HH:mm"))
            binding.tvId.text = "ID:" + it.id
        }
        binding.tvUserName.text = ResourceUtils.getString(R.string.formart_name, userBean?.nickname)
    }

    override fun initView() {
        binding.tvUserName.setTypeface(App.typefaceRegular)
        binding.tvPropName.setTypeface(App.typefaceRegular)
        binding.tvDetails.setTypeface(App.typefaceBold)
        arguments?.apply {
            // Any exception here, such as an index outside the medals list, is swallowed. That
            // leaves medal, and possibly userBean, null, so initData shows less instead of
            // crashing.
            runCatching {
                userBean = getParcelable("userBean")
                medal = userBean?.medals()?.get(this.getInt("index"))
            }
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): MedalDialogBinding = MedalDialogBinding.inflate(inflater)
}
