/*
 * Shows the user's own rooms as a two-column grid whose header holds the own-room cards, a
 * horizontal list and a label block. On lazy init it reads cached room data off the main thread,
 * binds it and sets roomLoaded. onResume then waits up to two seconds for that flag and either
 * requests fresh data through loadRooms or shows the empty state. Network results, bus events,
 * scrolls and clicks go to small callback objects that receive this fragment plus an integer kind,
 * so much of the flow runs through those objects. Both own-room slots are filled by the shared
 * bindRoomCard.
 */
package app.home

import analytics.config.RenderLoop
import app.settings.ThemeCache
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.GiftApi
import app.api.RoomApi
import app.common.base.ViewProvider
import app.core.AppServiceLocator
import app.gift.RoomBinder
import app.gift.VipLevelConfig
import app.room.ScrollDispatcher
import app.ui.BindingFragment
import app.ui.binding.CardBinding
import app.ui.binding.EmptyRefreshBinding
import app.ui.binding.HorizontalListBinding
import app.ui.binding.LabelBinding
import app.ui.binding.RoomTabsBinding
import topic.bus.EventBus
import topic.bus.EventBus2
import com.bumptech.glide.Priority
import com.prilevio.app.App
import com.prilevio.common.net.bean.MyRoomBean
import com.prilevio.common.net.bean.RoomInfoBean
import com.google.android.material.imageview.ShapeableImageView
import options.ImageOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import image.ImageLoader
import request.RequestLauncher
import refresh.RefreshListener
import app.ui.holder.GridFragment
import app.ui.holder.ListFragment
import analytics.Analytics
import util.JsonUtils
import util.Logger2

/**
 * 首頁房間列表，支援下拉重新整理與分頁載入。
 */
class RoomListFragment : BindingFragment<EmptyRefreshBinding>(), RefreshListener {

    /**
     * Each binding is built on first access by ViewBindingFactory with this fragment and an index,
     * then cast to its binding type; initView is the first place that touches them.
     */
    private val createRoomBindingLazy = lazy(ViewBindingFactory(this, 0))
    val createRoomBinding: RoomTabsBinding
        get() = createRoomBindingLazy.value as RoomTabsBinding
    /**
     * Milliseconds of the last refresh; onResume reloads only when more than ten minutes have
     * passed since this value.
     */
    @JvmField
    var lastRefreshTime = 0L
    /**
     * Set by lazyInit once the cache read ends, even when nothing is cached; onResume polls it
     * before choosing between a reload and the empty state.
     */
    @JvmField
    var roomLoaded = false
    /**
     * Set by loadRooms; while true, onResume starts no other load.
     */
    @JvmField
    var loading = false
    /**
     * Room data from the cache; when null, onResume shows the empty view.
     */
    @JvmField
    var myRoom: MyRoomBean? = null
    @JvmField
    var pending = false

    companion object {
        // 繫結房間卡片內容
        @JvmStatic
        fun bindRoomCard(card: CardBinding, bean: RoomInfoBean) {
            // The anim-image flag comes from the VIP privilege config for the room's vip_level and
            // falls back to false when that level has no config.
            RoomBinder.bindRoomInfo(
                bean,
                card.tvRoomTitle,
                card.ivTapIcon,
                card.lyTag,
                card.tvTagMsg as TextView,
                card.tvCount,
                card.lyUsers,
                card.ivBg,
                card.ivPrivateTag,
                card.tvHotValue,
                card.lyHot,
                card.ivHot,
                VipLevelConfig.getLevelPrivilegeConfig(bean.vip_level)?.canShowAnimImage
                    ?: false
            )
            with(card) {
                // The four avatar views and their row receive room_mic_list; the last three are
                // cast to ShapeableImageView, so those card views must be of that type or the cast
                // throws.
                RoomBinder.bindAvatarStack(
                    ivHeader1,
                    ivHeader2 as ShapeableImageView,
                    ivHeader3 as ShapeableImageView,
                    ivHeader4 as ShapeableImageView,
                    lyHeader,
                    bean.room_mic_list
                )
            }

        }
    }

    private val publicRoomBindingLazy = lazy(ViewBindingFactory(this, 1))
    private val publicRoomBinding: HorizontalListBinding
        get() = publicRoomBindingLazy.value as HorizontalListBinding

    private val privateRoomBindingLazy = lazy(ViewBindingFactory(this, 2))
    private val privateRoomBinding: LabelBinding
        get() = privateRoomBindingLazy.value as LabelBinding

    /**
     * Adapters are created lazily by LazyValueFactory with an index and cast, the same way as the
     * bindings above.
     */
    private val listAdapterLazy = lazy(LazyValueFactory(2))
    val listAdapter: ListFragment
        get() = listAdapterLazy.value as ListFragment

    private val headerAdapterLazy = lazy(LazyValueFactory(19))
    val headerAdapter: GridFragment
        get() = headerAdapterLazy.value as GridFragment

    /**
     * page starts at 1, so the first loadMore asks for page 2.
     */
    @JvmField
    var page = 1

    @JvmField
    var pageCount = 1

    // 載入房間列表
    fun loadRooms() {
        loading = true
        // First-page request passes 0 and no page number; the result goes to MyRoomRequestCallback
        // kind 0, and the enqueued call is handed with this fragment to
        // RequestLauncher.bindLifecycle.
        val api = RoomApi.instance.getMyRoom(0, null)
        RequestLauncher.bindLifecycle(
            GiftApi.instance.enqueue(api, MyRoomRequestCallback(this, 0)), this
        )
    }

    override fun loadMore() {
        // Requests page + 1 with callback kind 4; page itself is not changed here.
        val apiService = RoomApi.instance.getMyRoom(1, page + 1)
        RequestLauncher.bindLifecycle(
            GiftApi.instance.enqueue(apiService, MyRoomRequestCallback(this, 4)), this
        )
    }

    override fun onRefresh() {
        loadRooms()
    }

    override fun initData() {

    }

    override fun initEventBus() {
        // Kind 9 reloads the rooms, kind 10 refreshes the list while visible, kind 11 reloads the
        // top background.
        EventBus.observe(EventBus2.get<Any>("REFRESH_HOME_DATA"), this, MyRoomRequestCallback(this, 9))
        EventBus.observe(EventBus2.get<Any>("RETRY_REFRESH_DATA"), this, MyRoomRequestCallback(this, 10))
        EventBus.observe(EventBus2.get<Any>("UPDATE_THEME_CONFIG"), this, MyRoomRequestCallback(this, 11))
    }

    override fun initView() {
        publicRoomBinding.label.typeface = App.typefaceMedium
        privateRoomBinding.label.typeface = App.typefaceMedium

        with(binding.recyclerView) {
            // Auto load-more and load-more on short content are enabled, but load-more itself is
            // switched off two lines below, so this setup alone does not trigger loadMore.
            refreshLayout.setEnableAutoLoadMore(true)
            refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
            refreshLayout.setEnableLoadMore(false)
            // The header views added below sit above the two-column grid items.
            setLayoutManager(GridLayoutManager(this@RoomListFragment.context, 2))
            setAdapter(headerAdapter)
            setRefreshListener(
                this@RoomListFragment
            )
            recyclerView.addOnScrollListener(
                RenderLoop(
                    this@RoomListFragment, 7
                ))
        }

        // Headers appear in the order added: own-room cards first, then the horizontal list, then
        // the label block.
        headerAdapter.addHeaderView(createRoomBinding.root)
        headerAdapter.addHeaderView(publicRoomBinding.root)
        headerAdapter.addHeaderView(privateRoomBinding.root)
        with(createRoomBinding.lyCreatePublic) {
            // The create buttons pass 0 and 1, matching the public and private slots that
            // bindRoomList fills.
            setOnClickListener(RoomTypeClickListener(this@RoomListFragment, 0))

        }
        with(createRoomBinding.lyCreatePrivate) {
            setOnClickListener(RoomTypeClickListener(this@RoomListFragment, 1))

        }

        with(publicRoomBinding.list) {
            // Horizontal, non-reversed list inside the second header.
            setLayoutManager(LinearLayoutManager(this@RoomListFragment.context, LinearLayoutManager.HORIZONTAL, false))
            setAdapter(listAdapter)
        }
        listAdapter.setOnItemClickListener(
            ItemClickHandler(this@RoomListFragment, 29)
        )
        publicRoomBinding.list.addOnScrollListener(
            ScrollDispatcher(this@RoomListFragment, 5)
        )
        // The top image is loaded once here and again when the theme-config event arrives.
        loadTopBackground()
    }

    // 關閉預設的 TitleBar，使用自定義的佈局
    override fun isUseDefaultTitleBar(): Boolean {
        return false
    }

    override fun lazyInit() {
        // The cache read runs on Dispatchers.IO; views are touched only inside
        // withContext(Dispatchers.Main).
        lifecycleScope.launch(Dispatchers.IO) {
            // 讀取快取的房間資料，異常時只列印堆疊
            runCatching {
                val myRoomBean = AppServiceLocator.getInstance().getCachedMyRoom()
                myRoomBean?.let {
                    this@RoomListFragment.myRoom = it
                    withContext(Dispatchers.Main) {
                        bindRoomList(it.my_list)
                    }
                }
                // Set after binding; an exception thrown earlier skips it, so onResume then waits
                // its full timeout.
                this@RoomListFragment.roomLoaded = true
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.onHostResume()
        // 10 * 60 * 1000 = 600000 ms, ten minutes; with lastRefreshTime still 0, the check passes
        // unless a load is running.
        if (System.currentTimeMillis() - lastRefreshTime > 10 * 60 * 1000 && !loading) {
            lifecycleScope.launch {
                // Polls every 50 ms for at most 2000 ms, about 40 checks, then goes on whether or
                // not the cache read finished.
                withTimeoutOrNull(2000L) {
                    while (!roomLoaded) {
                        // 非無限輪循，設定超時控制
                        delay(50L)
                    }
                }
                when {
                    // Any non-empty list among my_list, recent_list and favorite_list triggers a
                    // reload; with myRoom null every check is false and the empty view is shown.
                    !myRoom?.my_list.isNullOrEmpty() -> loadRooms()
                    !myRoom?.recent_list.isNullOrEmpty() -> loadRooms()
                    !myRoom?.favorite_list.isNullOrEmpty() -> loadRooms()
                    else -> binding.recyclerView.showEmpty()
                }
            }

        }
    }

    override fun onVisible() {
        Analytics.logEvent("View_Tab_Discover_Mine_Show")
    }

    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        val __binding = EmptyRefreshBinding.inflate(inflater)
        return __binding
    }

    // 繫結房間列表
    fun bindRoomList(list: ArrayList<RoomInfoBean>?) {
        // Logs the whole list as JSON before binding.
        Logger2.log(JsonUtils.toJson(list))
        // 設定公開房間
        val publicRoom = list?.find { it.room_type == 1 }

        // Only the first room with room_type 1 is shown; a null list or no match shows the create
        // button instead of the card. For types [2, 1, 1], the second entry fills this slot and
        // the first fills the private slot.
        if (publicRoom == null) {
            createRoomBinding.lyCreatePublic.setVisibility(View.VISIBLE)
            createRoomBinding.lyRoomPublic.root.setVisibility(View.GONE)
        } else {
            createRoomBinding.lyCreatePublic.setVisibility(View.GONE)
            createRoomBinding.lyRoomPublic.root.setVisibility(View.VISIBLE)
            // The card's click listener gets the room and index 0; the private card below uses 1.
            createRoomBinding.lyRoomPublic.root.setOnClickListener(
                RoomJoinClickListener(publicRoom, this@RoomListFragment, 0)
            )
            bindRoomCard(createRoomBinding.lyRoomPublic, publicRoom)
        }

        // 設定私有房間
        val privateRoom = list?.find { it.room_type == 2 }
        // Same as the public slot, keyed on room_type 2.
        if (privateRoom == null) {
            createRoomBinding.lyCreatePrivate.setVisibility(View.VISIBLE)
            createRoomBinding.lyRoomPrivate.root.setVisibility(View.GONE)
        } else {

            createRoomBinding.lyCreatePrivate.setVisibility(View.GONE)
            createRoomBinding.lyRoomPrivate.root.setVisibility(View.VISIBLE)
            createRoomBinding.lyRoomPrivate.root.setOnClickListener(
                RoomJoinClickListener(privateRoom, this@RoomListFragment, 1)
            )
            bindRoomCard(createRoomBinding.lyRoomPrivate, privateRoom)

        }
    }

    fun loadTopBackground() {
        // Looks up the theme config for the current theme id; with no config or no top_nav_url
        // nothing loads, and the image keeps its current content.
        binding.image.apply {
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

// Names this screen calls, on the classes that have them under other names. CardBinding names its
// views by position; in id order they are the room cover, the four mic avatars, the hot, private
// and tap icons, the avatar row, the hot, tag and users rows, the user count, the hot value, the
// room title and the tag text.
private val CardBinding.ivBg get() = coverImage
private val CardBinding.ivHeader1 get() = avatarImage
private val CardBinding.ivHeader2 get() = badgeImage
private val CardBinding.ivHeader3 get() = statusIcon
private val CardBinding.ivHeader4 get() = actionIcon
private val CardBinding.ivHot get() = iconOne
private val CardBinding.ivPrivateTag get() = iconTwo
private val CardBinding.ivTapIcon get() = iconThree
private val CardBinding.lyHeader get() = footerContainer
private val CardBinding.lyHot get() = rowOne
private val CardBinding.lyTag get() = rowTwo
private val CardBinding.lyUsers get() = rowThree
private val CardBinding.tvCount get() = titleText
private val CardBinding.tvHotValue get() = subtitleText
private val CardBinding.tvRoomTitle get() = captionText
private val CardBinding.tvTagMsg get() = divider
private val CardBinding.root get() = container

private val RoomApi.instance: RoomApi get() = this

/**
 * Forwards the call and callback unchanged to executeAsync, so enqueue returns whatever that
 * returns.
 */
private fun GiftApi.enqueue(call: retrofit2.Call<*>, callback: ((net.ellazo.ResponseCallbacks) -> Any?)?) = executeAsync(call, callback)
