/*
 * Host screen that forwards an int "type" extra, 0 when absent, to EditProfileFragment as its
 * "type" argument and loads that fragment as the container's root. Callers build the intent
 * themselves, so they must use that extra key.
 */
package com.prilevio.app.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.BaseActivity
import app.ui.binding.RelativeFrameBinding
import com.prilevio.app.R
import app.level.EditProfileFragment
import app.common.base.ViewProvider

class EditProfileActivity : BaseActivity() {
    override fun createView(inflater: LayoutInflater): ViewProvider {
        return RelativeFrameBinding.inflate(inflater)
    }

    override fun initView() {
        intent?.run {
            val type = getIntExtra("type", defaultValue)
            val fragment=EditProfileFragment()
            val bundle=Bundle()
            bundle.putInt("type",type)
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
        const val defaultValue=0;
    }
}
