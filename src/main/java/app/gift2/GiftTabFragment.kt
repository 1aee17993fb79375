/*
 * Hosts a three-page tab pager whose first page comes from a shared last-tab index or the "index"
 * argument. initView wires the adapter, tab titles and page callback, initData selects the
 * starting page, and onDestroyView clears the shared index and detaches the callback.
 */
package app.gift2

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.base.ViewProvider
import app.game.CharSequenceBinder
import app.level.TabPagerAdapter
import app.ui.BindingFragment
import app.ui.binding.TabPagerBinding2
import com.prilevio.app.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import util.ResourceUtils
import util.ViewFinder

class GiftTabFragment : BindingFragment<TabPagerBinding2>() {
    @JvmField
    var initialIndex = 0
    @JvmField
    var roomId = 0
    val pageChangeListener = NoOpPageSelectedCallback()

    /**
     * Moves id to each required view before looking it up, so the exception names the first
     * missing one; the LinearLayout is only checked, not kept in the binding.
     */
    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        val view = inflater.inflate(2131558680, null, false)
        var id = 2131363106
        if ((ViewFinder.findChildViewById(2131363106, view) as LinearLayout?) != null) {
            id = 2131363625
            val tabLayout = ViewFinder.findChildViewById(2131363625, view) as TabLayout?
            if (tabLayout != null) {
                id = 2131364149
                val viewPager = ViewFinder.findChildViewById(2131364149, view) as ViewPager2?
                if (viewPager != null) {
                    return TabPagerBinding2(view as RelativeLayout, tabLayout, viewPager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Shared by all instances; -1 means no remembered tab, so initData falls back to
         * initialIndex.
         */
        @JvmField
        var lastTabIndex = -1
    }

    override fun initView() {
        arguments?.let {
            initialIndex = it.getInt("index")
            roomId = it.getInt("roomId")
        }

        // The pages' periods (rank_type 1, 2, 3), in the words of the ranks' own period tabs (RankTabFragment)
        val tabs = arrayListOf(
            ResourceUtils.getString(R.string.daily, null),
            ResourceUtils.getString(R.string.weekly, null),
            ResourceUtils.getString(R.string.month_rank, null)
        )

        val adapter = TabPagerAdapter(this, this)
        binding.viewPager.apply {
            getChildAt(0)?.apply {
                if (this is RecyclerView) overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }
            // With three pages, a limit of 2 keeps every page in the offscreen range from any
            // position.
            offscreenPageLimit = 2
            this.adapter = adapter
            this.registerOnPageChangeCallback(pageChangeListener)
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager, CharSequenceBinder(tabs, 6)).attach()
    }

    override fun initData() {
        runCatching {
            // Example: with no remembered tab, initialIndex 0 opens page 2 (the monthly tab) and
            // any other value opens page 1; runCatching discards any exception from the switch.
            binding.viewPager.setCurrentItem(
                if (lastTabIndex >= 0) lastTabIndex else if (initialIndex == 0) 2 else 1,
                false
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the shared index makes the next instance start from its own initialIndex.
        lastTabIndex = -1
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }
}
