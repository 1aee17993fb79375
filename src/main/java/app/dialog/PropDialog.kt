/*
 * Shows a purchasable prop in a bottom dialog and lets the user buy it. initView takes the
 * PropBean from the "propBean" argument and uses is_buy() to choose between the pay button and the
 * paid tip. initData previews the prop's animation as headgear on the logged-in user's avatar,
 * fills the name, price and expiry, and wires tvPay to BuyPropClickListener.
 */
package app.dialog

import android.os.Bundle
import app.parcel.CompanionFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.BottomDialogFragment
import app.ui.binding.PropDialogBinding
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.app.widget.UserHeaderView
import com.prilevio.common.net.bean.HeadgearBean
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.PropBean
import com.prilevio.common.net.bean.is_buy
import formatting.formatPrice
import util.ResourceUtils

class PropDialog : BottomDialogFragment<PropDialogBinding>() {

    /** The base's loading dialog under the getter name Dispatcher's default case calls. */
    fun getLoadingDialog(): app.base.BasePresenterDialog? = loadingDialog

    /**
     * Assigned in initView just before its own is_buy() check and read again in initData, so both
     * need the argument to be present.
     */
    lateinit var propBean: PropBean
    /**
     * Receives the displayed prop once pay has bought it; with no listener set nothing more happens.
     */
    var onPayListener: ((props: PropBean) -> Unit)? = null


    override fun initData() {
        binding.apply {
            UserHeaderView.loadHeadgear(
                binding.ivHeader,
                headgear = HeadgearBean(
                    svga_path = propBean.prop_svga
                ),
                CompanionFactory.loginUser()?.avatar,
                false,
                onStart = null,
            )
            tvName.text = propBean.prop_name
            tvDesc.text = propBean.prop_price.formatPrice()
            tvLocked2.text = ResourceUtils.getString(R.string.buy_prop_info_text, null)
            // expire_time is inserted as its plain number string, not formatted as a date.
            tvTime.text =
                ResourceUtils.getString(R.string.expire_time_formart_text, propBean.expire_time.toString())
            // the purchase (balance check, buy_prop) hands the prop to onPayListener once bought
            tvPay.setOnClickListener(BuyPropClickListener(this@PropDialog, 0))
        }
    }

    override fun initView() {
        binding.tvName.setTypeface(App.typefaceRegular)
        binding.tvLocked2.setTypeface(App.typefaceBold)
        binding.tvTime.setTypeface(App.typefaceBold)
        arguments?.let { argument ->
            propBean = argument.getParcelable<PropBean>("propBean") as PropBean
        }
        binding.ivClose.setOnClickListener { dismiss() }

        // Bought props hide the lock and the pay button and show the paid tip, while unbought
        // props do the reverse. Exactly one of tvPay and tvPayTip is visible.
        if (propBean.is_buy()) {
            binding.ivLock.visibility = View.GONE
            binding.tvPay.visibility = View.GONE
            binding.tvPayTip.visibility = View.VISIBLE
        } else {
            binding.ivLock.visibility = View.VISIBLE
            binding.tvPay.visibility = View.VISIBLE
            binding.tvPayTip.visibility = View.GONE
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PropDialogBinding = PropDialogBinding.inflate(inflater)
}
