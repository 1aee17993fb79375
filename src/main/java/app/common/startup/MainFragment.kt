/*
 * Hosts the main screen, which has four child tab fragments in one container, a four-item bottom
 * bar, a no-network banner and theme-driven tab icons. initView either creates the four tabs and
 * loads them as root fragments, or, when a RoomListFragment child already exists, looks the
 * existing children up again; either way the fragments map keyed 0 to 3 holds them. Bus events,
 * tab selection, retry clicks and request results go to small callback objects that receive this
 * fragment, often with a numeric code. onResume reruns refreshData and checks any room or family
 * share held on SplashActivity, and onDestroyView calls onDestroy on the lazily created
 * BillingManager.
 */
package app.common.startup

import android.os.Bundle
import app.settings.ThemeCache
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.prilevio.app.R
import com.prilevio.app.ui.SplashActivity
import com.weikaiyun.fragmentation.ISupportFragment as f_2
import anim.player.BillingManager
import app.api.RoomApi
import app.api.UserApi
import app.cache.HomeFragment
import app.chat.ChatSession
import app.common.base.ViewProvider
import app.conversation.ConversationFragment
import app.core.AppServiceLocator
import app.gift.DiscoverTabIconLoader
import app.gift.HomeTabIconLoader
import app.gift.MessageTabIconLoader
import app.gift.MineTabIconLoader
import app.home.DiscoverTabFragment
import app.home.RoomListFragment
import app.level.ActionDispatcher2
import app.level.MineFragment
import app.ui.BindingFragment
import app.ui.binding.OrderBinding
import widget.BottomBarBadge
import billing.PurchaseRecord
import topic.bus.EventBus
import topic.bus.EventBus2
import events.EventMessage
import core.AppContext
import image.ImageLoader
import util.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import request.RequestLauncher
import coroutines.CoroutineLauncher
import theme.ColorDefaults
import util.Logger2
import util.ResourceUtils

class MainFragment : BindingFragment<OrderBinding>() {
    /**
     * Tab shown first; initView reads it from the "index" argument.
     */
    private var tabIndex = 0
    /**
     * Child fragment per tab position: 0 home, 1 discover, 2 conversation, 3 mine. Values are
     * nullable because, on the lookup path, findChildFragment may return null for any of them.
     */
    val fragments = HashMap<Int, f_2?>()
    /**
     * The lazy delegate creates one instance per fragment object, and getBillingHelper returns
     * that same instance.
     */
    val viewModel by lazy { BillingManager() }
    /** [viewModel] under the name OrderPaymentCallback reaches the billing client by. */
    fun getBillingHelper() = viewModel


    override fun initData() {

    }

    /**
     * Each bus key is paired with its own ViewStateCallback code, 2 through 5, and refreshData
     * uses 6 with the same callback type, so a new key needs an unused code.
     */
    override fun initEventBus() {
        //注册消息
        EventBus.observe(
            EventBus2.key("SHOW_NO_NETWORK_TIP"),
            this,
            ViewStateCallback(this, 2)
        )
        EventBus.observe(EventBus2.key("MAIN_TAB_INDEX"), this,
            ViewStateCallback(this, 3)
        )
        EventBus.observe(EventBus2.key("UPDATE_UNREAD_COUNT"), this, ViewStateCallback(this, 4))
        EventBus.observe(EventBus2.key("UPDATE_THEME_CONFIG"), this, ViewStateCallback(this, 5))

    }

    override fun initView() {
        // Bundle.getInt gives 0 for a missing key and the elvis covers missing arguments, so the
        // first tab is the default.
        tabIndex = arguments?.getInt("index") ?: 0
        // A found RoomListFragment child is taken as the sign that the tabs were already added, so
        // they are looked up instead of being added a second time.
        var homeFragment = findChildFragment(RoomListFragment::class.java)
        if (homeFragment == null) {
            fragments[0] = HomeFragment()
            val discoverTabFragment = DiscoverTabFragment()
            discoverTabFragment.arguments = Bundle()
            fragments[1] = discoverTabFragment
            fragments[2] = ConversationFragment()
            fragments[3] = MineFragment().apply {
                arguments = Bundle()
            }
            // Adds all four tabs to fl_main_container in one call and shows the one at tabIndex.
            // The casts hold because all four entries were just filled with new fragments.
            loadMultipleRootFragment(
                R.id.fl_main_container, tabIndex,
                fragments[0] as f_2,
                fragments[1] as f_2,
                fragments[2] as f_2,
                fragments[3] as f_2
            )
        } else {
            //恢复Fragment模块
            fragments[0] = homeFragment
            // On this path any entry can end up null if that child fragment is not found.
            fragments[1] = findChildFragment(DiscoverTabFragment::class.java)
            fragments[2] = findChildFragment(ConversationFragment::class.java)
            fragments[3] = findChildFragment(MineFragment::class.java)
        }
        // Items are added in tab order 0 to 3, each with the normal and selected colours resolved
        // from that tab's own theme attributes. This keeps bar positions aligned with the
        // fragments keys.
        binding.bottomBar
            .addItem(
                BottomBarBadge(
                    requireContext(),
                    ColorDefaults.resolveThemeColor(requireContext(),com.prilevio.common.R.attr.colorTabNormal1),
                    ColorDefaults.resolveThemeColor(requireContext(),com.prilevio.common.R.attr.colorTabSelect1)
                )
            )
            .addItem(
                BottomBarBadge(
                    requireContext(),
                    ColorDefaults.resolveThemeColor(requireContext(),com.prilevio.common.R.attr.colorTabNormal2),
                    ColorDefaults.resolveThemeColor(requireContext(),com.prilevio.common.R.attr.colorTabSelect2)
                )
            )
            .addItem(
                BottomBarBadge(
                    context,
                    ColorDefaults.resolveThemeColor(requireContext(),com.prilevio.common.R.attr.colorTabNormal3),
                    ColorDefaults.resolveThemeColor(requireContext(),com.prilevio.common.R.attr.colorTabSelect3)
                )
            )
            .addItem(
                BottomBarBadge(
                    requireContext(),
                    ColorDefaults.resolveThemeColor(requireContext(),com.prilevio.common.R.attr.colorTabNormal4),
                    ColorDefaults.resolveThemeColor(requireContext(),com.prilevio.common.R.attr.colorTabSelect4)
                )
            )
            .setTabSelectListener(TabSelectListener(this))
        // Uses the same tabIndex passed to loadMultipleRootFragment, which keeps the bar and the
        // container in step.
        binding.bottomBar.observePosition(tabIndex)

        // Tapping the banner itself runs the slide-out in hideNoNetworkTip, while the retry button
        // goes to RetryClickListener with code 1.
        binding.lyNoNetworkTip.setOnClickListener { hideNoNetworkTip() }
        binding.tvRetry.setOnClickListener(RetryClickListener(this, 1))
        // Applies theme icons as soon as the view is built; refresh runs the same method again
        // later.
        loadThemeConfig()
    }


    override fun isUseDefaultTitleBar(): Boolean {
        return false
    }

    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        return OrderBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // viewModel is lazy, so this line also creates the manager if nothing touched it before.
        viewModel.onDestroy()

    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, resultCode, data)
    }

    /**
     * Creates a server order for the purchase's first product id and passes the response to
     * OrderPaymentCallback with code 0. first() throws NoSuchElementException on an empty
     * productIds, so callers must pass at least one product.
     */
    fun loadFirstItem(purchase: PurchaseRecord) {
        RequestLauncher.launch( RoomApi.executeAsync(UserApi.createOrder(purchase.productIds.first()),
            OrderPaymentCallback(purchase, this, 0)), this)
    }

    /** ViewStateCallback's names for loadFirstItem and loadThemeConfig. */
    fun handlePurchase(purchase: PurchaseRecord) = loadFirstItem(purchase)

    fun refresh() = loadThemeConfig()

    /**
     * Returns early when isReady() is true. Otherwise it queries the VIP product with
     * ActionDispatcher2 code 23, EventMessage 26 and ViewStateCallback code 6. It runs on every
     * onResume, and HomeDelayRefresh1s and HomeDelayRefresh2s also call it after their delays.
     */
    fun refreshData() {
        if (viewModel.billingClient.isReady()) return
        viewModel.queryVipProduct(ActionDispatcher2(this, 23), EventMessage(26), ViewStateCallback(this, 6))

    }

    override fun onResume() {
        super.onResume()
        refreshData()
        //如果有分享的房间和家族
        val shareRoom = SplashActivity.shareRoomBean
        if (shareRoom != null) {
            Logger2.log("expire_date:" + shareRoom.expire_date)
            val currentTime = System.currentTimeMillis()
            Logger2.log("nowDate:$currentTime")
            // An expire_date of 0 skips the expiry check. Otherwise a timestamp at or before now
            // clears the share and shows a toast. For example, expire_date 1000 with now 2000
            // gives the toast, while 0 always fetches room info. Only this expired branch clears
            // shareRoomBean here.
            if (shareRoom.expire_date != 0L && shareRoom.expire_date <= currentTime) {
                SplashActivity.shareRoomBean = null
                JsonUtils.showToast(ResourceUtils.getString(R.string.share_pinvalid))
            } else {
                RoomApi.executeAsync(
                    RoomApi.getRoomInfo(shareRoom.room_id),
                    RoomShareCallback(shareRoom)
                )
            }
        }

        // shareTribeBean is not cleared in this method, so the family info is requested on every
        // resume while it stays set.
        val tribeBean = SplashActivity.shareTribeBean
        if (tribeBean != null) {
            RequestLauncher.launch( RoomApi.executeAsync(RoomApi.getFamilyInfo(tribeBean.family_id), TribeShareCallback(tribeBean)), this)
        }

    }

    /**
     * Needs a created view, because requireContext and viewLifecycleOwner throw otherwise. If no
     * config is cached for the current theme id, it returns and leaves the icons and bar
     * background unchanged.
     */
    fun loadThemeConfig() {
        val context = requireContext()
        val lifecycleOwner = viewLifecycleOwner
        val binding = binding

        val themeConfig = ThemeCache.getCurrentTheme()

        val currentGroupId = ChatSession.currentGroupId
        val themeCfg = AppServiceLocator.appDataCache().findThemeConfig(themeConfig.id)

        if (themeCfg == null) {
            return
        }

        // Each tab icon loads in its own IO coroutine in the view lifecycle scope, so loads still
        // running when the view is destroyed are cancelled with that scope.
        CoroutineLauncher.launch(0, Dispatchers.IO, HomeTabIconLoader(context, themeCfg, binding, null), lifecycleOwner.lifecycleScope)

        CoroutineLauncher.launch(0, Dispatchers.IO, DiscoverTabIconLoader(context, themeCfg, binding, null), lifecycleOwner.lifecycleScope)

        CoroutineLauncher.launch(0, Dispatchers.IO, MessageTabIconLoader(context, themeCfg, binding, null), lifecycleOwner.lifecycleScope)

        CoroutineLauncher.launch(0, Dispatchers.IO, MineTabIconLoader(context, themeCfg, binding, null), lifecycleOwner.lifecycleScope)

        // The bar background from tabbar_url is requested here directly, not inside one of the
        // coroutines above.
        ImageLoader.load(AppContext.getImageLoader(),themeCfg.tabbar_url,binding.ivBottomBg)

    }

    /**
     * Slides the banner down over 300 ms; NetworkTipAnimatorCallback with code 1 is the end hook
     * of the animation.
     */
    fun hideNoNetworkTip() {
        YoYo.with(Techniques.SlideOutDown)
            .duration(300)
            .onEnd(NetworkTipAnimatorCallback(this, 1)).playOn(binding.lyNoNetworkTip)
    }
}
