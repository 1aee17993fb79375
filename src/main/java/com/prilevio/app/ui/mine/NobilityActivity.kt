package com.prilevio.app.ui.mine

import android.os.Bundle
import android.content.Intent
import android.content.Context
import android.app.Activity
import android.view.LayoutInflater
import app.ui.base.BaseActivity
import app.ui.binding.RelativeFrameBinding
import com.prilevio.app.R
import app.level.VipSubscribeFragment
import app.common.base.ViewProvider

/**
 * Hosts a VipSubscribeFragment. No extras are read; the fragment gets an empty arguments bundle.
 */
class NobilityActivity : BaseActivity() {
    override fun createView(inflater: LayoutInflater): ViewProvider {
        return RelativeFrameBinding.inflate(inflater)
    }

    override fun initView() {
        intent?.run {
            val fragment = VipSubscribeFragment()
            // An empty Bundle is set so the fragment's arguments are non-null even though they
            // carry no keys.
            fragment.arguments = Bundle()
            loadRootFragment(R.id.container, fragment)
        }
    }

    override fun isEnableImmersive(): Boolean = true

    override fun initData() {
    }
    companion object{
        const val defaultValue=0

        /** Read by the Java callers before opening the page: it makes sure the class is initialized. */
        @JvmField
        val initMarker = 0

        /** Opens the VIP (nobility) page (a new task when [context] is not an Activity). */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, NobilityActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
