/*
 * Hosts two ranking pages in a ViewPager2 linked to a TabLayout, under the default title bar.
 * initView reads the starting tab and room id from arguments, sets up the pager and its adapter,
 * attaches the two tab titles and jumps to the starting tab without animation. initData then
 * selects that tab again.
 */
package app.gift2

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.game.CharSequenceBinder
import app.level.TabPagerAdapter
import app.ui.BindingFragment
import app.ui.binding.TabPagerPanelBinding
import util.ResourceUtils
import titlebar.setupTitleBar
import app.util.titleBar
import com.prilevio.app.R
import com.google.android.material.tabs.TabLayoutMediator

class RoomRankTabsFragment : BindingFragment<TabPagerPanelBinding>() {
    /**
     * Starting page from argument index; a missing key gives 0.
     */
    var initialTab:Int = 0
    @JvmField
    var roomId: Int = 0

    /**
     * Registered in initView and removed in onDestroyView; it overrides no callback methods.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    }
    override fun initView() {
        titleBar?.setupTitleBar(1, R.string.gift2_label_ranking, null)
        if (arguments != null) {
            initialTab = arguments!!.getInt("index")
            roomId = arguments!!.getInt("roomId")
        }
        val asList = arrayListOf(
            ResourceUtils.getString(R.string.activity_level_other_title1, null),
            ResourceUtils.getString(R.string.common_contribution_list_title, null)
        ) //设置适配器
        val tabPagerAdapter = createPagerAdapter()
        binding.viewPager.apply {
            // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
            // removes the edge glow when swiping past the ends.
            var childAt = getChildAt(0)
            if (childAt is RecyclerView) {
                childAt.overScrollMode = View.OVER_SCROLL_NEVER
            }
            // With only two pages, a limit of 2 keeps both of them created while either one is
            // shown.
            offscreenPageLimit = 2
            adapter = tabPagerAdapter
            registerOnPageChangeCallback(pageChangeCallback)
        }
        //设置Tab
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        val tabLayoutMediator =
            TabLayoutMediator(tabLayout, viewPager, CharSequenceBinder(asList,7))

        // attach needs the pager adapter set above, and the tabs take their titles from asList in
        // order.
        tabLayoutMediator.attach()
        //设置默认选项卡
        binding.viewPager.setCurrentItem(initialTab, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here drops the pager's reference to the callback once the view is
        // destroyed.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun isUseDefaultTitleBar() = true

    override fun createBinding(inflater: LayoutInflater): TabPagerPanelBinding {
        return TabPagerPanelBinding.inflate(inflater)
    }

    /**
     * 创建 PagerAdapter
     */
    private fun createPagerAdapter(): TabPagerAdapter {
        return TabPagerAdapter(this, this)
    }

    override fun initData() {
        // Selects initialTab again, this time with setCurrentItem's default smooth scroll.
        binding.viewPager.setCurrentItem(initialTab)
    }


}
