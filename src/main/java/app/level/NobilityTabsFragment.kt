/*
 * Hosts a three-tab pager whose titles come from string resources and whose data is loaded by a
 * coroutine tied to the fragment's lifecycle. initView reads a start index and a user id from the
 * arguments and uses the id as the page type. It then fills the inherited titles list and connects
 * adapter, tab layout and pager. The binding is built by hand: required child views are looked up
 * in order, and the first missing one aborts with its resource name.
 */
package app.level

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.yzion.widgetlib.StatusBar
import app.ui.BindingFragment
import app.ui.binding.LevelPagerBinding
import kotlinx.coroutines.launch
import util.ViewFinder
import util.ResourceUtils
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import app.common.base.ViewProvider as BaseBinding

/**
 * 贵族Tabs
 */
class NobilityTabsFragment : LevelPagerFragment() {

    var tabIndex = 0
    var userId = 0

    /**
     * Caches whatever pageFragments.value is on first access; later reads return that same object.
     */
    val lazyTabs = lazy {
        pageFragments.value
    }


    /**
     * The mediator indexes this list by tab position, so a position past its size would throw.
     */
    val tabTitles = arrayListOf(
        ResourceUtils.getString(2131886408, null),
        ResourceUtils.getString(2131887317, null),
        ResourceUtils.getString(2131886540, null),
    )

    override fun initData() {
        val scope = lifecycleScope
        scope.launch {
            nobilityTabsDataCoroutine(this@NobilityTabsFragment)
        }
    }

    override fun initView() {
        // A missing argument bundle and a missing key both give 0.
        tabIndex = arguments?.getInt("index") ?: 0
        userId = arguments?.getInt("userId") ?: 0
        pageType = userId
        titles.addAll(tabTitles)
        binding.viewPager.setAdapter(TabPagerAdapter(this, this))
        // attach() keeps tab selection and pager position in step, labelling each tab from
        // tabTitles at its position.
        TabMediator(binding.tabLayout, binding.viewPager, { tab, position ->
            tab.text = tabTitles[position]
        }).attach()
        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun createBinding(inflater: LayoutInflater): BaseBinding = inflateBinding(inflater)

    fun inflateBinding(inflater: LayoutInflater): BaseBinding {
        val view = inflater.inflate(2131558663, null, false)
        // id always holds the view currently being checked, so the failure message names the first
        // missing one; for example, if only the tab layout is absent, it names the tab layout's
        // id.
        var id = 2131362437
        val ivBack = ViewFinder.findChildView(2131362437, view) as ImageView?
        if (ivBack != null) {
            id = 2131363106
            // The linear layout and status bar are checked for presence only and are not stored in
            // the binding.
            if ((ViewFinder.findChildView(2131363106, view) as LinearLayout?) != null) {
                id = 2131363608
                if ((ViewFinder.findChildView(2131363608, view) as StatusBar?) != null) {
                    id = 2131363628
                    val tabLayout = ViewFinder.findChildView(2131363628, view) as TabLayout?
                    if (tabLayout != null) {
                        id = 2131364149
                        val viewPager = ViewFinder.findChildView(2131364149, view) as ViewPager2?
                        if (viewPager != null) {
                            // The root is cast to RelativeLayout, so a layout with another root
                            // type throws ClassCastException here.
                            return LevelPagerBinding(ivBack, view as RelativeLayout, viewPager, tabLayout)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
