/*
 * Shows a rank page: a ViewPager2 of TabPagerAdapter2 pages, a TabLayout titled from three string
 * resources, and an icon for the selected page. The starting page comes from the "index" argument,
 * and later RANK_TAB_INDEX events switch pages. TabPageChangeListener2 restyles the tab bar on
 * each page change. onResume refreshes the icon, because the listener updates it only in one case.
 */
package app.home

import com.prilevio.app.R

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.game.CharSequenceBinder
import app.level.TabPagerAdapter2
import app.ui.BindingFragment
import app.ui.binding.ReceiverState
import topic.bus.EventBus
import topic.bus.EventBus2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yzion.widgetlib.StatusBar
import util.ResourceUtils
import util.ViewFinder

/**
 * 排行榜标签页
 */
class RankTabsFragment : BindingFragment<ReceiverState>() {
    /**
     * Read from the arguments in initView and applied in initData. It takes effect only if
     * initView runs first.
     */
    private var startIndex = 0
    /**
     * One listener instance is kept, so the same object can be removed in onDestroyView.
     */
    private val pageChangeListener = TabPageChangeListener2(this)
    override fun initData() {
        binding.viewPager.currentItem = startIndex
    }

    override fun initEventBus() {
        // The posted index becomes the current page directly. For example, selectDefaultTabs posts
        // 2 here.
        EventBus.register(EventBus2.channel("RANK_TAB_INDEX"), this) { index: Int -> binding.viewPager.currentItem = index }
    }

    override fun initView() {
        // With no arguments this falls back to 0.
        startIndex = arguments?.getInt("index")?.toInt() ?: 0
        val title = arrayListOf(
            ResourceUtils.getString(R.string.string_720101_7411, null),
            ResourceUtils.getString(R.string.string_720101_3612, null),
            ResourceUtils.getString(R.string.string_720101_7612, null)
        )

        val adapter = TabPagerAdapter2(this, 5)
        binding.viewPager.let {
            (it.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
            it.adapter = adapter
            it.registerOnPageChangeCallback(pageChangeListener)
        }
        val tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            CharSequenceBinder(title, 5)
        )
        // Until attach runs, tab selections and pager pages are not linked.
        tabLayoutMediator.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the callback registered in initView, so page changes stop reaching the listener
        // after the view is gone.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // onPageSelected updates the icon only when the parent pager is on item 3, so the icon is
        // refreshed here on resume.
        updateTabIcon(binding.viewPager.currentItem)
    }

    override fun createBinding(inflater: LayoutInflater): ReceiverState {
        // No parent is used when inflating. The root must be a RelativeLayout, because it is cast
        // when ReceiverState is built.
        val view = inflater.inflate(R.layout.fragment_rank_tabs, null, false)
        // 逐个查找必需的子视图，缺失时报告缺失的 ID
        var missingId = R.id.icon
        val icon = ViewFinder.findView(R.id.icon, view) as ImageView?
        if (icon != null) {
            missingId = R.id.ll_tab
            if ((ViewFinder.findView(R.id.ll_tab, view) as LinearLayout?) != null) {
                missingId = R.id.status_bar
                if ((ViewFinder.findView(R.id.status_bar, view) as StatusBar?) != null) {
                    missingId = R.id.tab_layout
                    val tabLayout = ViewFinder.findView(R.id.tab_layout, view) as TabLayout?
                    if (tabLayout != null) {
                        missingId = R.id.view_pager
                        val viewPager = ViewFinder.findView(R.id.view_pager, view) as ViewPager2?
                        if (viewPager != null) {
                            return ReceiverState(
                                icon,
                                view as RelativeLayout,
                                viewPager,
                                tabLayout
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun updateTabIcon(myPosition: Int) {
        // Positions 0 to 2 pick an icon. Any other position returns and leaves the current icon in
        // place.
        val res = when (myPosition) {
            0 -> {
                R.mipmap.icon_rank_select_tab1
            }

            1 -> {
                R.mipmap.icon_rank_select_tab2
            }

            2 -> {
                R.mipmap.icon_rank_select_tab3
            }

            else -> return
        }
        binding.icon.setImageResource(res)
    }
}
