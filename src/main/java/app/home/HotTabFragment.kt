package app.home

import analytics.config.RenderLoop
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer
import analytics.Analytics
import app.api.GiftApi
import app.api.RoomApi
import app.core.AppServiceLocator
import topic.bus.EventBus
import topic.bus.EventBus2
import app.gift.ApiResultContinuation
import options.ImageOptions
import image.ImageLoader
import app.net.bindLife
import app.room3.RoomInfoAdapter
import app.ui.BindingFragment
import app.ui.binding.BannerBinding
import app.ui.binding.RefreshListBinding3
import refresh.RefreshListener
import com.bumptech.glide.Priority
import com.prilevio.app.R
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import util.ResourceUtils

class HotTabFragment : BindingFragment<RefreshListBinding3>(), RefreshListener {
    private var isRefreshing = false
    private val adapter by lazy { RoomInfoAdapter() }

    private var page = 1
    private var lastLoadTime = 0L
    private var isInitialized = false

    private val firstBannerAdapter by lazy { RankBannerAdapter() }
    private val secondBannerAdapter by lazy { EventBannerAdapter() }
    private val firstBannerBinding by lazy { BannerBinding.inflate(layoutInflater) }
    private val secondBannerBinding by lazy { BannerBinding.inflate(layoutInflater) }

    override fun initEventBus() {
        EventBus.observe(EventBus2.get<Any>("RETRY_REFRESH_DATA"), this) {
            refreshData()
        }
        EventBus.observe(EventBus2.get<Any>("UPDATE_THEME_CONFIG"), this) {
            loadTopBackground()
        }
    }

    override fun initView() {
        runCatching {
            getFirstBinding().apply {
                root.visibility = View.GONE
                val firstLayoutParams = banner.layoutParams as LinearLayout.LayoutParams
                firstLayoutParams.topMargin = ResourceUtils.dp2px(5f)
                firstLayoutParams.bottomMargin = ResourceUtils.dp2px(5f)
                firstLayoutParams.marginStart = ResourceUtils.dp2px(5f)
                firstLayoutParams.marginEnd = ResourceUtils.dp2px(5f)
                banner.layoutParams = firstLayoutParams
                // Tapping any rank banner page opens the rank screen regardless of position.
                banner.addBannerLifecycleObserver(this@HotTabFragment).setAdapter(firstBannerAdapter)
                    // 使用圆形指示器
                    .setIndicator(CircleIndicator(requireContext()))
                    // 设置轮播图圆角
                    .setBannerRound2(ResourceUtils.dp2px(12f).toFloat())
                    // 设置圆形指示器选中的圆点颜色
                    .setIndicatorSelectedColorRes(R.color.white)
                    .setOnBannerListener { _, _ ->
                        RankActivity.start(requireContext())
                    }
                    .addPageTransformer(
                        // 里面的参数用于设置两个页面之间的间隔距离
                        MarginPageTransformer(ResourceUtils.dp2px(10f))
                    )
                    // 设置指示器位置（左、右、居中）
                    .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    // 设置指示器距离右边和底部10dp
                    .setIndicatorMargins(IndicatorConfig.Margins().apply {
                        rightMargin = ResourceUtils.dp2px(10f)
                        bottomMargin = ResourceUtils.dp2px(10f)
                    })

                    // 设置自动轮播间隔时间
                    .setLoopTime(5000L)
                    .start()
            }
            getSecondBinding().apply {
                root.visibility = View.GONE
                (banner.layoutParams as LinearLayout.LayoutParams).let {
                    it.topMargin = ResourceUtils.dp2px(5f)
                    it.bottomMargin = ResourceUtils.dp2px(5f)
                    it.marginStart = ResourceUtils.dp2px(5f)
                    it.marginEnd = ResourceUtils.dp2px(5f)
                    banner.layoutParams = it
                }
                banner.addBannerLifecycleObserver(this@HotTabFragment).setAdapter(secondBannerAdapter)
                    // 设置轮播图圆角
                    .setBannerRound2(ResourceUtils.dp2px(12f).toFloat())
                    // 使用圆形指示器
                    .setIndicator(CircleIndicator(requireContext()))
                    .setOnBannerListener { _, position ->
                        val data = secondBannerAdapter.getData(position)
                        // The event center opens only when the banner item has a redirect URL; the
                        // URL itself is not passed on, only the item's language.
                        data.getRedirectUrl()?.let {
                            EventActivity.jumpEventCenter(requireContext(), data.getLang())
                        }
                    }
                    .addPageTransformer(
                        // 里面的参数用于设置两个页面之间的间隔距离
                        MarginPageTransformer(ResourceUtils.dp2px(10f))
                    )
                    // 设置指示器位置（左、右、居中）
                    .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    // 设置指示器距离右边和底部10dp
                    .setIndicatorMargins(IndicatorConfig.Margins().apply {
                        rightMargin = ResourceUtils.dp2px(10f)
                        bottomMargin = ResourceUtils.dp2px(10f)
                    })

                    // 设置自动轮播间隔时间
                    .setLoopTime(5000L)
                    .start()
            }
            kotlin.runCatching {
                // Both banner roots are added as header views only when neither has a parent yet,
                // so a second initView on the same fragment does not add them twice; the lazy
                // bindings outlive a recreated view.
                if (getSecondBinding().root.parent == null && getFirstBinding().root.parent == null) {
                    // Header order puts the event banner above the rank banner, since the second
                    // is added first.
                    getAdapter().addHeaderView(getSecondBinding().root)
                    getAdapter().addHeaderView(getFirstBinding().root)
                }
            }
            // Load-more fires automatically, even when the first page does not fill the screen.
            getBinding().recyclerView.refreshLayout.autoLoadMore = true
            getBinding().recyclerView.refreshLayout.loadMoreWhenNotFull = true
            getBinding().recyclerView.refreshLayout.setEnableLoadMore(true)
            // Rooms are laid out two per row.
            getBinding().recyclerView.setLayoutManager(GridLayoutManager(context, 2))
            getBinding().recyclerView.setAdapter(getAdapter())
            getBinding().recyclerView.setRefreshListener(this@HotTabFragment)
            getBinding().recyclerView.scrollListener = scrollListener
            getAdapter().setOnItemClickListener { adapter, view, position ->
                RoomActivity.launch(requireContext(), getAdapter().getItem(position), false)
            }
            loadTopBackground()
        }.onFailure {
            it.printStackTrace()
        }

    }

    private val scrollListener = RenderLoop(this)

    override fun initData() {

    }

    override fun lazyInit() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Cached attention rooms are set first and recommended rooms appended after, so the
            // attention rooms stay at the top; each step runs only when its list is non-empty.
            val rooms = ChatRepository.loadAttentionRooms()
            if (!rooms.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    getAdapter().setNewInstance(rooms.toMutableList())
                }
            }
            val recommend = ChatRepository.loadRecommends()
            if (!recommend.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    getAdapter().addData(recommend.toMutableList())
                }
            }
        }
    }

    override fun loadNextPage() {
        // The next page number is kept local and written to the field only on success, so a failed
        // request retries the same page.
        val page = page + 1
        GiftApi.instance.executeAsync(RoomApi.recommendRoom(page), object :
            RoomsRequestCallback<GlobalRecommendRsp>() {
            override fun onSuccess(project: GlobalRecommendRsp) {
                this@HotTabFragment.page = page
                val rooms = project.rooms
                if (!rooms.isNullOrEmpty()) {
                    getAdapter().addData(rooms)
                } else {
                    getAdapter().loadMoreModule.loadMoreEnd()
                }
            }
        }).bindLife(this)
    }

    override fun refreshData() {
        runCatching {
            isRefreshing = true
            page = 1
            GiftApi.instance.executeAsync(RoomApi.recommendRoom(1), object :
                RoomsRequestCallback<GlobalRecommendRsp>() {
                override fun onComplete() {
                    getBinding().recyclerView.finishRefresh()
                    isRefreshing = false
                }

                override fun onFailure(t: Throwable) {
                    // The network error state replaces the list only when nothing is showing;
                    // existing rooms stay visible after a failed refresh.
                    if (getAdapter().data.isEmpty()) {
                        getBinding().recyclerView.setEmptyStatus(RefreshLayoutManager.Status.NETWORK_ERROR_TOAST)
                    }
                }

                override fun onSuccess(project: GlobalRecommendRsp) {
                    // Only a successful refresh updates the timestamp that onResume compares
                    // against.
                    lastLoadTime = System.currentTimeMillis()
                    val rooms = project.rooms
                    if (!rooms.isNullOrEmpty()) {
                        // A non-empty first page replaces the whole list, dropping any cached
                        // attention or recommended rooms shown by lazyInit.
                        getAdapter().setNewInstance(rooms.toMutableList())
                    } else {
                        // An empty first page ends load-more and shows the empty state so no
                        // further pages are requested.
                        getAdapter().loadMoreModule.loadMoreEnd()
                        getBinding().recyclerView.setEmptyStatus(RefreshLayoutManager.Status.EMPTY)
                    }
                }
            }).bindLife(this@HotTabFragment)
            loadBanners()

            lifecycleScope.launch(Dispatchers.IO) {
                val ranks = loadRoomPage(1)
                withContext(Dispatchers.Main) {
                    firstBannerAdapter.setDatas(ranks.toMutableList())
                    // The rank banner is shown only when the global rank list has entries; an
                    // empty list hides it rather than showing a blank carousel.
                    getFirstBinding().root.visibility = if (ranks.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        getBinding().recyclerView.onResume()
        // Reloads only after more than ten minutes since the last successful refresh (10 * 60 *
        // 1000 = 600000 ms), only while no refresh is running, and only when the list is still
        // empty.
        if (System.currentTimeMillis() - lastLoadTime > 10 * 60 * 1000 && !isRefreshing) {
            lifecycleScope.launch {
                if (getAdapter().data.isEmpty()) {
                    refreshData()
                }
            }
        }
    }

    override fun onVisible() {
        Analytics.logEvent(
            "View_Tab_Discover_Hot_Show")
    }

    /**
     * Shows the event banner only when the banner list has entries, hidden otherwise.
     */
    private fun loadBanners() {
        GiftApi.instance.executeAsync(
            (RoomApi.createApi() as app.api2.RoomApi).request(hashMapOf("method" to "banner_list", "type" to 1), "/room/roomservice"),
            object : RoomsRequestCallback<ListRoomEventRsp>() {
                override fun onSuccess(project: ListRoomEventRsp) {
                    val datas = project.datas
                    if (!datas.isNullOrEmpty()) {
                        secondBannerAdapter.setDatas(datas.toMutableList())
                        getSecondBinding().root.visibility = View.VISIBLE
                    } else {
                        getSecondBinding().root.visibility = View.GONE
                    }
                }
            }).bindLife(this)

    }

    /**
     * Suspends until the global rank request for the given page completes; the request is tied to
     * this fragment's lifecycle, and cancelling the coroutine cancels the wait.
     */
    private suspend fun loadRoomPage(page: Int): List<RankObject> {
        return suspendCancellableCoroutine { continuation ->
            GiftApi.instance.executeAsync(RoomApi.getGlobalRank(page),
                ApiResultContinuation(continuation)
            ).bindLife(this@HotTabFragment)
        }
    }

    override fun createBinding(inflater: LayoutInflater): RefreshListBinding3 {
        return RefreshListBinding3.inflate(inflater)
    }

    private fun loadTopBackground() {
        // Top background image comes from the current theme config; nothing is loaded when no
        // config or no URL is present, leaving the previous image.
        val topBackground = getBinding().vTopBg
        val config = android.support.v4.media.session.b_2.o()
        AppServiceLocator.getInstance().findThemeConfig(
            config.id
        )?.apply {
            this.top_nav_url?.let {
                ImageLoader.instance.load(it,
                    topBackground,
                    ImageOptions().priority(Priority.HIGH)
                )
            }
        }
    }

    /**
     * 横幅布局使用懒加载创建
     */
    private fun getFirstBinding(): BannerBinding = firstBannerBinding

    private fun getSecondBinding(): BannerBinding = secondBannerBinding

    private fun getAdapter(): RoomInfoAdapter = adapter
}
