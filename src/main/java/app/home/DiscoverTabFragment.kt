/*
 * Hosts a pager of discover pages switched by four title text views, with a search icon taken from
 * the current theme. Every tab change goes through selectTab, which moves the pager without
 * animation; the page-change callback registered in initView and removed in onDestroyView reacts
 * to the move. lazyInit picks the starting tab from the current user and
 * SplashActivity.launchedFromShare, then calls updateTabStyle directly. Event-bus topics let other
 * code pick a tab, or pass unread-count and theme updates to HomeTabCallback.
 */
package app.home

import android.util.TypedValue
import app.parcel.CompanionFactory
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.core.AppServiceLocator
import topic.bus.EventBus
import topic.bus.EventBus2
import options.ImageOptions
import decoder.BitmapDecoderBase
import image.ImageLoader
import app.level.TabPagerAdapter2
import app.ui.BindingFragment
import app.ui.binding.DiscoverFragmentBinding
import app.settings.ThemeCache
import com.bumptech.glide.Priority
import com.prilevio.app.App
import com.prilevio.app.ui.SplashActivity
import com.prilevio.common.net.bean.LoginUserBean
import util.Logger2

class DiscoverTabFragment : BindingFragment<DiscoverFragmentBinding>() {

    override fun initEventBus() {
        // The posted Int goes straight to selectTab, so it uses the same 0 to 3 indexes as the
        // title clicks; passing this as the lifecycle owner scopes the subscription to the
        // fragment.
        EventBus.observe<Int>(EventBus2.get("DISCOVER_TAB_INDEX"), this) {
            // 切换到指定 tab
            selectTab(it)
        }
        // Both topics use HomeTabCallback with this fragment, and each topic gets its own number.
        EventBus.observe(EventBus2.get<Int>("UPDATE_EVENT_UNREAD_COUNT"), this, HomeTabCallback(this, 1))
        EventBus.observe(EventBus2.get<Any>("UPDATE_THEME_CONFIG"), this, HomeTabCallback(this, 2))
    }

    override fun initView() {
        val adapter = TabPagerAdapter2(this, 3)
        getBinding().pager.apply {
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child; turning
            // off its overscroll removes the edge glow, and the type check skips this if that
            // child is anything else.
            val rv = getChildAt(0)
            if (rv is RecyclerView) {
                rv.overScrollMode =
                    View.OVER_SCROLL_NEVER
            }
            this.adapter = adapter
            // The listener is a single field instance, so the unregister call in onDestroyView
            // removes exactly the callback added here.
            this.registerOnPageChangeCallback(pageChangeListener)
        }
        // The title views map to indexes 0 (Mine), 1 (Hot), 2 (Event) and 3 (Ranks), the same
        // order as the when branches in updateTabStyle.
        getBinding().tvMine.setOnClickListener {
            selectTab(0)
        }
        getBinding().tvHot.setOnClickListener {
            selectTab(1)
        }
        getBinding().tvEvent.setOnClickListener {
            selectTab(2)
        }
        getBinding().tvRanks.setOnClickListener {
            selectTab(3)

        }
        binding.ivSearch.setOnClickListener(HomeClickListener(this, 0))
        loadSearchIcon()
    }

    override fun initData() {

    }

    override fun lazyInit() {
        // When there is no current user, bean is null and the else branch decides.
        val bean = CompanionFactory.getCurrentUser()

        // A new user gets index 1 whatever launchedFromShare says; an existing user launched from
        // share gets 0; anyone else gets 1.
        if (bean != null && bean.is_new_user) {
            selectTab(1)
            Logger2.log("新用户显示[Hot]页面")
        } else {
            if (SplashActivity.launchedFromShare) {
                selectTab(0)
                Logger2.log("老用户[有自己的房间or收藏的房间]显示[Mine]页面")
            } else {
                Logger2.log("直接显示[Hot]页面")
                selectTab(1)
            }
        }
        // 手动更新一次 tab 样式
        updateTabStyle(getBinding().pager.currentItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback holds this fragment and the pager goes away with the view, so it is removed
        // once the view is destroyed.
        getBinding().pager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    /**
     * This logs an analytics event every time the tab becomes visible, not just once.
     */
    override fun onVisible() {
        Analytics.logEvent(
            "View_Tab_Discover_Show")
    }

    override fun createBinding(inflater: LayoutInflater): DiscoverFragmentBinding {
        return DiscoverFragmentBinding.inflate(inflater)
    }

    fun loadSearchIcon() {
        BitmapDecoderBase.applyStyle(binding)
        val config = ThemeCache.getCurrentTheme()
        // If the current theme id has no config, or the config has no search icon URL, ImageLoader
        // is never called and ivSearch keeps whatever it already shows.
        AppServiceLocator.getInstance().findThemeConfig(
            config.id
        )?.apply {
            this.top_nav_search_icon_url?.let {
                ImageLoader.instance.load(it,
                    getBinding().ivSearch,
                    ImageOptions().priority(Priority.HIGH)
                )
            }
        }

    }

    /**
     * Property initialisers run when the fragment is constructed, so this exists before initView
     * registers it, even though it is declared lower down.
     */
    private val pageChangeListener = HomePageChangeCallback(this)

    fun updateTabStyle(index: Int) {
        // Every title is first reset to bold and unselected, and then only the title matching
        // index becomes medium weight at 21dp and selected. An index outside 0 to 3 leaves all
        // four unselected. Any exception is printed and not rethrown.
        kotlin.runCatching {
            // 重置所有按钮的字体
            getBinding().tvMine.typeface = App.typefaceBold
            getBinding().tvHot.typeface = App.typefaceBold
            getBinding().tvEvent.typeface = App.typefaceBold
            getBinding().tvRanks.typeface = App.typefaceBold

            // 重置选中状态
            getBinding().tvMine.isSelected = false
            getBinding().tvHot.isSelected = false
            getBinding().tvEvent.isSelected = false
            getBinding().tvRanks.isSelected = false

            // 设置当前选中项样式（放大）
            when (index) {
                0 -> {
                    getBinding().tvMine.typeface = App.typefaceMedium
                    getBinding().tvMine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f)
                    getBinding().tvMine.isSelected = true
                }

                1 -> {
                    getBinding().tvHot.typeface = App.typefaceMedium
                    getBinding().tvHot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f)
                    getBinding().tvHot.isSelected = true
                }

                2 -> {
                    getBinding().tvEvent.typeface = App.typefaceMedium
                    getBinding().tvEvent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f)
                    getBinding().tvEvent.isSelected = true
                }

                3 -> {
                    getBinding().tvRanks.typeface = App.typefaceMedium
                    getBinding().tvRanks.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f)
                    getBinding().tvRanks.isSelected = true
                }
            }
        }.onFailure {
            it.printStackTrace()
        }

    }


    fun selectTab(int: Int) {
        // Passing false for smoothScroll makes the pager jump straight to the page, so no
        // intermediate pages scroll past.
        getBinding().pager.setCurrentItem(int, false)
    }
}

// The binding, under the accessor name this screen calls.
private fun DiscoverTabFragment.getBinding(): DiscoverFragmentBinding = binding
