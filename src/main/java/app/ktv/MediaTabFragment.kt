/*
 * Shows a tabbed pager of media pages and, above it, a search area whose results go into
 * pageAdapter. initView reads the starting page from the arguments and wires the pager, tabs,
 * search box, clear and share buttons. It also registers a download listener and a window
 * listener, then starts with the search area hidden and empty. initData moves the pager to the
 * starting page. onDestroyView undoes the download, window and page-change registrations made in
 * initView.
 */
package app.ktv

import com.prilevio.app.R
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import app.level.TabPagerAdapter
import app.level.TextInputWatcher
import app.room.SearchActionCoroutine
import app.chat.VideoDownloadManager
import app.ui.BindingFragment
import app.ui.binding.FragmentMediaTabBinding
import download.ui.EmptyFragment
import util.ResourceUtils
import util.ViewCoroutines
import app.ktv.VideoItemClickListener as MediaTabCallbacks
import app.ktv.ToolbarClickListener as MediaTabClickListener

class MediaTabFragment : BindingFragment<FragmentMediaTabBinding>() {

    /**
     * Starting page, read from the "index" argument in initView (0 when absent) and applied to the
     * pager in initData.
     */
    var index = 0
        private set

    @get:JvmName("pageAdapterValue")
    private val pageAdapter by lazy { EmptyFragment() }

    /** The pages of the pager (GiftTabsProvider 3): two video categories online, then the downloaded videos, whose pick goes to the picker's listener. */
    @JvmField
    val tabFragments = lazy(app.gift2.GiftTabsProvider(this, 3))

    /**
     * Held in a field so the same instance registered with VideoDownloadManager in initView can be
     * unregistered in onDestroyView.
     */
    private val eventListener = app.ktv.DownloadCallback(this, 2)

    /**
     * Held in a field so onDestroyView can unregister the exact callback that initView registered.
     */
    private val pageChangeCallback = EmptyPageChangeCallback()

    /** The tab titles, one per page of [tabFragments]. */
    @JvmField
    val tabTitles = lazy {
        arrayListOf(
            ResourceUtils.getString(R.string.ktv_video_category_1, null),
            ResourceUtils.getString(R.string.ktv_video_category_2, null),
            ResourceUtils.getString(R.string.ktv_video_category_3, null)
        )
    }

    /** [tabTitles], under the name the order list's callbacks read it by. */
    @JvmField
    val titles = tabTitles

    override fun initData() {
        // Relies on initView having already read index and attached the pager adapter.
        binding.viewPager.setCurrentItem(index)
    }

    override fun initView() {
        index = arguments?.getInt("index") ?: 0
        val adapter = TabPagerAdapter(this, this,)
        binding.viewPager.run {
            // ViewPager2's first child is its internal RecyclerView; disabling its overscroll
            // removes the edge glow when swiping past the first or last page.
            getChildAt(0)?.run {
                if (this is RecyclerView) {
                    overScrollMode = View.OVER_SCROLL_NEVER
                }
            }
            this.adapter = adapter
            this.registerOnPageChangeCallback(pageChangeCallback)
            // TabLayoutMediator needs the pager's adapter set before attach(), so this comes after
            // the adapter assignment.
            TabLayoutMediator(binding.tabLayout, binding.viewPager, MediaTabCallbacks(this@MediaTabFragment)).attach()
        }
        binding.tvShareVideo.setOnClickListener(MediaTabClickListener(this, 0))
        binding.recyclerView.adapter = pageAdapter
        // Without an item animator, replacing the search results appears at once, with no change
        // animations.
        binding.recyclerView.itemAnimator = null
        // the row's play icon (a cached video), its download tag and its sing button, which VideoItemClickListener handles
        pageAdapter.addChildClickViewIds(
            R.id.ivPlayVideo, R.id.ivDownTag, R.id.tvSel
        )
        pageAdapter.setOnItemChildClickListener(MediaTabCallbacks(this))
        ViewCoroutines.onEditorAction(binding.etSearch, SearchActionCoroutine(6, this))
        binding.etSearch.addTextChangedListener(TextInputWatcher(this, 16))
        binding.ivClear.setOnClickListener(MediaTabClickListener(this, 1))
        // Paired with unregisterWindowListener in onDestroyView on the same activity window.
        ResourceUtils.registerWindowListener(requireActivity().window, MediaTabCallbacks(this))
        clearSearch()

        // Paired with unregister in onDestroyView.
        VideoDownloadManager.instance.register(eventListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        VideoDownloadManager.instance.unregister(eventListener)
        ResourceUtils.unregisterWindowListener(requireActivity().window)
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun createBinding(inflater: LayoutInflater) = FragmentMediaTabBinding.inflate(inflater)

    fun getPageAdapter() = pageAdapter

    /**
     * 搜索清理
     */
    fun clearSearch() {
        // Hides the results area and empties the shared pageAdapter, so old results never show
        // when the search reopens.
        binding.lySearchContent.visibility = View.GONE
        getPageAdapter().setList(null)
    }

}
