/*
 * Hosts the tribe detail screen: start puts the tribe id and an optional TribeInfoBean into the
 * intent, and initView copies both into a Bundle for a TribeDetailFragment2, which it loads as the
 * root fragment. The "tribeId" and "tribeInfoBean" keys written by start are the ones initView
 * reads back, so any change to them must be made in both places.
 */
package com.prilevio.app.ui.tribe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.BaseActivity
import app.ui.binding.RelativeFrameBinding
import com.prilevio.app.R
import com.prilevio.common.net.bean.TribeInfoBean
import app.tribe.TribeDetailFragment2

class TribeDetailActivity:BaseActivity() {

    override fun isEnableImmersive(): Boolean {
        return true
    }

    override fun inflateBinding(inflater: LayoutInflater): RelativeFrameBinding? {
        return RelativeFrameBinding.inflate(inflater)
    }

    override fun initView() {
        val intent = intent
        if (intent != null){
            // A missing id extra gives DEFAULT_TRIBE_ID (0), and a missing bean gives null, which
            // is put into the fragment's bundle as is.
            val tribeId = intent.getIntExtra("tribeId", DEFAULT_TRIBE_ID)
            val tribeBean = intent.getParcelableExtra<TribeInfoBean>("tribeInfoBean")
            val tribeFragment = TribeDetailFragment2()
            val bundle = Bundle()
            bundle.putInt("tribeId", tribeId)
            bundle.putParcelable("tribeInfoBean", tribeBean)
            tribeFragment.arguments = bundle
            // RelativeFrameBinding's content frame is R.id.container.
            loadRootFragment(R.id.container, tribeFragment)
        }
    }

    /**
     * Nothing is loaded here; all setup happens in initView from the intent extras.
     */
    override fun initData() {

    }


    companion object{
        const val DEFAULT_TRIBE_ID = 0

        /** Opens the tribe page; a context that is not an Activity starts it in a new task. */
        @JvmStatic
        fun start(context: Context, tribeId: Int, bean: TribeInfoBean?) {
            val intent = Intent(context, TribeDetailActivity::class.java)
            intent.putExtra("tribeId", tribeId)
            intent.putExtra("tribeInfoBean", bean)
            // Android refuses to start an activity from a non-Activity context, such as the
            // application, unless FLAG_ACTIVITY_NEW_TASK is set.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** [start] under the name the tribe card's click uses (ChatCardEventHandler). */
        @JvmStatic
        fun lunch(context: Context, tribeId: Int, bean: TribeInfoBean?) = start(context, tribeId, bean)
    }
}
