/*
 * Shows a two-column grid of rooms with two banner carousels added as list header views. The grid
 * is filled by pull-to-refresh, paged load-more, event-bus topics and a staleness check on resume.
 * Each request goes through GiftApi.executeAsync tied to the fragment by
 * RequestLauncher.bindLifecycle, and its result goes to RoomsRequestCallback with a number per
 * request kind: 0 for the first page, 5 for the next page, 1 for banners. The state fields are
 * public, so the callback classes, which get this fragment, can reach them. loadRoomPage turns the
 * rank request into a suspend call.
 */
package app.home

import app.settings.ThemeCache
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
import request.RequestLauncher
import app.api.BaseApi
import com.prilevio.common.net.bean.ApiResponse
import app.room3.RoomInfoAdapter
import app.ui.BindingFragment
import app.ui.binding.BannerBinding
import app.ui.binding.RefreshListBinding3
import refresh.RefreshListener
import com.bumptech.glide.Priority
import com.prilevio.app.R
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import util.ResourceUtils

class HotTabFragment : BindingFragment<RefreshListBinding3>(), RefreshListener {
    /**
     * refreshData sets this to true, and while it stays true onResume skips its stale-data
     * refresh.
     */
    @JvmField
    var isRefreshing = false
    @get:JvmName("adapterValue")
    val adapter: RoomInfoAdapter by lazy { RoomInfoAdapter() }

    /**
     * This is the last page number requested or loaded. refreshData resets it to 1, and loadMore
     * always asks for page + 1, so after page 3 it requests page 4.
     */
    @JvmField
    var page = 1
    /**
     * This is compared with System.currentTimeMillis in onResume. Because it starts at 0, the
     * ten-minute check always passes on the first resume.
     */
    @JvmField
    var lastLoadTime = 0L
    @JvmField
    var isInitialized = false

    /**
     * All four lazy values use the RoomsFragmentFactory initialiser and differ only by number, so
     * their types are loose. Their users cast them: 3 to RankBannerAdapter, 1 to
     * EventBannerAdapter, and 0 and 2 to BannerBinding, and a mismatch throws ClassCastException
     * there.
     */
    private val firstBannerAdapter by lazy(RoomsFragmentFactory(this, 3))
    private val secondBannerAdapter by lazy(RoomsFragmentFactory(this, 1))
    private val firstBannerBinding by lazy(RoomsFragmentFactory(this, 0))
    private val secondBannerBinding by lazy(RoomsFragmentFactory(this, 2))

    override fun initEventBus() {
        // Type 8 auto-refreshes while visible, type 9 reloads the top background.
        EventBus.observe(EventBus2.get<Any>("RETRY_REFRESH_DATA"), this, RoomsRequestCallback(this, 8))
        EventBus.observe(EventBus2.get<Any>("UPDATE_THEME_CONFIG"), this, RoomsRequestCallback(this, 9))
    }

    override fun initView() {
        // The whole setup runs inside runCatching, so a failure is printed and every later step is
        // skipped; for example, if the banner setup throws, the grid never gets its adapter.
        runCatching {
            getFirstBinding().apply {
                // The banner root starts GONE, so it takes no space in the header until other code
                // makes it visible.
                root.visibility = View.GONE
                // The cast requires the banner's parent to be a LinearLayout; assigning the params
                // back is what applies the four 5dp margins.
                val firstLayoutParams = banner.layoutParams as LinearLayout.LayoutParams
                firstLayoutParams.topMargin = ResourceUtils.dp2px(5f)
                firstLayoutParams.bottomMargin = ResourceUtils.dp2px(5f)
                firstLayoutParams.marginStart = ResourceUtils.dp2px(5f)
                firstLayoutParams.marginEnd = ResourceUtils.dp2px(5f)
                banner.layoutParams = firstLayoutParams
                // The lifecycle observer ties the carousel's auto-loop to this fragment, and the
                // loop advances every 5000ms; banner clicks reach BannerClickListener with number
                // 1.
                banner.addBannerLifecycleObserver(this@HotTabFragment).setAdapter(firstBannerAdapter as RankBannerAdapter)
                    // 使用圆形指示器
                    .setIndicator(CircleIndicator(requireContext()))
                    // 设置轮播图圆角
                    .setBannerRound2(ResourceUtils.dp2px(12f).toFloat())
                    // 设置圆形指示器选中的圆点颜色
                    .setIndicatorSelectedColorRes(R.color.white)
                    .setOnBannerListener(BannerClickListener(this@HotTabFragment, 1))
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
                // This repeats the first banner's settings with the event adapter and click number
                // 2, but it sets no selected indicator colour.
                banner.addBannerLifecycleObserver(this@HotTabFragment).setAdapter(secondBannerAdapter as EventBannerAdapter)
                    // 设置轮播图圆角
                    .setBannerRound2(ResourceUtils.dp2px(12f).toFloat())
                    // 使用圆形指示器
                    .setIndicator(CircleIndicator(requireContext()))
                    .setOnBannerListener(BannerClickListener(this@HotTabFragment, 2))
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
                // A View can have only one parent, and the lazy bindings outlive a recreated view,
                // so the roots are re-added only when neither is attached. The inner runCatching
                // keeps a failure here from skipping the grid setup below.
                if (getSecondBinding().root.parent == null && getFirstBinding().root.parent == null) {
                    getAdapter().addHeaderView(getSecondBinding().root)
                    getAdapter().addHeaderView(getFirstBinding().root)
                }
            }
            // Load-more is enabled even when the content does not fill the screen, so loadMore can
            // fire right after a short first page.
            binding.recyclerView.refreshLayout.setEnableAutoLoadMore(true)
            binding.recyclerView.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
            getBinding().recyclerView.refreshLayout.setEnableLoadMore(true)
            getBinding().recyclerView.setLayoutManager(GridLayoutManager(context, 2))
            getBinding().recyclerView.setAdapter(getAdapter())
            getBinding().recyclerView.setRefreshListener(this@HotTabFragment)
            binding.recyclerView.recyclerView.addOnScrollListener(scrollListener)
            // Item clicks share the BannerClickListener class, using number 0.
            getAdapter().setOnItemClickListener(BannerClickListener(this@HotTabFragment, 0))
            loadTopBackground()
        }.onFailure {
            it.printStackTrace()
        }

    }

    /**
     * This is created at construction and added to the inner RecyclerView's scroll listeners in
     * initView.
     */
    private val scrollListener = RenderLoop(this)

    override fun initData() {

    }

    override fun lazyInit() {
        // Cached rooms and banners are shown first; checkDataEmpty then waits for them and either
        // starts the list's own refresh (nothing cached) or refreshes the data at once.
        lifecycleScope.launch(Dispatchers.IO) {
            loadCachedLists()
        }
        lifecycleScope.launch {
            checkDataEmpty()
        }
    }

    override fun loadMore() {
        // The page field advances only on success (type 6), so a failed request retries the same
        // page.
        RequestLauncher.bindLifecycle(
            GiftApi.instance.executeAsync(RoomApi.recommendRoom(page + 1), RoomsRequestCallback(this, 5)), this)
    }

    override fun loadData() {
        refreshData()
    }

    fun refreshData() {
        runCatching {
            // The flag and page are reset before the page-1 request goes out, so a later loadMore
            // counts on from page 1.
            isRefreshing = true
            page = 1
            RequestLauncher.bindLifecycle(
                GiftApi.instance.executeAsync(RoomApi.recommendRoom(1), RoomsRequestCallback(this, 0)), this)
            // Banners and home data load alongside the first page, and loadHomeData runs on the IO
            // dispatcher.
            loadBanners()

            lifecycleScope.launch(Dispatchers.IO) {
                loadHomeData()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The host resume is forwarded to the refresh list view before the staleness check.
        binding.recyclerView.onHostResume()
        // For example, a load 11 minutes ago gives 660000ms, which is more than 600000. If no
        // refresh is running, a main-thread coroutine then refreshes, but only when the grid is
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

    private fun loadBanners() {
        // The parameters are wrapped by BaseApi.wrapApiData and sent to the room service path, and
        // the reply goes to callback number 1.
        val params = hashMapOf<String, Any?>("method" to "banner_list", "type" to 1)
        RequestLauncher.bindLifecycle(
            GiftApi.instance.executeAsync(
                (RoomApi.createApi() as app.api2.RoomApi).listRoomEvents(BaseApi.wrapApiData(params), "/room/roomservice"),
                RoomsRequestCallback(this, 1)), this)

    }

    /**
     * Suspends until the global rank request for the given type completes, with the whole
     * response (null on failure); the request is tied to this fragment's lifecycle, and
     * cancelling the coroutine cancels the wait.
     */
    suspend fun loadRoomPage(type: Int): ApiResponse<*>? {
        return suspendCancellableCoroutine { continuation ->
            RequestLauncher.bindLifecycle(
                GiftApi.instance.executeAsync(RoomApi.getGlobalRank(type),
                    ApiResultContinuation(continuation, 15)
                ), this@HotTabFragment)
        }
    }

    override fun createBinding(inflater: LayoutInflater): RefreshListBinding3 {
        return RefreshListBinding3.inflate(inflater)
    }

    fun loadTopBackground() {
        // The view is read before the theme lookup. With no config, or no top_nav_url, it keeps
        // its current image.
        val topBackground = getBinding().vTopBg
        val config = ThemeCache.getCurrentTheme()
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
    fun getFirstBinding(): BannerBinding = firstBannerBinding as BannerBinding

    /**
     * The first call creates the binding through its lazy initialiser.
     */
    fun getSecondBinding(): BannerBinding = secondBannerBinding as BannerBinding

    /**
     * The first call creates the lazy RoomInfoAdapter; the grid, header views and item click
     * listener all share that one instance.
     */
    fun getAdapter(): RoomInfoAdapter = adapter
}

/** A coroutine body written out as a SuspendLambda class (RankListSubmitter...), as withContext takes it. */
@Suppress("UNCHECKED_CAST")
internal fun coroutineBody(block: Function2<Any?, Any?, Any?>): suspend CoroutineScope.() -> Unit =
    block as suspend CoroutineScope.() -> Unit

// The binding, under the accessor name this screen calls.
private fun HotTabFragment.getBinding(): RefreshListBinding3 = binding
