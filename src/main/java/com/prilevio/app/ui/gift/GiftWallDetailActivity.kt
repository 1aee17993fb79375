package com.prilevio.app.ui.gift

import android.os.Bundle
import android.content.Intent
import android.content.Context
import android.app.Activity
import android.view.LayoutInflater
import app.ui.base.BaseActivity
import app.ui.binding.RelativeFrameBinding
import com.prilevio.app.R
import app.gift2.GiftWallFragment
import app.common.base.ViewProvider

/**
 * Hosts a GiftWallFragment for the user whose id arrives as the "userId" int extra.
 */
class GiftWallDetailActivity : BaseActivity() {
    override fun createView(inflater: LayoutInflater): ViewProvider {
        return RelativeFrameBinding.inflate(inflater)
    }

    override fun initView() {
        setStatusBarLightMode(false)
        intent?.run {
            // A missing "userId" extra becomes defaultValue (0), and the fragment still loads with
            // that id.
            val userId = getIntExtra("userId", defaultValue)
            val fragment = GiftWallFragment()
            val bundle = Bundle()
            bundle.putInt("userId", userId)
            fragment.arguments = bundle
            loadRootFragment(R.id.container, fragment)
        }
    }


    override fun initData() {

    }

    override fun isEnableImmersive(): Boolean {
        return true
    }

    companion object {
        const val defaultValue = 0

        /** Read by the Java callers before they open the page (the companion's class init). */
        @JvmField
        val companionId = 0

        /** companionId under the name ProfileClickListener reads. */
        @JvmField
        val pageType = companionId

        /** Opens the gift wall of [userId] ("userId" extra; a new task when [context] is not an Activity). */
        @JvmStatic
        fun start(context: Context, userId: Int) {
            val intent = Intent(context, GiftWallDetailActivity::class.java)
            intent.putExtra("userId", userId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
