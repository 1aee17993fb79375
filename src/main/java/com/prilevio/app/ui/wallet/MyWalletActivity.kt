/*
 * Hosts the wallet screen: start launches the activity with no extras, and initView places a new
 * WalletFragment as the root fragment in R.id.fl_content of the inflated RelativeFrameBinding. The
 * intent null check is the only condition on loading the fragment.
 */
package com.prilevio.app.ui.wallet

import android.view.LayoutInflater
import app.ui.base.BaseActivity
import app.ui.binding.RelativeFrameBinding
import com.prilevio.app.R
import app.game.WalletFragment
import app.common.base.ViewProvider
import android.content.Context
import android.content.Intent
import android.app.Activity

class MyWalletActivity : BaseActivity(){

    override fun isEnableImmersive(): Boolean {
        return true
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewProvider? {
        return RelativeFrameBinding.inflate(inflater)
    }

    override fun initView() {
        val intent = intent
        if (intent != null){
            loadRootFragment(R.id.fl_content, WalletFragment())
        }
    }

    override fun initData() {

    }

    companion object{
        /**
         * Zero, published again through the entryMode field below.
         */
        const val DEFAULT_CONTAINER_ID = 0

        /** DEFAULT_CONTAINER_ID under the name RoomCallbacks reads (the companion's class init). */
        @JvmField
        val entryMode = DEFAULT_CONTAINER_ID

        /** Opens the wallet (a new task when [context] is not an Activity). */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MyWalletActivity::class.java)
            // Without this flag, startActivity from an application or service context fails,
            // because there is no calling task to join.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
