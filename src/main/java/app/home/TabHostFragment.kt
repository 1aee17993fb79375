/*
 * Hosts a ViewPager2 of tab pages tied to a TabLayout, with three titles from string resources and
 * a themed top background. The start tab comes from the "index" argument read in initView and
 * applied in initData. Later EVENT_TAB_INDEX values switch the page directly, and theme updates go
 * to PagerPageCallback. The page-change listener lives in a field so that onDestroyView can
 * unregister the same instance it registered.
 */
package app.home

import app.settings.ThemeCache
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewProvider
import app.core.AppServiceLocator
import app.level.TabPagerAdapter2
import app.ui.BindingFragment
import app.ui.binding.TabHostBinding
import topic.bus.EventBus
import topic.bus.EventBus2
import com.bumptech.glide.Priority
import com.prilevio.app.R
import com.google.android.material.tabs.TabLayoutMediator
import options.ImageOptions
import image.ImageLoader
import app.params.KeyParamsBuilder
import util.ResourceUtils

/**
 * 承載三個標籤頁的容器頁面。
 * 接收 "index" 引數控制預設選中的標籤頁。
 */
class TabHostFragment : BindingFragment<TabHostBinding>() {

    private var tabIndex = 0

    private val pageChangeListener = PageChangeListener()

    override fun initData() {
        // tabIndex stays 0 until initView reads the argument, so this selects the requested tab
        // only if initView has already run.
        binding.viewPager.currentItem = tabIndex
    }

    override fun initEventBus() {
        EventBus.observe(EventBus2.get<Int>("EVENT_TAB_INDEX"), this) { value ->
            binding.viewPager.currentItem = value
        }
        EventBus.observe(EventBus2.get<Any>("UPDATE_THEME_CONFIG"), this, PagerPageCallback(this, 1))
    }

    override fun initView() {
        // A missing bundle or a missing "index" key both give 0.
        tabIndex = arguments?.getInt("index") ?: 0
        val titles = arrayListOf(
            ResourceUtils.getString(R.string.home_page_fms, null),
            ResourceUtils.getString(R.string.friend, null),
            ResourceUtils.getString(R.string.group_list, null)
        )

        // titles has three entries and the mediator indexes it by page position, so the adapter
        // must report no more than three pages.
        val pagerAdapter = TabPagerAdapter2(this, 4)

        binding.viewPager.apply {
            // Disable overscroll
            val child = getChildAt(0)
            if (child != null) {
                (child as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }
            adapter = pagerAdapter
            registerOnPageChangeCallback(pageChangeListener)
        }


        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, index ->
            tab.text = titles[index]
        }
        mediator.attach()
        // 從主題屬性取得標籤顏色
        val color = ResourceUtils.getColor(KeyParamsBuilder.resolveAttr(requireContext(), R.attr.tabIndicatorColorEvent))
        binding.tabLayout.setSelectedTabIndicatorColor(color)
        loadTopBackground()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the same instance so the pager stops calling it once the view is gone.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        val __binding = TabHostBinding.inflate(inflater)
        return __binding
    }

    fun loadTopBackground() {
        // Same lookup as in the room list: nothing loads when the theme has no config or no
        // top_nav_url.
        binding.vTopBg.apply {
            val currentGroupDetailBean =
                ThemeCache.getCurrentTheme()
            val groupBackgroundBean =
                AppServiceLocator.getInstance().findThemeConfig(currentGroupDetailBean.id)
            groupBackgroundBean?.top_nav_url?.let {
                ImageLoader.instance
                    .load(it, this, ImageOptions().priority(Priority.HIGH))
            }
        }
    }
}
