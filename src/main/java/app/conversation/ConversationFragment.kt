/*
 * Hosts the chat conversation tab: it builds its view binding by hand, applies theme images to the
 * header, embeds the IM conversation list fragment once friend data is loaded, and shows the
 * notification and tribe prompts based on per-user preferences. Each resume reloads tribe data,
 * starts both greeting loads on the IO dispatcher and restarts the tribe-view refresh on the
 * lifecycle scope. The conversation listener is added with the IM conversation manager when the
 * list is first set up, or when the view is recreated, and it is removed in onDestroyView. The
 * fragment also registers itself in the app data cache's recentUids and tribeIds for matching
 * lifetimes. runExclusive runs greeting-count work one action at a time through a mutex and a
 * queue.
 */
package app.conversation

import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Priority
import options.ImageOptions as RequestOptions
import com.prilevio.app.App
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService
import com.tencent.qcloud.tuikit.tuiconversation.minimalistui.page.TUIConversationMinimalistFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import analytics.Analytics
import app.chat.ListCallback
import app.ktv.ComponentFactory
import core.AppContext
import app.core.AppServiceLocator
import topic.bus.EventBus
import topic.bus.EventBus2
import app.gift2.GiftTabsProvider
import app.home.CallbackRouter
import app.parcel.CompanionFactory
import androidx.core.app.NotificationManagerCompat
import androidx.core.util.Pools
import app.settings.ThemeCache
import com.prilevio.app.R
import refreshevent.RefreshCallback
import app.tribe.ConversationListener
import app.ui.BindingFragment
import binding.RoomHeaderBinding as ConversationBinding
import util.ApiEnvHolder
import util.Logger2
import util.ResourceUtils
import java.util.ArrayList
import java.util.HashMap

class ConversationFragment : BindingFragment<ConversationBinding>(), ListCallback {

    /**
     * Only ever overwritten on resume, and only when more than 600000 ms (ten minutes) have passed
     * since the stored value. Because it starts at 0, the first resume always sets it.
     */
    var lastResumeTime = 0L
    /**
     * Set to true at the end of setupConversation and never reset, so it survives view
     * destruction. It stops the child fragment from being loaded twice, and initView uses it to
     * re-add the listener on a recreated view.
     */
    var isConversationLoaded = false
    /**
     * Read and written only while syncMutex is held. It is true from the start of an action until
     * the queue has been drained or the action has thrown.
     */
    var isSyncing = false


    /**
     * Built on first access and cast to TUIConversationMinimalistFragment wherever it is used, so
     * the factory must yield that type or the cast throws ClassCastException.
     */
    val conversationFragment by lazy(ComponentFactory(10))
    val tagMap = HashMap<Any?, Any?>()
    val pendingList = ArrayList<Any?>()
    val itemMap = HashMap<Any?, Any?>()
    /**
     * Cast to TribeListItemProvider in initView, so the lazy value must be of that type.
     */
    val listAdapter by lazy(GiftTabsProvider(this, 5))
    /**
     * kotlinx Mutex is not reentrant, so an action run through runExclusive must not call
     * runExclusive on the same fragment, or it would suspend forever waiting for the lock.
     */
    val syncMutex = Mutex()
    /**
     * A first-in-first-out queue of actions that wait their turn. It is drained by whichever
     * runExclusive call currently has isSyncing set.
     */
    val queuedActions = ArrayList<suspend () -> Unit>()


    companion object {
        // Shared by all fragment instances, like the counters below.
        val sDispatchPool = Pools.SynchronizedPool<Any>(10)
        // A static field, so Java code reads it directly. The mGreeting accessors below forward to
        // these same two fields, so both names see one value.
        @JvmField
        var sPendingCount = 0
        @JvmField
        var sLoadCount = 0

        // The names GreetingCountCoroutine and GreetingLoadCoroutine use.
        var mGreetingPendingCount: Int
            get() = sPendingCount
            set(value) { sPendingCount = value }
        var mGreetingLoadCount: Int
            get() = sLoadCount
            set(value) { sLoadCount = value }

        // A static form for callers that hold only the fragment. It suspends on the same instance
        // mutex.
        suspend fun runExclusive(fragment: ConversationFragment, action: GreetingCountCoroutine) = fragment.runExclusive(action)
    }

    /**
     * Takes the lock before checking isSyncing and holds it through the action and the whole
     * drain, so other callers suspend at lock() until everything already queued has run. If the
     * action throws, the loop is skipped, and the leftover queued entries run after the next
     * action that succeeds.
     */
    suspend fun runExclusive(action: GreetingCountCoroutine) {
        syncMutex.lock()
        try {
            // 已有任务在执行时排队
            if (isSyncing) {
                // The caller returns at once, without waiting for the queued action to run or
                // seeing any exception it throws.
                queuedActions.add { action() }
                return
            }

            isSyncing = true
            // If the action throws, isSyncing is cleared before the exception leaves. The mutex is
            // still released by the finally block.
            try {
                action()

                // 依次执行排队中的任务，队列清空后结束
                while (queuedActions.isNotEmpty()) {
                    // Removing index 0 keeps submission order.
                    val next = queuedActions.removeAt(0)
                    next()
                }
            } finally {
                isSyncing = false
            }
        } finally {
            syncMutex.unlock()
        }
    }


    val conversationListener: ConversationListener = ConversationListener(this, 2)
    var tribeViewJob: Job? = null

    /**
     * Calls setupConversation first, which loads the embedded list only once the friend list is
     * ready. getConversationLayout and getConversationList can return null before the child's
     * views exist, and in that case the reload is simply skipped.
     */
    fun onFriendsChanged(list: ArrayList<*>) {
        Logger2.log("onFriendsChanged:${list.size}")
        this.setupConversation()
        val conversationLayout = (conversationFragment as TUIConversationMinimalistFragment).getConversationLayout()
        if (conversationLayout != null) {
            val conversationList = conversationLayout.getConversationList()
            if (conversationList != null) {
                conversationList.loadConversation()
            }
        }
    }


    fun loadGreetingConversations() {
        // Each call starts its own coroutine; earlier ones are not cancelled or merged. The
        // coroutine belongs to the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { GreetingConversationCoroutine(this@ConversationFragment).invoke() }
    }

    fun loadGreetings() {
        lifecycleScope.launch(Dispatchers.IO) { GreetingLoadCoroutine(this@ConversationFragment).invoke() }
    }

    // The names the conversation listener calls them by (app/tribe/ConversationListener.java).
    fun launchFriendSync() = loadGreetings()

    fun launchGroupSync() = loadGreetingConversations()

    /**
     * 刷新Tribe组件视图
     */
    fun refreshTribeView() {
        // When the service, its proxy or the tribe view is null, nothing is cancelled or started.
        // Otherwise the previous job is cancelled first, so only the newest refresh keeps running.
        TUIConversationService.get()?.conversationUIKitEventProxy?.conversationTribeView?.let { tribeView ->
            // 取消之前的作业（如果存在）
            tribeViewJob?.cancel()
            tribeViewJob = lifecycleScope.launch { TribeGroupsCoroutine(tribeView, this@ConversationFragment).invoke() }
        }
    }


    /**
     * The contents of the result list are ignored; any result only triggers a tribe refresh.
     */
    override fun onResult(list: ArrayList<*>) {
        this.refreshTribeView()
    }


    override fun initData() {
        // Paired with the removal in onDestroyView.
        AppServiceLocator.appDataCache().recentUids.add(this)
    }

    override fun initEventBus() {
        // Each registration passes this fragment together with a channel: the default channel plus
        // three named ones. The channel strings must match the ones the senders use.
        EventBus.register(EventBus2.defaultChannel(), this, ButtonClickListener(this, 1))
        EventBus.register(EventBus2.channel("NOTIFY_CONVERSATION_CHANGED"), this, ButtonClickListener(this, 2))
        EventBus.register(EventBus2.channel("RETRY_REFRESH_DATA"), this, ButtonClickListener(this, 3))
        EventBus.register(EventBus2.channel("UPDATE_THEME_CONFIG"), this, ButtonClickListener(this, 4))

    }

    override fun initView() {

        // 应用主字体并统一设置多组控件的点击事件与列表回调
        val typeface = App.typefaceMedium

        binding.tvTitle.typeface = typeface
        binding.ivSearch.setOnClickListener(ActionClickListener(this, 0))
        binding.ivFriend.setOnClickListener(ActionClickListener(this, 1))
        binding.ivTipClose.setOnClickListener(ActionClickListener(this, 2))
        binding.ivTribeClose.setOnClickListener(ActionClickListener(this, 3))
        binding.ivTribe.setOnClickListener(ActionClickListener(this, 4))
        binding.btnTribe.setOnClickListener(ActionClickListener(this, 5))
        binding.lyTribe.setOnClickListener(ActionClickListener(this, 6))

        (listAdapter as TribeListItemProvider).setOnItemClickListener(CallbackRouter(this, 27))
        // 应用主题图标
        this.applyThemeIcons()

        // Paired with the removal in onDestroyView.
        AppServiceLocator.appDataCache().tribeIds.add(this)
        // When the view is recreated after the first setup, onDestroyView has already removed the
        // listener and setupConversation returns early. This is the only place it is re-added.
        if (isConversationLoaded) {
            V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        }


    }

    /**
     * The first setup attempt. If the friend list is not loaded yet, it returns early and
     * onFriendsChanged tries again later.
     */
    override fun lazyInit() {
        this.setupConversation()
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // 移除会话监听与缓存引用
        val application = ResourceUtils.getApp() as App
        // Runs on every view destruction and matches the add in setupConversation or initView.
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)

        AppServiceLocator.appDataCache().recentUids.remove(this)

        AppServiceLocator.appDataCache().tribeIds.remove(this)

    }

    override fun onResume() {
        super.onResume()

        val currentUser = CompanionFactory.getCurrentUser()
        // The key is per user. With no current user, the string template produces a key ending in
        // "null".
        val key = "show_get_notified_" + currentUser?.id

        val showTip = ApiEnvHolder.getPrefs("").prefs.getBoolean(key, true)
        // 0 is View.VISIBLE and 8 is View.GONE. The tip shows only when notifications are disabled
        // and the preference (default true) has not been turned off.
        binding.lyTip.visibility = if (!NotificationManagerCompat.from(ResourceUtils.getApplication()).areNotificationsEnabled() && showTip) 0 else 8

        if (!NotificationManagerCompat.from(ResourceUtils.getApplication()).areNotificationsEnabled()) {
            // The button handler is attached only while notifications are off, which is the only
            // state in which the tip is shown.
            binding.btnNotified.setOnClickListener(ActionClickListener(this, 7))
        }

        val tribeList = AppServiceLocator.appDataCache().getTribeList()
        // 未加入任何tribe时才显示提示
        val flag = if (tribeList.isEmpty()) {
            val currentUser2 = CompanionFactory.getCurrentUser()
            val key2 = "show_tribe_check_" + currentUser2?.id

            ApiEnvHolder.getPrefs("").prefs.getBoolean(key2, true)
        } else {
            false
        }

        if (flag) {
            binding.lyTribe.visibility = 0
            binding.ivTribe.visibility = 4
        } else {
            binding.lyTribe.visibility = 8
            binding.ivTribe.visibility = 0
        }

        if (System.currentTimeMillis() - lastResumeTime > 600000L) {
            lastResumeTime = System.currentTimeMillis()
        }

        // The banner decision above used the list fetched before this reload.
        AppServiceLocator.appDataCache().loadMyTribes()

        // All three loads start without waiting for one another. The tribe refresh cancels any
        // earlier refresh job.
        this.loadGreetings()
        this.refreshTribeView()
        this.loadGreetingConversations()
    }

    override fun onVisible() {
        Analytics.track("View_Tab_IM_Show")


    }

    override fun createBinding(inflater: LayoutInflater): ConversationBinding {
        // Inflated with no parent and not attached; the caller attaches the returned root.
        val root = inflater.inflate(R.layout.conversation_screen, null, false)
        // i is set before each lookup. When a required view is missing, control falls through with
        // i holding that view's ID. For example, if ivSearch is absent, the exception names
        // ivSearch.
        var i = R.id.btnNotified
        val btnNotified = root.findViewById<Button?>(i)
        if (btnNotified != null) {
            i = R.id.btnTribe
            val btnTribe = root.findViewById<Button?>(i)
            if (btnTribe != null) {
                i = R.id.conversationContainer
                val conversationContainer = root.findViewById<FrameLayout?>(i)
                if (conversationContainer != null) {
                    i = R.id.ivFriend
                    val ivFriend = root.findViewById<ImageView?>(i)
                    if (ivFriend != null) {
                        i = R.id.ivSearch
                        val ivSearch = root.findViewById<ImageView?>(i)
                        if (ivSearch != null) {
                            i = R.id.ivTipClose
                            val ivTipClose = root.findViewById<ImageView?>(i)
                            if (ivTipClose != null) {
                                i = R.id.ivTribe
                                val ivTribe = root.findViewById<ImageView?>(i)
                                if (ivTribe != null) {
                                    i = R.id.ivTribeClose
                                    val ivTribeClose = root.findViewById<ImageView?>(i)
                                    if (ivTribeClose != null) {
                                        i = R.id.ivTribeIcon
                                        val ivTribeIcon = root.findViewById<ImageView?>(i)
                                        if (ivTribeIcon != null) {
                                            // The layout's root must be a FrameLayout, or this
                                            // cast throws ClassCastException.
                                            val llRoot = root as FrameLayout
                                            i = R.id.lyTip
                                            val lyTip = root.findViewById<RelativeLayout?>(i)
                                            if (lyTip != null) {
                                                i = R.id.lyTribe
                                                val lyTribe = root.findViewById<RelativeLayout?>(i)
                                                if (lyTribe != null) {
                                                    i = R.id.refreshLayout
                                                    val refreshLayout = root.findViewById<SmartRefreshLayout?>(
                                                        i
                                                    )
                                                    if (refreshLayout != null) {
                                                        i = R.id.sessionListSubtitleText
                                                        val sessionListSubtitleText = root.findViewById<TextView?>(i)
                                                        if (sessionListSubtitleText != null) {
                                                            i = R.id.tvTitle
                                                            val tvTitle = root.findViewById<TextView?>(i)
                                                            if (tvTitle != null) {
                                                                i = R.id.tvTribeDesc
                                                                val tvTribeDesc =
                                                                    root.findViewById<TextView?>(i)

                                                                if (tvTribeDesc != null) {
                                                                    i = R.id.vTopBg
                                                                    val vTopBg = root.findViewById<ImageView?>(i)
                                                                    if (vTopBg != null) {
                                                                        return ConversationBinding(
                                                                            llRoot,
                                                                            btnNotified,
                                                                            btnTribe,
                                                                            ivFriend,
                                                                            ivSearch,
                                                                            ivTipClose,
                                                                            ivTribe,
                                                                            ivTribeClose,
                                                                            ivTribeIcon,
                                                                            llRoot,
                                                                            lyTip,
                                                                            lyTribe,
                                                                            refreshLayout,
                                                                            tvTitle,
                                                                            vTopBg
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its package:type/name form for the message.
        val resName = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resName)
    }

    fun applyThemeIcons() {
        // Each image loads only when the current theme has a cached config and that URL is
        // non-null. Otherwise the view keeps whatever image it already had.
        val ivTopBg = binding.vTopBg
        val currentTheme = ThemeCache.getCurrentTheme()
        val cache = AppServiceLocator.appDataCache()


        val theme = cache.getThemeConfigById(currentTheme.id)
        if (theme != null) {
            val url = theme.top_nav_url
            if (url != null) {
                val imageLoader = AppContext.getImageLoader()
                val view = ivTopBg
                val options = RequestOptions().priority(Priority.HIGH)
                imageLoader.load(url, view, options)
            }
        }

        val currentTheme2 = ThemeCache.getCurrentTheme()
        val cache2 = AppServiceLocator.appDataCache()
        // The theme is looked up again here and drives the tribe, search and create-group icons.
        val theme2 = cache2.getThemeConfigById(currentTheme2.id)
        if (theme2 != null) {
            val tribe = theme2.top_nav_tribe_icon_url
            if (tribe != null) {
                val imageLoader2 = AppContext.getImageLoader()
                val ivTribeView = binding.ivTribe
                val options2 = RequestOptions().priority(Priority.HIGH)
                imageLoader2.load(tribe, ivTribeView, options2)
            }

            val search = theme2.top_nav_search_icon_url
            if (search != null) {
                val imageLoader3 = AppContext.getImageLoader()
                val ivSearchView = binding.ivSearch
                val options3 = RequestOptions().priority(Priority.HIGH)
                imageLoader3.load(search, ivSearchView, options3)
            }

            val group = theme2.top_nav_create_group_icon_url
            if (group != null) {
                val imageLoader4 = AppContext.getImageLoader()
                val ivFriendView = binding.ivFriend
                val options4 = RequestOptions().priority(Priority.HIGH)
                imageLoader4.load(group, ivFriendView, options4)
            }
        }
    }


    fun setupConversation() {
        // The refresh listener is set on every call, including the early-return paths, so
        // pull-to-refresh is live before the list loads.
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener(RefreshCallback(19))


        // 会话Fragment只加载一次，数据未就绪时不加载
        if (isConversationLoaded) return
        // While the friend list is not loaded, nothing is attached. onFriendsChanged calls this
        // method again later.
        if (!AppServiceLocator.appDataCache().friendListLoaded) return

        // Puts the child fragment into conversationContainer.
        loadRootFragment(R.id.conversationContainer, conversationFragment as TUIConversationMinimalistFragment)

        this.loadGreetingConversations()
        this.refreshTribeView()

        // 注册IM会话监听器
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)

        // Set only after all earlier steps succeed. If any of them throws, the next call starts
        // over.
        isConversationLoaded = true
        // Ends any refresh animation that a pull may have started, then turns off load-more.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.setEnableLoadMore(false)
    }


}
