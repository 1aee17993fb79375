/*
 * Shows one backpack item in a dialog. initView reads the BackpackBean from the "headdressBean"
 * argument and sets fonts and the close button, then initData fills the media, name, source,
 * validity period, lock icon and go button from it. Because backpackBean is lateinit, initData
 * relies on initView having run first with that argument present.
 */
package app.dialog

import android.os.Bundle
import app.parcel.CompanionFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.BaseDialogFragment
import app.ui.binding.BackpackDialogBinding
import com.prilevio.app.App
import com.prilevio.app.widget.UserHeaderView
import com.prilevio.common.net.bean.BackpackBean
import com.prilevio.common.net.bean.HeadgearBean
import com.prilevio.common.net.bean.LoginUserBean
import core.AppContext
import util.DateUtil
import java.util.Date

class BackpackDialog : BaseDialogFragment<BackpackDialogBinding>() {

    /**
     * Assigned only from the fragment arguments in initView; reading it before then throws because
     * it is lateinit.
     */
    lateinit var backpackBean: BackpackBean

    override fun initData() {
        // Type 1 plays prop_svga as headgear over the logged-in user's avatar, and type 3 loads
        // the prop_url image; any other type leaves both views untouched.
        when (backpackBean.type) {
            1 -> {
                binding.ivHeader.run {
                    visibility = View.VISIBLE
                    UserHeaderView.loadHeadgear(
                        binding.ivHeader,
                        headgear = HeadgearBean(
                            svga_path = backpackBean.prop_svga
                        ),
                        CompanionFactory.loginUser()?.avatar,
                        false,
                        onStart = null,
                    )
                }
            }

            3 -> {
                binding.ivShowImage.run {
                    visibility = View.VISIBLE
                    AppContext.imageLoader().loadImage(backpackBean.prop_url, binding.ivShowImage)
                }
            }
        }
        binding.tvName.text = backpackBean.prop_name
        binding.tvSource.text = backpackBean.source
        // Both times are seconds, scaled by 1000 to the milliseconds Date expects, then joined
        // with a tilde as yyyy-MM-dd~yyyy-MM-dd.
        binding.tvTime.text = "${DateUtil.format(Date(backpackBean.start_time * 1000L), "yyyy-MM-dd")}~${
            DateUtil.format(
                Date(backpackBean.end_time * 1000L),
                "yyyy-MM-dd"
            )
        }"
        binding.ivLock.visibility = if (backpackBean.isLock()) View.VISIBLE else View.GONE
        binding.tvGo.run {
            // The go button is shown only when active_url is non-empty; null and empty both hide
            // it.
            visibility = if (backpackBean.active_url == null || backpackBean.active_url.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setOnClickListener {  }
        }
    }

    override fun initView() {
        binding.tvName.setTypeface(App.typefaceRegular)
        binding.tvSource.setTypeface(App.typefaceBold)

        arguments?.let {
            // Callers must store the bean under this key; with no arguments at all, the field
            // stays unassigned.
            backpackBean = it.getParcelable<BackpackBean>("headdressBean") as BackpackBean
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BackpackDialogBinding = BackpackDialogBinding.inflate(inflater)
}
