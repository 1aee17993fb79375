package com.prilevio.app.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.BaseActivity
import com.prilevio.app.R
import app.conversation.TribeDetailFragment
import app.runtime.ClickHandler
import app.common.base.ViewProvider

/**
 * Hosts a TribeDetailFragment keyed by a String "groupId" extra.
 */
class GroupManagerActivity : BaseActivity() {
    override fun createView(inflater: LayoutInflater): ViewProvider {
        return ClickHandler.inflate(inflater)
    }

    override fun initView() {
        intent?.run {
            val groupId=this.getStringExtra("groupId")
            // Without a "groupId" extra, nothing is loaded into the container.
            groupId?.run {
                val fragment= TribeDetailFragment()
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
    }

}
