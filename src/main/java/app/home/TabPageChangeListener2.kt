/*
 * When a page is selected, restyles the rank fragment's tab bar for pages 0 to 2: it sets the
 * background, the indicator color and the text colors. It then updates the tab icon, but only when
 * the parent DiscoverTabFragment's pager is on item 3. Any error is caught and printed.
 */
package app.home

import com.prilevio.app.R

import androidx.viewpager2.widget.ViewPager2
import util.ResourceUtils

/**
 * 页面切换时更新标签栏样式和图标
 */
class TabPageChangeListener2(val fragment: RankTabsFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(myPosition: Int) {
        try {
            // Other positions keep whatever style was set last.
            when (myPosition) {
                0 -> {
                    fragment.binding.tabLayout.setBackgroundResource(R.mipmap.bg_rank_tab_1)
                    fragment.binding.tabLayout.setSelectedTabIndicatorColor(ResourceUtils.getColor(R.color.color_ffdebe))
                    // setTabTextColors takes the normal color first and the selected color second.
                    // The unselected text therefore matches the indicator color.
                    fragment.binding.tabLayout.setTabTextColors(ResourceUtils.getColor(R.color.color_ffdebe), ResourceUtils.getColor(R.color.color_c9926f))
                }
                1 -> {
                    fragment.binding.tabLayout.setBackgroundResource(R.mipmap.bg_rank_tab_2)
                    fragment.binding.tabLayout.setSelectedTabIndicatorColor(ResourceUtils.getColor(R.color.color_d3dee6))
                    fragment.binding.tabLayout.setTabTextColors(ResourceUtils.getColor(R.color.color_d3dee6), ResourceUtils.getColor(R.color.color_8797a6))
                }
                2 -> {
                    fragment.binding.tabLayout.setBackgroundResource(R.mipmap.bg_rank_tab_3)
                    fragment.binding.tabLayout.setSelectedTabIndicatorColor(ResourceUtils.getColor(R.color.color_ffeeb3))
                    fragment.binding.tabLayout.setTabTextColors(ResourceUtils.getColor(R.color.color_ffeeb3), ResourceUtils.getColor(R.color.color_c08150))
                }
                else -> {}
            }
            // A null or other parent throws here. The catch below then skips the icon update.
            val fragment1 = fragment.parentFragment as DiscoverTabFragment
            if (fragment1.binding.pager.currentItem == 3)
                fragment.updateTabIcon(myPosition)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
