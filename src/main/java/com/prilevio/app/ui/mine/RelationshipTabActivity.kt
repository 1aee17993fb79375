/*
 * Hosts RelationshipTabFragment and keeps a reference to it, so a later intent can switch tabs in
 * place without building a new fragment. initView passes the "index" extra, 1 when absent, as the
 * fragment's argument, and onNewIntent reads the same key to move the existing fragment. start and
 * lunch write that extra.
 */
package com.prilevio.app.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.BaseActivity
import app.ui.binding.RelativeFrameBinding
import com.prilevio.app.R
import app.level.RelationTabFragment as RelationshipTabFragment
import app.common.base.ViewProvider

class RelationshipTabActivity: BaseActivity() {
    /**
     * Assigned only in initView; while it is still null, onNewIntent ignores the new index.
     */
    private var tabFragment: RelationshipTabFragment? = null
    override fun createView(inflater: LayoutInflater): ViewProvider {
        return RelativeFrameBinding.inflate(inflater)
    }

    override fun initView() {
        intent?.run {
            val tabIndex = getIntExtra("index", 1)
            val tab = RelationshipTabFragment()
            val bundle = Bundle()
            bundle.putInt("index",tabIndex)
            tab.arguments = bundle

            tabFragment = tab
            loadRootFragment(R.id.container, tab)
        }
    }

    /**
     * Called when the system reuses this instance instead of creating a new one, as the launch
     * mode or intent flags allow.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        tabFragment?.let { tab ->
            val tabIndex = intent.getIntExtra("index", 1)
            val mainBinding = tab.binding
            // Both the pager and the tab row are set so that the shown page and the selected tab
            // agree. This reads the fragment's binding, so the fragment's view must already exist.
            mainBinding.viewPager.currentItem = tabIndex
            tab.selectTab(tabIndex)
        }
    }


    override fun isEnableImmersive(): Boolean = true

    override fun initData() {

    }
    companion object{
        const val defaultValue=0

        /** Opens the relationship tabs on tab [index] ("index" extra; a new task when [context] is not an Activity). */
        @JvmStatic
        fun start(context: Context, index: Int) {
            val intent = Intent(context, RelationshipTabActivity::class.java)
            intent.putExtra("index", index)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** [start] under the name the relationship card's click uses (ChatCardEventHandler). */
        @JvmStatic
        fun lunch(context: Context, index: Int) = start(context, index)
    }
}
