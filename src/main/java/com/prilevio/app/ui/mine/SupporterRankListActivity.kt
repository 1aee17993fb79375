/*
 * Host screen that copies a UserBean from the "userBean" Parcelable extra into the arguments of
 * GiftSupportFragment and loads that fragment as the container's root.
 */
package com.prilevio.app.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.BaseActivity
import app.ui.binding.RelativeFrameBinding
import com.prilevio.app.R
import com.prilevio.common.net.bean.UserBean
import app.level.GiftSupportFragment
import app.common.base.ViewProvider

class SupporterRankListActivity : BaseActivity() {
    override fun createView(inflater: LayoutInflater): ViewProvider {
        return RelativeFrameBinding.inflate(inflater)
    }

    override fun initView() {
        intent?.run {
            // The extra is required: the !! throws NullPointerException when the intent lacks it,
            // so every caller must put a UserBean under this exact key.
            val bean = getParcelableExtra<UserBean>("userBean")!!
            val fragment= GiftSupportFragment()
            val bundle=Bundle()
            bundle.putParcelable("userBean",bean)
            fragment.arguments=bundle
            loadRootFragment(R.id.container,fragment)
        }
    }


    override fun initData() {

    }

    override fun isEnableImmersive(): Boolean {
        return true
    }
    companion object{
        const val defaultValue=0
    }
}
