/*
 * Hosts a tabbed backpack screen: a ViewPager2 pages through a lazily built list of child
 * fragments, and TabLayoutMediator keeps a TabLayout in step with it. initView styles the default
 * title bar and wires its right button. It then installs the pager adapter, the tab mediator and a
 * page-change callback that lets each page set the right button's state. The callback is
 * registered in initView and removed in onDestroyView, so these calls pair up across each view
 * lifecycle. createBinding inflates the layout by hand and throws if either required child view is
 * absent.
 */
package app.game

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.BindingFragment
import app.level.ClickDispatcher
import app.room2.LazyInitializer
import app.ui.binding.LinearTabPagerBinding
import ext.setTextRes
import util.ResourceUtils
import util.ViewFinder
import app.ui.TitleBars

open class BackpackFragment : BindingFragment<LinearTabPagerBinding>() {
    /**
     * Built on first access of fragments. The getter casts it unchecked, and both the pager
     * adapter and the page callback index into it by page position.
     */
    private val fragmentsLazy = lazy(LazyInitializer(18))
    val fragments: ArrayList<*>
        get() = fragmentsLazy.value as ArrayList<*>
    private val tabTitlesLazy = lazy(LazyInitializer(19))
    val tabTitles: List<*>
        get() = tabTitlesLazy.value as List<*>

    override fun initView() {
        val titleBar = TitleBars.of(this)
        // When TitleBars.of returns null, styling and the right-button click handler are skipped,
        // but the pager is still set up.
        if (titleBar != null) {
            titleBar.setTextRes(1, 2131886467, null)
            titleBar.setTitleText(ResourceUtils.getString(2131886743, null))
            titleBar.setBgColor(ResourceUtils.getColor(2131099685))
            titleBar.setTitleTextColor(ResourceUtils.getColor(2131101055))
            titleBar.setSubTitleTextColor(ResourceUtils.getColor(2131101055))
            val color = ResourceUtils.getColor(2131099685)
            (titleBar.titleBinding.rightView as TextView).setTextColor(color)
            (titleBar.titleBinding.rightView as TextView).setBackgroundResource(2131231607)
            titleBar.setRightClickListener(ClickDispatcher(this@BackpackFragment, 21))
        }

        val adapter = FragmentListAdapter(this, fragments, 0)
        binding.viewPager.adapter = adapter
        // ViewPager2 shows its pages through an internal RecyclerView held as its first child; the
        // type check guards the cast before overscroll is turned off.
        binding.viewPager.getChildAt(0).takeIf { it is RecyclerView }?.run {
            // 去除边缘滚动效果
            (this as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager, BackpackListener(this@BackpackFragment, 2))
            .attach()

        binding.viewPager.registerOnPageChangeCallback(pageListener)

    }

    /**
     * Created with the fragment, so the same instance reaches both registerOnPageChangeCallback
     * and unregisterOnPageChangeCallback.
     */
    private val pageListener = BackpackPageChangeListener(this)
    override fun initData() {
    }

    override fun isUseDefaultTitleBar() = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the pager would keep this callback registered after the view is destroyed.
        binding.viewPager.unregisterOnPageChangeCallback(pageListener)
    }

    override fun createBinding(inflater: LayoutInflater): LinearTabPagerBinding {
        val view = inflater.inflate(2131558623, null, false)
        // Tracks which lookup is under way, so the exception names the first view that is missing.
        var id = 2131363628
        val tabLayout = ViewFinder.findChildViewById(2131363628, view) as TabLayout?
        if (tabLayout != null) {
            id = 2131364155
            val viewPager = ViewFinder.findChildViewById(2131364155, view) as ViewPager2?
            if (viewPager != null) {
                return LinearTabPagerBinding(view as LinearLayout, tabLayout, viewPager)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

}
