/*
 * Host screen that reads an int "userId" extra and shows FriendInfoFragment for it in the
 * container, passing the id on as the fragment's "userId" argument. start writes that same extra;
 * when it is absent, the id falls back to defaultValue, 0.
 */
package com.prilevio.app.ui.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.BaseActivity
import app.ui.binding.RelativeFrameBinding
import com.prilevio.app.R
import app.conversation.FriendInfoFragment
import app.common.base.ViewProvider

class VerifyUserActivity : BaseActivity() {
    override fun createView(inflater: LayoutInflater): ViewProvider {
        return RelativeFrameBinding.inflate(inflater)
    }

    override fun initView() {
        intent?.run {
            val userId = getIntExtra("userId", defaultValue)
            val type = getIntExtra("type", defaultValue)
            val fragment= FriendInfoFragment()
            val bundle=Bundle()
            bundle.putInt("userId",userId)
            fragment.arguments=bundle
            loadRootFragment(R.id.container,fragment)
        }


    }

    override fun isEnableImmersive(): Boolean = true

    override fun initData() {
    }

    companion object{
        const val defaultValue=0

        /** Opens the friend verification chat with [userId] (extra "userId"). */
        @JvmStatic
        fun start(context: Context, userId: Int) {
            val intent = Intent(context, VerifyUserActivity::class.java)
            intent.putExtra("userId", userId)
            if (context !is Activity) {
                // Assigning flags replaces any flags already set with NEW_TASK alone. This happens
                // only for non-Activity contexts, which cannot start an activity outside a new
                // task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
