/*
 * Shows a paged list of videos for one category, using a pull-to-refresh wrapper around a
 * RecyclerView. On resume with an empty adapter, it first tries a cached JSON copy of the
 * category's list, shows it, and then fetches page 1. With no usable cache, it starts the
 * wrapper's own refresh instead. refresh and loadMore request pages through GameApi and keep the
 * last loaded page in pageIndex. A download listener and a scroll listener are added in initView
 * and removed in onDestroyView.
 */
package app.ktv

import com.prilevio.app.R
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import net.ellazo.ApiClient
import app.api.GameApi
import app.chat.ChatSession
import app.chat.OnDownloadEventListener
import app.chat.VideoDownloadManager
import request.RequestLauncher
import refresh.RefreshListener
import app.result.ItemHeaderBinding
import app.room.ScrollDispatcher
import app.ui.BindingFragment
import app.ui.binding.PagedListBinding
import download.ui.EmptyFragment as VideoAdapter
import decoration.SpacingDecoration as SpaceItemDecoration
import com.prilevio.common.net.bean.VideoBean
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.JsonUtils
import util.ResourceUtils

class VideoListFragment : BindingFragment<PagedListBinding>(), RefreshListener {
    val adapter by lazy { VideoAdapter() }
    @JvmField val items = ArrayList<VideoBean>()
    /**
     * Set to the "type" argument plus one, so type 0 gives category 1. A missing argument also
     * yields 1, because getInt falls back to 0.
     */
    @JvmField var categoryId = 1
    /** The view AnimatorUpdateHandler mode 0 fades: the video list. */
    val fadeView: android.view.View get() = binding.recyclerView

    override fun initData() {
    }

    override fun initView() {
        val bundle = arguments
        if (bundle != null) {
            categoryId = bundle.getInt("type", 0) + 1
        }
        // Configure the library's inner refresh layout
        binding.recyclerView.refreshLayout.setEnableAutoLoadMore(true)
        binding.recyclerView.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        binding.recyclerView.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setEmptyView(ItemHeaderBinding.inflate(layoutInflater).root)
        binding.recyclerView.setAdapter(adapter)
        val spacing = ResourceUtils.dp2px(10)
        binding.recyclerView.recyclerView.addItemDecoration(SpaceItemDecoration(spacing, true))
        binding.recyclerView.recyclerView.itemAnimator = null
        binding.recyclerView.setRefreshListener(this)
        // the rows' play icon, download tag and sing button; CallbackRouter 15 is their listener
        adapter.addChildClickViewIds(R.id.ivPlayVideo, R.id.ivDownTag, R.id.tvSel)
        adapter.setOnItemChildClickListener(app.home.CallbackRouter(this, 15))

        binding.recyclerView.recyclerView.addOnScrollListener(scrollListener)
        VideoDownloadManager.getInstance().registerEventListener(eventListener)
    }

    val eventListener = object : OnDownloadEventListener {
        override fun onEvent(event: Any?) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun createBinding(inflater: LayoutInflater): PagedListBinding {
        return PagedListBinding.inflate(inflater)
    }

    override fun isUseDefaultTitleBar() = false

    override fun onDestroyView() {
        super.onDestroyView()
        VideoDownloadManager.getInstance().unregisterEventListener(eventListener)
        binding.recyclerView.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onPause() {
        super.onPause()
        hideSoftInput()
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.onHostResume()
        // A load starts only when the adapter is empty, so returning to a list that already has
        // rows keeps those rows.
        if (adapter.data.isEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                // The cache key includes the category, so category 2 reads "KtvVideoListData_2".
                // Reading and parsing both run on IO.
                val videoData = ChatSession.getInstance().getCacheStore().getString("KtvVideoListData_$categoryId")
                val data = if (videoData != null) {
                    // A parse failure becomes null and falls through to autoRefresh, the same as a
                    // missing entry.
                    runCatching {
                        JsonUtils.fromJson<ArrayList<VideoBean>>(videoData, JsonUtils.getListType(VideoBean::class.java))
                    }.getOrNull()
                } else null
                withContext(Dispatchers.Main) {
                    if (data.isNullOrEmpty()) {
                        binding.recyclerView.autoRefresh()
                    } else {
                        // Cached rows appear after a short pause and are then replaced by a fresh
                        // page 1 from refresh.
                        delay(200)
                        binding.recyclerView.setData(data)
                        refresh()
                    }
                }
            }
        }
    }


    @JvmField var pageIndex = 1
    override fun loadMore() {
        // Requests the page after the last loaded one without changing pageIndex. Only a
        // successful response advances it: from pageIndex 1, page 2 is requested, and pageIndex
        // becomes 2 once its rows are appended.
        val page = pageIndex + 1
        RequestLauncher.launch(GameApi.instance.request(GameApi.instance.getVideoUrl(categoryId, page)) { list: List<VideoBean> ->
            pageIndex++
            adapter.addData(list)
        }, this)
    }

    override fun refresh() {
        // Resets paging so the next loadMore asks for page 2. The response replaces the adapter's
        // whole list.
        pageIndex = 1
        RequestLauncher.launch(GameApi.instance.request(GameApi.instance.getVideoUrl(categoryId, 1)) { list: List<VideoBean> ->
            adapter.setList(list)
        }, this)
    }

    val scrollListener = ScrollDispatcher(this, 7)
    fun onMediaSelected(musicItem: LocalMedia) {
        // Works only when the grandparent is a MusicVideoFragment. Otherwise the pick is dropped
        // and this fragment stays open.
        val host = parentFragment?.parentFragment as? MusicVideoFragment
        if (host != null) {
            host.listener?.invoke(musicItem)
            onBackPressed()
        }
    }
}
