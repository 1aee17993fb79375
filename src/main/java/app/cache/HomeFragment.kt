/*
 * Runs the home tab: a pull-to-refresh, two-column room list whose header holds a game banner, a
 * three-column game grid, match avatars and rank avatars, and whose footer holds a danmaku overlay
 * fed by a GroupMessageLoader. lazyInit shows cached data first, and refreshData then sends the
 * match, first room page, global rank and login-status requests, each handled by a
 * HomeRequestLambda with its own code that fills the fields below. loadNextPage asks for the page
 * after page. onResume and onPause pair up: registering and unregistering the time-tick receiver,
 * and starting and stopping the danmaku engine. Event-bus channels trigger data refreshes, sign-in
 * updates and theme reloads.
 */
package app.cache

import app.level.SettingsClickListener
import analytics.Analytics
import app.api.GameApi
import app.api.RoomApi
import app.api.UserApi
import app.config.RenderSettings
import app.core.AppServiceLocator
import app.danmaku.DisplayConfig
import app.danmaku.engine
import app.dialog3.SignInFragment
import topic.bus.EventBus
import topic.bus.EventBus2 as EventChannels
import util.JsonUtils
import app.game.GameEntryAdapter
import app.gift.DanmakuMessage
import app.gift.GroupMessageLoader
import app.gift.RoomBinder
import options.ImageOptions
import image.ImageLoader
import request.RequestLauncher
import app.receiver.DispatchReceiver
import parsing.ParseResult
import app.room3.RoomInfoAdapter
import app.schedule.LayerInitializer
import app.sign.refreshSignDot
import util.ViewFinder
import app.theme.ContextUtils
import app.ui.BindingFragment
import app.ui.binding.DanmakuOverlayBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.HomeBinding2
import refresh.RefreshListener
import util.Logger2
import util.ResourceUtils
import kotlinx.coroutines.Dispatchers

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer

import com.bumptech.glide.Priority
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.GameMatchBean
import com.prilevio.common.net.bean.LoginStatusBean
import com.prilevio.common.net.bean.PrizeListBean
import com.prilevio.common.net.bean.RanksBean
import com.prilevio.common.net.bean.RoomInfoBean
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView

import kotlinx.coroutines.launch

import java.util.ArrayList

/**
 * 首页
 */
class HomeFragment : BindingFragment<HomeBinding2>(), RefreshListener {

    /**
     * Match data; showMusicHeader passes its music_user to the avatar stack, or null while no
     * match has been loaded.
     */
    var gameMatch: GameMatchBean? = null
    var signDialog: SignInFragment? = null
    /**
     * Rank list; updateRankHeaders shows at most its first three users.
     */
    var rankUsers: ArrayList<RanksBean.RankUser>? = null
    @JvmField
    var topList: ArrayList<RoomInfoBean>? = null
    var pollStartTime: Long = 0L
    /**
     * Sign-in prizes; while this is null, showSignDialog returns without showing anything.
     */
    var prizeList: PrizeListBean? = null
    var loginStatus: LoginStatusBean? = null
    /**
     * Guard for loadPrizeData: it is set true before the login-status request, and later calls
     * return early until something sets it back to false.
     */
    var loading: Boolean = false
    /**
     * Starting at 0 makes the first onResume pass the 10-minute check, because the current epoch
     * time is far more than 600000 ms after 0.
     */
    var lastResumeTime: Long = 0L
    var hasLoaded: Boolean = false
    var lastMatchTime: Long = 0L



    @JvmField
    val adapterLazy = lazy { GameEntryAdapter() }
    /**
     * Main room adapter; initView attaches the header and footer bindings to it, and it backs the
     * two-column list.
     */
    val concatAdapterLazy = lazy {
        RoomInfoAdapter()
    }
    val bannerAdapter = lazy {
        GameBannerAdapter()
    }
    /**
     * Current page of recommended rooms; refreshData resets it to 1, and loadNextPage reads it
     * without changing it.
     */
    var page: Int = 1

    /**
     * The header and footer bindings are fragment fields, not view fields, so they outlive a
     * destroyed view; initView checks their parents before attaching them again. The first access
     * needs an attached context.
     */
    val headerBindingLazy = lazy {
        HeaderBinding.inflate(LayoutInflater.from(requireContext()))
    }
    val footerBindingLazy = lazy {
        DanmakuOverlayBinding.inflate(LayoutInflater.from(requireContext()))
    }
    /**
     * Created on first access, bound to the footer's danmaku engine; onResume, onPause and
     * onDestroyView all go through .value, so whichever runs first creates it.
     */
    val imManagerLazy = lazy {
        GroupMessageLoader(this@HomeFragment, footerBinding.danmakuView.engine)
    }
    val footerBinding: DanmakuOverlayBinding
        get() = footerBindingLazy.value

    val headerBinding: HeaderBinding
        get() = headerBindingLazy.value
    val concatAdapter: RoomInfoAdapter
        get() = concatAdapterLazy.value

    val refreshInterval = 5 * 60 * 1000

    /**
     * Registered in onResume and unregistered in onPause; the pairing matters because
     * unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered.
     */
    val timeTickReceiver = DispatchReceiver(this@HomeFragment, 12)

    /**
     * Binds views by hand: each required child is looked up in turn, with id holding the one being
     * checked, and the first missing child stops the chain; ll_top_nav must be present but isn't
     * kept in the binding.
     */
    override fun createBinding(inflater: LayoutInflater): HomeBinding2 {

        val view = inflater.inflate(R.layout.fragment_home2, null, false)
        var id = R.id.btn_sign
        val btnSign = ViewFinder.findChildViewById<View>(id, view)
        if (btnSign != null) {
            id = R.id.iv_search
            val ivSearch = ViewFinder.findChildViewById<ImageView>(id, view)
            if (ivSearch != null) {
                id = R.id.iv_sign_in
                val ivSignIn = ViewFinder.findChildViewById<ImageView>(id, view)
                if (ivSignIn != null) {
                    id = R.id.iv_title
                    val ivTitle = ViewFinder.findChildViewById<ImageView>(id, view)
                    if (ivTitle != null) {
                        id = R.id.ll_top_nav
                        if (ViewFinder.findChildViewById<LinearLayout>(id, view) != null) {
                            id = R.id.rl
                            val refreshRecyclerView = ViewFinder.findChildViewById<RefreshRecyclerView>(id, view)
                            if (refreshRecyclerView != null) {
                                id = R.id.v_sign_dot
                                val vSignDot = ViewFinder.findChildViewById<View>(id, view)
                                if (vSignDot != null) {
                                    id = R.id.v_top_bg
                                    val vTopBg = ViewFinder.findChildViewById<ImageView>(id, view)
                                    if (vTopBg != null) {
                                        return HomeBinding2(view as ConstraintLayout, btnSign, ivSearch, ivSignIn, ivTitle, refreshRecyclerView, vSignDot, vTopBg)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup; e.g. if iv_title is absent, the lookup stops there and
        // the message names R.id.iv_title.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun initView() {
        // Any exception during setup is logged, and the remaining setup steps are skipped.
        runCatching {

            headerBinding.tvKtvTitle.typeface = App.typefaceRegular
            headerBinding.tvGameTitle.typeface = App.typefaceRegular
            headerBinding.tvMatchTitle.typeface = App.typefaceRegular
            headerBinding.tvRankTitle.typeface = App.typefaceRegular
            footerBinding.tvDanmu.typeface = App.typefaceRegular

            // The banner starts hidden; nothing in this method makes it visible again.
            headerBinding.banner.setVisibility(View.GONE)
            // Auto-scrolls every 5000 ms with 12dp rounded corners, 10dp page margins and a circle
            // indicator on the right, inset 10dp from the right and bottom.
            headerBinding.banner.addBannerLifecycleObserver(this)
                .setAdapter(bannerAdapter.value)
                .setBannerRound2(ResourceUtils.dp2px(12).toFloat())
                .setIndicator(CircleIndicator(requireContext()))
                .setOnBannerListener(HomeClickHandler(this, 2))
                .addPageTransformer(MarginPageTransformer(ResourceUtils.dp2px(10f)))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorMargins(IndicatorConfig.Margins().apply {
                    this.rightMargin = ResourceUtils.dp2px(10f)
                    this.bottomMargin = ResourceUtils.dp2px(10f)
                })
                .setLoopTime(5000)
                .start()



            // Parent checks keep a recreated view from re-adding the same header or footer root,
            // since a view that already has a parent can't be attached again.
            runCatching {
                if (headerBinding.root.parent == null) {
                    concatAdapter.addHeaderView(headerBinding.root)
                }
                if (footerBinding.root.parent == null) {
                    concatAdapter.addFooterView(footerBinding.root)
                    // 动态设置高度
                    val params = footerBinding.lyDanmu.layoutParams
                    // The danmaku strip starts one pixel high.
                    params.height = 1
                    footerBinding.lyDanmu.layoutParams = params
                }
            }
            headerBinding.rvGame.adapter = adapterLazy.value
            headerBinding.rvGame.setHasFixedSize(true)
            headerBinding.rvGame.layoutManager = GridLayoutManager(context, 3)
            adapterLazy.value.setOnItemClickListener(HomeClickHandler(this, 0))

            binding.rl.setAdapter(concatAdapter)
            binding.rl.recyclerView.setHasFixedSize(true)

            // Two columns; HomeSpanSizeLookup decides how many of them each row takes.
            val glm = GridLayoutManager(context, 2).apply {
                this.spanSizeLookup = HomeSpanSizeLookup(this@HomeFragment)
            }
            binding.rl.setLayoutManager(glm)
            concatAdapter.setOnItemClickListener(HomeClickHandler(this, 1))



            // 弹幕层及显示参数，数字为对应配置项的刷新标记
            footerBinding.danmakuView.engine.apply {
                addLayer(LayerInitializer(0))

                (this.handler.display as DisplayConfig).apply {
                    // Line height is 38dp converted to pixels; if the conversion gives 0 or less,
                    // 54 is used instead.
                    this.lineHeight = ResourceUtils.dp2px(38f).toFloat().takeIf { it > 0 } ?: 54f
                    this.settings.invalidate(1401)
                }

                (this.handler.display as DisplayConfig).apply {
                    val space = ResourceUtils.dp2px(8)
                    // takeIf runs on the DisplayConfig receiver, so the result depends only on
                    // space: 8dp in pixels when it is 0 or more, else 18.
                    this.lineSpacing = takeIf { space >= 0 }?.let { space.toFloat() } ?: 18f
                    this.settings.invalidate(1403)
                }

                (this.handler.common as ParseResult).apply {
                    // The buffer holds up to 150 entries, and the change is flagged through the
                    // common handler's RenderSettings.
                    this.bufferSize = 150
                    (this.settings as RenderSettings).invalidate(1101)
                }

                (this.handler.display as DisplayConfig).apply {
                    // Each danmaku takes 5333 ms to cross the view.
                    this.moveTime = 5333L
                    this.settings.invalidate(1400)
                }
            }

            footerBinding.lyDanmu.setOnClickListener(HomeSquareClickListener(this, 0))

            (binding.rl).apply {
                // Auto load-more also fires on a list too short to fill the screen; through
                // RefreshListener, loadMore goes to loadNextPage and loadData to refreshData.
                this.refreshLayout.setEnableAutoLoadMore(true)
                this.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
                this.refreshLayout.setEnableLoadMore(true)

                setRefreshListener(this@HomeFragment)
            }

            headerBinding.lyRank.setOnClickListener(SettingsClickListener(19))

            (binding.ivSearch).apply {
                setOnClickListener(HomeSquareClickListener(this@HomeFragment, 1))
            }
            headerBinding.lyKtvRoom.setOnClickListener(HomeSquareClickListener(this, 2))
            binding.ivSignIn.apply {
                setOnClickListener(HomeSquareClickListener(this@HomeFragment, 3))
            }

            updateThemeIcons()

        }.onFailure {
            Logger2.printError(it)
        }

    }





    /**
     * The theme config is looked up separately for each of the three views, and each step is
     * skipped when its URL or color is null. Color.parseColor throws IllegalArgumentException on a
     * string it can't parse; from initView, the surrounding runCatching catches it.
     */
    fun updateThemeIcons() {
        (binding.vTopBg).apply {
            val theme = ThemeHolder.currentTheme()
            val themeConfig = AppServiceLocator.getInstance().findThemeConfig(theme.id)
            themeConfig?.top_nav_url?.let { commonBackgroundUrl ->
                ImageLoader.instance
                    .load(commonBackgroundUrl, this, ImageOptions().priority(Priority.HIGH))
            }
        }

        (binding.ivTitle).apply {
            val theme = ThemeHolder.currentTheme()
            val themeConfig = AppServiceLocator.getInstance().findThemeConfig(theme.id)
            themeConfig?.gama_icon_url?.let { matchBrandLogo ->
                ImageLoader.instance
                    .load(matchBrandLogo, this, ImageOptions().priority(Priority.HIGH))
            }
        }

        // Sets the sign dot's state before the dot's color is applied below.
        refreshSignDot(binding)

        binding.vSignDot.apply {

            val theme = ThemeHolder.currentTheme()
            val themeConfig = AppServiceLocator.getInstance().findThemeConfig(theme.id)
            themeConfig?.top_nav_badge_icon_color?.let { redDotColor ->
                val dotDrawable = GradientDrawable().apply {
                    this.shape = GradientDrawable.OVAL
                    this.setColor(Color.parseColor(redDotColor))
                }
                this.background = dotDrawable
            }

        }

    }


    override fun lazyInit() {

        // Cached match, rank and rooms are shown first; checkRoomList then waits for them and
        // refreshes the data, or starts the list's own refresh when no rooms were cached.
        lifecycleScope.launch(Dispatchers.IO) {
            loadCacheData()
        }
        // Runs on the main dispatcher, alongside the IO coroutine started just above.
        lifecycleScope.launch {
            checkRoomList()
        }
    }


    override fun initData() {
    }

    override fun loadData() = refreshData()

    override fun loadMore() = loadNextPage()

    /**
     * Sends four independent requests, each tied to this fragment through RequestLauncher; their
     * results arrive in any order, and each goes to a HomeRequestLambda with its own code.
     */
    fun refreshData() {
        RequestLauncher.attach(
            UserApi.executeAsync(
                GameApi.instance.fetchGameMatch(),
                HomeRequestLambda(this, 21)
            ), this
        )


        // Resets paging so that a refresh replaces the list from page 1.
        page = 1
        RequestLauncher.attach(
            UserApi.executeAsync(
                RoomApi.recommendRoom(page),
                HomeRequestLambda(this, 20)
            ), this
        )

        RequestLauncher.attach(
            UserApi.executeAsync(RoomApi.getGlobalRank(2), HomeRequestLambda(this, 5)),
            this
        )

        loadPrizeData()


    }

    /**
     * Despite its name, this sends only the login-status request; the loading flag keeps two of
     * these requests from overlapping.
     */
    fun loadPrizeData() {
        if (loading){return}
        loading = true
        RequestLauncher.attach(
            UserApi.executeAsync(UserApi.getLoginStatus(), HomeRequestLambda(this, 0)),
            this
        )
    }


    /**
     * Removes the IM message listener and the TUICore event handler that the loader holds.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        imManagerLazy.value.apply {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener)
            TUICore.unRegisterEvent(messageHandler)
        }
    }

    /**
     * Marks the loader inactive and stops the engine and its playback, so that onResume's restart
     * branch runs next time.
     */
    override fun onPause() {
        super.onPause()

        imManagerLazy.value.apply {
            isActive = false
            danmakuEngine.running = false
            danmakuEngine.playback.playing = false
        }

        requireContext().unregisterReceiver(timeTickReceiver)

    }

    override fun onResume() {
        super.onResume()

        // Refreshes only when more than 600000 ms have passed since the last refresh made here;
        // e.g. resuming 5 minutes after one skips it, and resuming at 11 minutes refreshes.
        // lastResumeTime is updated only when a refresh is launched.
        if (System.currentTimeMillis() - lastResumeTime > 10 * 60 * 1000) {
            lifecycleScope.launch {
                lastResumeTime = System.currentTimeMillis()
                refreshData()
            }
        }

        // ACTION_TIME_TICK is broadcast once a minute, and only to receivers registered in code
        // like this one.
        val filter = IntentFilter(Intent.ACTION_TIME_TICK)
        requireContext().registerReceiver(timeTickReceiver, filter)

        imManagerLazy.value.apply {
            isActive = true
            val engine = danmakuEngine
            // 弹幕从头开始播放，并跳到第一条未到时间的弹幕
            if (!engine.running) {
                engine.running = true
                val playback = engine.playback
                playback.playing = true
                playback.index = 0
                // Math.max(0L, 0L) is 0, so playback time starts at zero.
                playback.time = Math.max(0L, 0L)
                playback.startMillis = System.currentTimeMillis()
                playback.lastTime = playback.time
                // Skips leading items with negative showAt; e.g. showAt values [-5, -1, 3] leave
                // index at 2, and when every item is negative index ends at items.size.
                for ((position, item) in playback.items.withIndex()) {
                    if ((item as DanmakuMessage).showAt >= 0L) break
                    playback.index = position + 1
                }
                engine.view.postInvalidateOnAnimation()
            }
            // A new drainMessages coroutine starts on the owner's lifecycle scope at every resume.
            owner.lifecycleScope.launch { drainMessages() }
        }

    }

    /**
     * Each subscription is tied to this fragment as lifecycle owner; the global channel and
     * RETRY_REFRESH_DATA both lead to a full refreshData.
     */
    override fun initEventBus() {
        EventBus.observe(EventChannels.globalChannel(), this) {
            refreshData()
        }

        EventBus.observe(EventChannels.channel<Any>("REFRESH_SIGN_STATUS"),this){
            markSignedIn()
        }

        EventBus.observe(EventChannels.channel<Any>("RETRY_REFRESH_DATA"),this){
            refreshData()
        }

        EventBus.observe(EventChannels.channel<Any>("UPDATE_THEME_CONFIG"),this){
            updateThemeIcons()
        }

    }

    override fun onVisible() {
        Analytics.logEvent("View_Tab_Home_Show")
    }

    /**
     * Asks for page + 1 with code 15, which differs from the first-page code 20, so the handler
     * can tell paging from a refresh.
     */
    fun loadNextPage() {
        val nextPage = page + 1
        RequestLauncher.attach(
            UserApi.executeAsync(
                RoomApi.recommendRoom(nextPage),
                HomeRequestLambda(this, 15)
            ), this
        )
    }

    /**
     * Updates the local state at once: the flag, when a status exists, then the icon resolved from
     * the theme's into_sign attribute, and the dot. It then fetches the login status again with
     * code 8.
     */
    fun markSignedIn() {
        loginStatus?.let {
            loginStatus!!.login_status = true
        }
        binding.ivSignIn.apply {
            setImageResource(ContextUtils.resolveAttr(requireContext(),R.attr.into_sign))
        }
        refreshSignDot(binding)
        RequestLauncher.attach(
            UserApi.executeAsync(UserApi.getLoginStatus(), HomeRequestLambda(this, 8)),
            this
        )
    }



    fun showMusicHeader() {

        RoomBinder.bindAvatarStack(headerBinding.ivHeader1,headerBinding.ivHeader2,headerBinding.ivHeader3,headerBinding.ivHeader4,headerBinding.lyHeader,gameMatch?.music_user)

    }

    /**
     * Hides all three avatars first, then shows one for each user present; e.g. with two users,
     * avatars 1 and 2 show and 3 stays hidden, and a null list hides all three.
     */
    fun updateRankHeaders() {

        headerBinding.ivRankHeader1.visibility = View.GONE
        headerBinding.ivRankHeader2.visibility = View.GONE
        headerBinding.ivRankHeader3.visibility = View.GONE


        // 更新第一个头像
        rankUsers?.let {
            it.getOrNull(0)?.let { firstRankUser ->
                headerBinding.ivRankHeader1.visibility = View.VISIBLE

                RoomBinder.bindHeadgear(firstRankUser.avatar, headerBinding.ivRankHeader1)
            }
        }

        // 更新第二个头像
        rankUsers?.let {
            it.getOrNull(1)?.let { secondRankUser ->
                headerBinding.ivRankHeader2.visibility = View.VISIBLE

                RoomBinder.bindHeadgear(secondRankUser.avatar, headerBinding.ivRankHeader2)
            }
        }

        // 更新第三个头像
        rankUsers?.let {
            it.getOrNull(2)?.let { thirdRankUser ->
                headerBinding.ivRankHeader3.visibility = View.VISIBLE

                RoomBinder.bindHeadgear(thirdRankUser.avatar, headerBinding.ivRankHeader3)
            }
        }
    }

    /**
     * Returns early when the fragment isn't visible, when the previous dialog is still showing, or
     * when no prize list has loaded.
     */
    fun showSignDialog() {
        if (!isVisible) return
        if (signDialog?.isVisible == true) return
        prizeList?.let {
            // Records today's date as yyyy-MM-dd each time the dialog is built.
            currentDate = JsonUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
            // isSign is false when either loginStatus or its login_status is null.
            val isSign = loginStatus?.let { status ->
                status.login_status ?: false
            } ?: false
            signDialog = SignInFragment().apply {
                arguments = Bundle().apply { 
                    putParcelable("prizeListBean", it)
                    putBoolean("isSign", isSign)
                }
                // The dialog's listener uses code 0 and its destroy callback uses code 1, both
                // handled by HomeActionLambda on this fragment.
                dialogListener = HomeActionLambda(this@HomeFragment, 0)
                destroyCallback = HomeActionLambda(this@HomeFragment, 1)
                showSafely()
            }
        }
    }
    /**
     * Stays empty until showSignDialog first builds a dialog.
     */
    var currentDate = ""

}
