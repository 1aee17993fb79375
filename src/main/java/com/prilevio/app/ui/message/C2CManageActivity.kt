/*
 * Host screen that reads a string "userId" extra and shows UserSettingsFragment for it in the
 * container, passing the same value on as the fragment's "userId" argument. The companion's lunch
 * builds the matching intent, so the extra key must stay the same on both sides.
 */
package com.prilevio.app.ui.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.BaseActivity
import com.prilevio.app.R
import app.conversation.UserSettingsFragment
import app.runtime.ClickHandler
import app.common.base.ViewProvider

class C2CManageActivity : BaseActivity() {
    override fun createView(inflater: LayoutInflater): ViewProvider {
        return ClickHandler.inflate(inflater)
    }

    override fun initView() {
        intent?.run {
            val userId = this.getStringExtra("userId")
            // When the extra is missing, no fragment is loaded and the container stays empty.
            userId?.run {
                val fragment=UserSettingsFragment()
                val bundle=Bundle()
                bundle.putString("userId",userId)
                fragment.arguments=bundle
                loadRootFragment(R.id.container,fragment)
            }
        }
    }


    override fun initData() {
    }

    override fun isEnableImmersive(): Boolean = true
    companion object{
        const val defaultValue=0

        /** Opens this screen for [userId] (the "userId" extra; a new task when [context] is not an Activity). */
        @JvmStatic
        fun lunch(context: Context, userId: String) {
            val intent = Intent(context, C2CManageActivity::class.java)
            intent.putExtra("userId", userId)
            // Starting an activity from a non-Activity context, such as the application, needs
            // NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
