/*
 * Host screen that takes a string "groupId" extra and loads GroupSettingsFragment into the
 * container as its root, with the id copied into the fragment's "groupId" argument. lunch in the
 * companion writes that same key, so the reader and the writer must agree on it.
 */
package com.prilevio.app.ui.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.BaseActivity
import com.prilevio.app.R
import app.conversation.GroupSettingsFragment
import app.runtime.ClickHandler
import app.common.base.ViewProvider

class CommunityManagerActivity : BaseActivity() {
    override fun createView(inflater: LayoutInflater): ViewProvider {
        return ClickHandler.inflate(inflater)
    }

    override fun initView() {
        intent?.run {
            val groupId=this.getStringExtra("groupId")
            // A null extra means no fragment is created, so the screen opens with an empty
            // container.
            groupId?.run {
                val fragment=GroupSettingsFragment()
                val bundle= Bundle()
                bundle.putString("groupId",groupId)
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

        /** Opens this screen for [groupId] (the "groupId" extra; a new task when [context] is not an Activity). */
        @JvmStatic
        fun lunch(context: Context, groupId: String) {
            val intent = Intent(context, CommunityManagerActivity::class.java)
            intent.putExtra("groupId", groupId)
            // A non-Activity context, such as the application, cannot start an activity without
            // NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
