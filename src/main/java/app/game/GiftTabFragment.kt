package app.game

import android.view.LayoutInflater
import app.level.TabPagerAdapter2
import app.level.NavClickListener
import app.ui.BindingFragment
import app.ui.binding.TabPagerPanelBinding2
import app.util.ResUtils
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.TitleBars

/**
 * Title bar with two tabs.
 */
class GiftTabFragment : BindingFragment<TabPagerPanelBinding2>() {
    override fun initData() {
    }

    override fun initView() {
        // A null result skips the title bar setup.
        TitleBars.of(this)?.let {
            it.mode = 1
            it.subtitleText = ResUtils.getString(2131887829, null)
            it.setIconResource(2131232606)
            it.setRightClickListener(NavClickListener(2))
        }
        // Labels are matched to pages by position, so their order must follow the page order of
        // the adapter.
        val list = arrayListOf(ResUtils.getString(2131887621, null), ResUtils.getString(2131886788, null))
        val adapter = TabPagerAdapter2(this, 1)
        binding.apply {
            // With two pages, a limit of 1 keeps both pages created.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = adapter
            TabLayoutMediator(tabLayout, viewPager, CharSequenceBinder(list, 0)).attach()
        }
    }

    override fun createBinding(inflater: LayoutInflater): TabPagerPanelBinding2 {
        return TabPagerPanelBinding2.inflate(inflater)
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }
}
