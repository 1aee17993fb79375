/*
 * Builds a two-tab pager screen under the default title bar. initView sets up the title bar when
 * one is found, fills a ViewPager2 from TabPagerAdapter2 and links its pages to a TabLayout
 * labelled from two string resources.
 */
package app.game

import android.view.LayoutInflater
import app.level.TabPagerAdapter2
import app.level.NavClickListener
import app.ui.BindingFragment
import app.ui.binding.TabPagerPanelBinding2
import app.util.ResUtils
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.TitleBars

class BoxTabFragment : BindingFragment<TabPagerPanelBinding2>() {
    override fun initData() {
    }

    override fun initView() {
        // TitleBars.of may yield null, and then only the title setup is skipped while the pager
        // below is still built.
        TitleBars.of(this)?.let {
            it.mode = 1
            it.subtitleText = ResUtils.getString(2131886997, null)
            it.setIconResource(2131232606)
            it.setRightClickListener(NavClickListener(3))
        }
        val list = arrayListOf(ResUtils.getString(2131887829, null), ResUtils.getString(2131886733, null))
        val adapter = TabPagerAdapter2(this, 2)
        binding.apply {
            // ViewPager2 keeps one page on each side alive, so with two tabs both pages stay built
            // once shown.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = adapter
            // attach() needs the pager's adapter already set, which is why the adapter is assigned
            // first.
            TabLayoutMediator(tabLayout, viewPager, CharSequenceBinder(list, 2)).attach()
        }
    }

    override fun createBinding(inflater: LayoutInflater): TabPagerPanelBinding2 {
        return TabPagerPanelBinding2.inflate(inflater)
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }
}
