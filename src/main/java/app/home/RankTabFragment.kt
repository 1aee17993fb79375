/*
 * Hosts a ViewPager2 of three date pages whose tab labels come from string resources through
 * TabLayoutMediator. initView copies the index argument into tabIndex and rankType, then registers
 * two page callbacks: one posts rank bus events, and TabPageChangeListener restyles the tabs.
 * onDestroyView unregisters both. The RANK_TAB_DATE_INDEX bus channel lets other code jump to a
 * date page.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.level.TabPagerAdapter
import app.ui.BindingFragment
import app.ui.binding.TabPagerBinding
import topic.bus.EventBus
import topic.bus.EventBus2
import com.prilevio.app.R
import com.google.android.material.tabs.TabLayoutMediator
import util.ResourceUtils

/**
 * One rank category (index 0 to 2 from TabPagerAdapter2) with its daily / weekly / monthly pages.
 */
class RankTabFragment : BindingFragment<TabPagerBinding>() {

    override fun createBinding(inflater: LayoutInflater): TabPagerBinding {
        return TabPagerBinding.inflate(inflater)
    }

    /**
     * Copied from the "index" argument in initView, and 0 when the arguments or the key are
     * absent.
     */
    @JvmField
    var tabIndex = 0

    /** The rank category the tab colours follow (TabPageChangeListener); the same "index" argument. */
    @JvmField
    var rankType = 0

    private val tabStyleCallback = TabPageChangeListener(this)

    override fun initView() {
        tabIndex = arguments?.getInt("index") ?: 0
        rankType = tabIndex

        val pages = arrayListOf(
            ResourceUtils.getString(R.string.daily, null),
            ResourceUtils.getString(R.string.weekly, null),
            ResourceUtils.getString(R.string.month_rank, null)
        )

        val adapter = TabPagerAdapter(this, this)
        binding.pager.also {
            // 去掉 ViewPager2 内部 RecyclerView 的越界回弹效果
            (it.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
            it.adapter = adapter
            it.registerOnPageChangeCallback(pageChangeCallback)
            it.registerOnPageChangeCallback(tabStyleCallback)
        }
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = pages[position]
        }.attach()
    }

    override fun initEventBus() {
        // Moves the pager to the posted date page, for example 0 for the daily page, as
        // ResetTabIndexCoroutine posts.
        EventBus.observe(EventBus2.get<Int>("RANK_TAB_DATE_INDEX"), this) { index ->
            binding.pager.currentItem = index
        }
    }

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object: ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Only the weekly page (position 1) posts. Category 1 sends date type Yesterday with
            // URL index 1, category 0 sends URL index 2, and category 2 sends nothing.
            if (position == 1){
                val index = arguments?.getInt("index") ?: 0
                if (index == 1) {
                    EventBus.post(EventBus2.get<String>("RANK_DATE_TYPE"), "Yesterday")
                    EventBus.post(EventBus2.get<Int>("RANK_URL_INDEX"), 1)

                }else if (index == 0){
                    EventBus.post(EventBus2.get<Int>("RANK_URL_INDEX"), 2)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes each callback registered in initView, one for one.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.pager.unregisterOnPageChangeCallback(tabStyleCallback)
    }

    override fun initData() {
        // Each initData call opens the daily page.
        binding.pager.currentItem = 0
    }
}
