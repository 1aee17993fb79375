/*
 * Host screen that picks one of three fragments from the int "type" extra and loads it as the
 * container's root. Types 0 to 2 open the pager fragment with a "userId", and types 3 and 4 open
 * fragments keyed by "roomId" or "tribeId". A missing extra defaults to 0, so it opens the pager,
 * while any type outside 0..4 leaves fragment null and nothing is loaded.
 */
package com.prilevio.app.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.BaseActivity
import app.ui.binding.RelativeFrameBinding
import com.prilevio.app.R
import app.ui.BaseFragment as BindingFragment
import app.level.NobilityTabsFragment as LevelPagerFragment
import app.level.TribeWebFragment
import app.level.SendGiftFragment as WebViewFragment
import app.common.base.ViewProvider

class LevelInfoActivity : BaseActivity() {
    override fun createView(inflater: LayoutInflater): ViewProvider {
        return RelativeFrameBinding.inflate(inflater)
    }

    override fun initView() {
        intent?.run {
            val type = getIntExtra("type", defaultValue)
            var fragment: BindingFragment? = null
            when (type) {
                0, 1, 2 -> {
                    val userId = getIntExtra("userId", defaultValue)
                    // This reads the same "type" extra again, so the pager index always equals the
                    // type: type 2 opens index 2.
                    val pagerType = getIntent().getIntExtra("type",0)
                    fragment = LevelPagerFragment()
                    val bundle = Bundle()
                    bundle.putInt("index", pagerType)
                    bundle.putInt("userId",userId)
                    fragment.arguments = bundle
                }
                // Each missing id extra in these branches falls back to defaultValue, 0.
                3 -> {
                    val roomId = getIntExtra("roomId", defaultValue)
                    fragment = WebViewFragment()
                    val bundle = Bundle()
                    bundle.putInt("roomId", roomId)
                    fragment.arguments = bundle
                }
                4 -> {
                    val tribeId = getIntExtra("tribeId", defaultValue)
                    fragment = TribeWebFragment()
                    val bundle = Bundle()
                    bundle.putInt("tribeId", tribeId)
                    fragment.arguments = bundle
                }
            }
            fragment?.let {
                loadRootFragment(R.id.container, it)
            }
        }
    }

    override fun isEnableImmersive(): Boolean = true

    override fun initData() {
    }

    companion object {
        const val defaultValue = 0;
    }
}
