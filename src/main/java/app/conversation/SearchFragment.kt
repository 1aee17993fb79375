/*
 * Runs a search screen with a text field above a two-page pager of result lists, opened on the
 * page chosen by the "type" argument. Editor actions go to SearchActionCoroutine and text changes
 * go to TextInputWatcher. The tab pages come from lazyTabTitles, which is shared with
 * TabPagerAdapter. The page-change callback is registered in initView and unregistered in
 * onDestroyView.
 */
package app.conversation

import android.os.BaseBundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ktv.ComponentFactory
import app.level.TabPagerAdapter
import app.level.TextInputWatcher
import app.game.CharSequenceBinder
import app.room.SearchActionCoroutine
import app.ui.BindingFragment
import app.ui.binding.SearchTabBinding
import util.ResourceUtils
import util.ViewCoroutines
import com.prilevio.app.R

class SearchFragment : BindingFragment<SearchTabBinding>() {

    @JvmField
    var keyword: String? = null

    /** Told the user picked from the results (the agent page's user search: UserInfoCallback; ProductItemClickListener). */
    @JvmField
    var searchJob: Function1<Any?, Any?>? = null


    /**
     * Stays 0 when there are no arguments, so no tab is selected below. Otherwise it takes the
     * "type" argument.
     */
    var searchType = 0

    // The Lazy itself: TabPagerAdapter and SearchActionCoroutine read its value.
    @JvmField
    val lazyTabTitles = lazy(ComponentFactory(19))

    /** The users tab's list: where a user search shows its result (SearchActionCoroutine kind 4). */
    fun getResultAdapter() = ((lazyTabTitles.value as ArrayList<*>)[1] as ListStateFragment).getListAdapter()

    val pageChangeCallback = PageChangeListener()

    override fun initData() {
        // 空实现
    }

    override fun initView() {
        // 取传入的搜索类型（默认1）
        val args: BaseBundle? = arguments
        if (args != null) {
            // The default of 1, the first tab, applies only when the key is missing from the
            // bundle.
            searchType = args.getInt("type", 1)
        }

        // 取消按钮
        binding.tvCancel.setOnClickListener(SearchClickListener(this, 0))

        ViewCoroutines.onEditorAction(binding.etSearch, SearchActionCoroutine(this, null, 11))

        // 输入监听
        binding.etSearch.addTextChangedListener(TextInputWatcher(this, 21))

        // 清空按钮
        binding.ivClear.setOnClickListener(SearchClickListener(this, 1))
        // 初始化 ViewPager
        val adapter = TabPagerAdapter(this, this)

        binding.pager.apply {
            // With two pages, a limit of 2 keeps both created, so switching tabs does not rebuild
            // them.
            offscreenPageLimit = 2
            setAdapter(adapter)
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // 绑定 TabLayout 和 ViewPager
        val titles = arrayListOf(
            ResourceUtils.getString(2131887587, null),
            ResourceUtils.getString(2131887383, null)
        )
        // The title order must match the pager's page order: the first title labels page 0.
        val binder = CharSequenceBinder(titles, 9)

        // attach() needs the pager's adapter to be set already, or it throws
        // IllegalStateException. That is why this comes after setAdapter.
        TabLayoutMediator(binding.tabLayout, binding.pager, binder).attach()

        // 打开软键盘
        showSoftInput(binding.etSearch)

        // 根据传入类型选择默认 tab
        when (searchType) {
            // Without smooth scrolling, the screen opens directly on the chosen tab. Any value
            // other than 1 or 2 leaves the pager on its current page.
            1 -> binding.pager.setCurrentItem(0, false)
            2 -> binding.pager.setCurrentItem(1, false)
            else -> { /* no-op */ }
        }
    }

    override fun isUseDefaultTitleBar(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in initView, so the callback is not left on the pager.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun createBinding(inflater: LayoutInflater): SearchTabBinding {
        val root = inflater.inflate(R.layout.search_tabs, null, false)

        // Same pattern as before: i holds the ID of the first missing view when the chain falls
        // through.
        var i = R.id.etSearch
        val etSearch = root.findViewById<EditText?>(i)
        if (etSearch != null) {
            i = R.id.ivClear
            val ivClear = root.findViewById<ImageView?>(i)
            if (ivClear != null) {
                i = R.id.tabLayout
                val tabLayout = root.findViewById<TabLayout?>(i)
                if (tabLayout != null) {
                    i = R.id.tvCancel
                    val tvCancel = root.findViewById<TextView?>(i)
                    if (tvCancel != null) {
                        i = R.id.pager
                        val pager = root.findViewById<ViewPager2?>(i)
                        if (pager != null) {
                            // The layout's root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return SearchTabBinding(
                                root as LinearLayout,
                                etSearch,
                                ivClear,
                                tabLayout,
                                tvCancel,
                                pager
                            )
                        }
                    }
                }
            }
        }
        val resName = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resName)
    }
}
