/*
 * Builds a bottom-sheet profile for one user. It first draws cached gift-wall, supporter and tribe
 * data, then refreshes them through network requests whose results come back to ApiCallback
 * objects tagged with a number. Every cache key and request reads userId, which initView fills
 * from the "userId" argument. Results land in the shared fields (user, giftWall, gifts,
 * supportInfo, tribes), and the bind methods and updateGiftList redraw the profile layout from
 * those fields. Each redraw runs inside runCatching, so an exception leaves the layout partly
 * drawn instead of crashing the sheet.
 */
package app.family.ui

import app.level.CopyGamaNumberAction
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.api.BaseApi
import app.ui.BottomDialogFragment
import app.chatroom.ui2.LineCountLayoutListener
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.GiftBean
import com.prilevio.common.net.bean.GiftWallBean
import com.prilevio.common.net.bean.RoomInfoBean
import com.prilevio.common.net.bean.SupportInfoBean
import com.prilevio.common.net.bean.TribeInfoBean
import com.prilevio.common.net.bean.UserBean
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import app.ui.binding.PlayerBinding
import app.ui.binding.UserProfileBinding
import decoration.DividerItemDecorationNew
import app.gift.RoomBinder
import app.gift.VipLevelConfig
import image.ImageLoader
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashSet
import request.RequestLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.api.GiftApi
import app.api.RoomApi
import app.api.UserApi
import app.chat.ChatSession
import app.core.AppServiceLocator
import touch.TouchInterceptListener
import util.JsonUtils
import util.ResourceUtils
import util.ViewCoroutines
import app.family.ui.ProfileClickListener as UserInfoClickListener
import app.family.ui.FamilyPageLoader as ApiCallback
import app.family.ui.BindingSupplier as UserInfoActions

abstract class BaseUserInfoFragment : BottomDialogFragment<PlayerBinding>() {

    /**
     * Stays 0 until initView copies the argument, and 0 is then used as a real id for caches and
     * requests.
     */
    @JvmField
    var userId: Int = 0
    @JvmField
    var user: UserBean? = null
    @JvmField
    var roomInfo: RoomInfoBean? = null
    @JvmField
    var tribes: ArrayList<TribeInfoBean>? = null
    @JvmField
    var supportInfo: SupportInfoBean? = null
    @JvmField
    var memberList: ArrayList<*>? = null
    var hasLoaded: Boolean = false

    // 父类统一维护礼物数据
    @JvmField
    var giftWall: GiftWallBean? = null
    /**
     * Holds the latest gift-wall request so observeRoomList can cancel it before starting another
     * one.
     */
    var giftJob: Job? = null
    /**
     * The LinkedHashSet keeps gifts in the order they were added, from the cache or from fetched
     * pages; whether a repeated gift merges depends on GiftBean's equality.
     */
    @JvmField
    val gifts: LinkedHashSet<GiftBean> = LinkedHashSet()
    /**
     * Holds the latest support-info request so observeGiftState can cancel a request that is still
     * running.
     */
    var supportJob: Job? = null

    // 防止重复请求 VIP 中心数据
    var vipFetched = false

    /**
     * Given to slidingLayout.anchorPoint in initView.
     */
    val panelAnchorRatio = 0.7f // 初始锚点
    /**
     * Applied to slidingLayout at the end of initView, after the anchor point, so ANCHORED opens
     * the sheet at the 0.7 ratio.
     */
    var panelState: SlidingUpPanelLayout.PanelState = SlidingUpPanelLayout.PanelState.ANCHORED

    val adapter: GiftWallAdapterItem by lazy { GiftWallAdapterItem(R.layout.item_gift_wall) }

    // 面板内的资料布局
    val binding2: UserProfileBinding by lazy { binding.content }
    /** The same binding, under the name the Java helpers read (getBinding3()). */
    val binding3: ProfileViews by lazy { ProfileViews(binding2) }

    /**
     * initData resets this to 1 before the first gift-wall request, and observeRoomList sends
     * whatever value it holds.
     */
    @JvmField
    var page = 1

    /**
     * Subclasses override this to supply their own PlayerBinding; createBinding delegates here and
     * ignores container and savedInstanceState.
     */
    open fun inflateBinding(inflater: LayoutInflater): PlayerBinding {
        return PlayerBinding.inflate(inflater)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): PlayerBinding {
        return inflateBinding(inflater)
    }

    /**
     * Cached data is drawn first, so the sheet shows something before any request returns; the
     * network requests are started afterwards.
     */
    override fun initData() {
        val userId = this.userId

        // 读取礼物墙缓存
        val giftWallCache = AppServiceLocator.getInstance().getCachedGiftWall(userId)
        if (giftWallCache != null) {
            this.giftWall = giftWallCache
            val cachedList = giftWallCache.list
            if (cachedList != null) gifts.addAll(cachedList)
            // Only runs on a cache hit, so the grid shows the cached gifts at once.
            updateGiftList()
        }

        // 读取 support info 缓存
        val cacheKey = "SupportInfoData_$userId"
        // A cache entry that fails to parse becomes null through runCatching and is skipped
        // without a redraw.
        AppServiceLocator.getInstance().getCacheStore().getString(cacheKey)?.let {
            runCatching { JsonUtils.fromJson(it, SupportInfoBean::class.java) }.getOrNull()
        }?.let {
            supportInfo = it
            bindSupportInfo()
        }

        // 读取家族缓存
        AppServiceLocator.getInstance().getCachedTribes(userId)?.let {
            @Suppress("UNCHECKED_CAST")
            tribes = it as ArrayList<TribeInfoBean>
            bindTribe()
        }

        // The profile request answers through the callback tagged 6; the results fill user and are
        // drawn by bindUserInfo.
        ChatSession.fetchUserInfo(
            AppServiceLocator.getInstance(),
            userId.toString(),
            2,
            ApiCallback(this@BaseUserInfoFragment, 6), null, null, 0
        )
        page = 1
        // Clearing the set drops the cached gifts from gifts, but the adapter keeps showing them
        // until updateGiftList runs again with fetched data.
        gifts.clear()
        observeRoomList()

        // Kind 8 takes the user's tribes.
        RequestLauncher.bindLifecycle(RoomApi.request(
            RoomApi.getMyFamily(userId),
            ApiCallback(this@BaseUserInfoFragment, 8)
        ), this)

        // The room query sends method "my_room" with other_id set to the viewed user and type 0,
        // wrapped by BaseApi.wrapApiData, to "/room/roomservice". Its result goes to the callback
        // tagged 7.
        val rankParams = BaseApi.wrapApiData(
            hashMapOf<String, Any?>(
                "method" to "my_room",
                "other_id" to userId,
                "type" to 0
            )
        )

        RequestLauncher.bindLifecycle(RoomApi.request(
            (RoomApi.createApi() as app.api2.RoomApi).fetchMyRooms(rankParams, "/room/roomservice"),
            ApiCallback(this@BaseUserInfoFragment, 7)
        ), this)
        // Requests the supporter data last; it returns through the callback tagged 0.
        observeGiftState()
    }

    override fun initView() {
        // Bundle.getInt gives 0 when the key is absent, so only a missing arguments Bundle keeps
        // the earlier userId.
        val userId = arguments?.getInt("userId")
        if (userId != null) {
            this.userId = userId
        }

        binding2.tvName.typeface = App.primaryTypeface
        binding2.tvCountry.typeface = App.secondaryTypeface

        binding2.scrollView.setOnTouchListener(TouchInterceptListener(2))
        binding.root.setOnClickListener(UserInfoClickListener(this, 7))
        binding.vMain.setOnClickListener(UserInfoClickListener(this, 8))

        // 仅 debug 包可点击 ID
        val packageName = ResourceUtils.getApp().packageName
        // The ID tap handler tagged 9 is attached only when the application carries
        // FLAG_DEBUGGABLE. A failed package lookup counts as not debuggable.
        if (!ResourceUtils.isBlank(packageName)) {
            val debuggable = try {
                val applicationInfo = ResourceUtils.getApp().packageManager.getApplicationInfo(packageName, 0)
                (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                false
            }
            if (debuggable) {
                binding.content.tvId.setOnClickListener(UserInfoClickListener(this, 9))
            }
        }

        binding.slidingLayout.addPanelSlideListener(PanelStateListener(this))

        // Six columns per row; updateGiftList shows vGiftClick while fewer than six gifts are
        // listed, which is less than one full row.
        binding2.rvGift.layoutManager = GridLayoutManager(context, 6)
        binding2.rvGift.adapter = adapter
        binding2.rvGift.addItemDecoration(DividerItemDecorationNew(ResourceUtils.dp2px(4f), true))
        binding2.rvGift.setHasFixedSize(true)
        // GiftItemClickListener gets this fragment, so taps on grid items are handled outside the
        // adapter.
        adapter.setOnItemClickListener(GiftItemClickListener(this))

        binding2.vGiftClick.setOnClickListener(UserInfoClickListener(this, 10))
        binding2.ivHeader.setOnClickListener(UserInfoClickListener(this, 11))
        ViewCoroutines.onClick(binding3.tvId, CopyGamaNumberAction(this, null, 5))
        binding2.lySendGift.setOnClickListener(UserInfoClickListener(this, 12))
        binding2.lySendMsg.setOnClickListener(UserInfoClickListener(this, 13))
        binding2.lyTribeTop.setOnClickListener(UserInfoClickListener(this, 14))
        // Each scroll change runs the overlay fade on the main thread.
        @Suppress("UNCHECKED_CAST")
        val fade = FadeAnimationCoroutine(this, null) as suspend CoroutineScope.(View?, Int, Int, Int, Int) -> Unit
        binding3.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            lifecycleScope.launch(Dispatchers.Main) { fade(v, scrollX, scrollY, oldScrollX, oldScrollY) }
        }
        binding2.lySupporterInner.setOnClickListener(UserInfoClickListener(this, 15))
        binding2.lyRoomInner.setOnClickListener(UserInfoClickListener(this, 5))
        binding2.lyBulletin.setOnClickListener(UserInfoClickListener(this, 6))

        // The anchor is set before the state, so the ANCHORED position already uses this ratio.
        binding.slidingLayout.anchorPoint = this.panelAnchorRatio
        binding.slidingLayout.panelState = this.panelState
    }

    /**
     * Errors are swallowed with no log. The supporter row is hidden and the empty tip is shown
     * when support_list is null or empty.
     */
    fun bindSupportInfo() {
        runCatching {
            binding3.tvGiftGolds.text = JsonUtils.formatNumber(supportInfo?.gift_golds)
            binding2.tvGiftGolds.textDirection = if (LocaleUtils.isRtl()) {
                View.TEXT_DIRECTION_RTL
            } else {
                View.TEXT_DIRECTION_LTR
            }
            binding2.tvGiftNumber.text = supportInfo?.gift_number.toString()
            binding2.tvSendNumber.text = supportInfo?.send_number.toString()
            if (supportInfo?.support_list
                    .isNullOrEmpty()
            ) {
                binding2.lyNoGiftTip1.visibility = View.VISIBLE
                binding2.lyRank.visibility = View.GONE
                binding2.ivSupporterMore.visibility = View.GONE
            } else {
                binding2.lyNoGiftTip1.visibility = View.GONE
                binding2.lyRank.visibility = View.VISIBLE
                binding2.ivSupporterMore.visibility = View.VISIBLE
            }
            bindTopRanks()
        }
    }

    /**
     * Hides all three rank slots first, so a shorter list never leaves stale entries behind.
     * Indexes above 2 are ignored. For example, a list of two supporters shows rank 1 and rank 2
     * and leaves rank 3 hidden.
     */
    fun bindTopRanks() {
        runCatching {
            binding2.lyRank1.visibility = View.GONE
            binding2.lyRank2.visibility = View.GONE
            binding2.lyRank3.visibility = View.GONE
            supportInfo?.support_list?.forEachIndexed { index, item ->
                when (index) {
                    0 -> {
                        binding2.lyRank1.visibility = View.VISIBLE
                        RoomBinder.loadImage(item.avatar, binding2.ivRank1)
                        binding2.tvRank1Name.text = item.nickname

                    }

                    1 -> {
                        binding2.lyRank2.visibility = View.VISIBLE
                        RoomBinder.loadImage(item.avatar, binding2.ivRank2)
                        binding2.tvRank2Name.text = item.nickname
                    }

                    2 -> {
                        binding2.lyRank3.visibility = View.VISIBLE
                        RoomBinder.loadImage(item.avatar, binding2.ivRank3)
                        binding2.tvRank3Name.text = item.nickname
                    }
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Picks the first tribe marked isMajor and otherwise the first tribe in the list. For [A, B]
     * where only B is major, B is shown. Only that one tribe is passed to bindTribeList, and the
     * family block is hidden when tribes is null or empty.
     */
    fun bindTribe() {
        runCatching {
            val tribeInfoBean =
                tribes?.firstOrNull { it.isMajor } ?: tribes?.firstOrNull()
            binding2.lyFamily.visibility = if (tribes.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (tribeInfoBean != null) {
                RoomBinder.bindTribeList(
                    binding2.lyTribe, arrayListOf(tribeInfoBean),
                    UserInfoActions(this, 1)
                )

                binding2.lyTribeTop.visibility = View.VISIBLE
                binding2.tvTribeTopName.text = tribeInfoBean.family_name
                // The background resource is chosen by layout direction, one drawable for RTL and
                // another for LTR.
                binding2.tvTribeTopName.setBackgroundResource(
                    if (LocaleUtils.isRtl()) {
                        2131231404
                    } else {
                        2131231403
                    }
                )
                ImageLoader.instance.loadImage(
                    tribeInfoBean.family_avatar,
                    binding2.ivTribeTopLogo
                )

            }
        }
    }

    fun bindUserInfo() {
        runCatching {
            RoomBinder.bindUserBase(
                user?.nickname,
                user?.gama_number,
                user?.country_name,
                user?.country_url,
                user?.sex, binding2.tvName,
                binding2.tvId, binding2.tvCountry,
                binding2.ivCountry, binding2.ivGender, binding2.lyAge
            )

            // birth is treated as a year, and the age is the current calendar year minus birth.
            // When birth equals the current year, the difference is 0 and is shown as 1. A birth
            // of 0 or 1 selects the string resource, but tvAge is then hidden.
            val age = if ((user?.birth ?: 0) > 1) {
                val i = Calendar.getInstance().get(Calendar.YEAR)

                val j = i - user?.birth!!
                "${if (j == 0) 1 else j}"
            } else {
                ResourceUtils.getString(2131887639, null)
            }
            binding2.tvAge.text = age
            binding2.tvAge.visibility =
                if (((user?.birth ?: 0) > 1)) View.VISIBLE else View.GONE
            // The age block follows tvAge's visibility, so it disappears along with the age.
            binding2.lyAge.visibility =
                if (binding2.tvAge.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            binding2.lyCountry.visibility =
                if (user?.country_name.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding2.tvIntroduction.text = user?.signature
            binding2.lySignature.visibility =
                if (user?.signature.isNullOrEmpty()) View.GONE else View.VISIBLE
            RoomBinder.bindVipLevel(
                user?.vip_level, binding2.ivLevelBg1, binding2.ivLevelBg2, binding2.tvName,
                binding2.tvId
            )

            RoomBinder.bindMedals(
                requireContext(), user, binding2.lyMedal,
                ResourceUtils.dp2px(40f), ResourceUtils.dp2px(40f), ResourceUtils.dp2px(20f), null
            )

            binding2.lyMedalRoot.visibility = if (user?.medals().isNullOrEmpty()) View.GONE else View.VISIBLE
            // Passes a reduced UserBean carrying only the id (0 when absent), nickname, medals and
            // VIP level to the medal list.
            RoomBinder.bindMedalList(
                UserBean(
                    user_id = user?.userId() ?: 0,
                    nickname = user?.nickname,
                    medal_list = user?.medal_list,
                    vip_level = user?.vip_level ?: 0,
                ), binding2.rvMedal2
            )

            binding2.lyMedalRoot2.visibility = if (user?.medals().isNullOrEmpty()) View.GONE else View.VISIBLE

            binding2.ivHeader.loadHeadgear(user?.headgear, user?.avatar, VipLevelConfig.canShowAnimForUser(user))

            // Levels manage
            if (user?.isLevelSignOk == true) {
                RoomBinder.bindLevelIcons(
                    user?.userId() ?: 0,
                    user?.active_value,
                    user?.wealth_value,
                    user?.charm_value,
                    binding2.ivActiveLv,
                    binding2.ivWealthLv,
                    binding2.ivCharmLv
                )
            }

            // vipFetched ensures the VIP-center fetch starts at most once per fragment, however
            // often bindUserInfo runs. It only starts once a non-empty vip_user_center_url
            // arrives.
            if (!vipFetched && user?.vip_user_center_url.isNullOrEmpty() == false) {
                vipFetched = true
                lifecycleScope.launch { vipCenterCoroutine(this@BaseUserInfoFragment) }
            }

            // A new global-layout listener is added on every call to bindUserInfo.
            val introductionView = binding2.tvIntroduction
            introductionView.viewTreeObserver.addOnGlobalLayoutListener(
                LineCountLayoutListener(this, introductionView, 2)
            )
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Reveals the send-gift button that hideAdminActions hides.
     */
    fun showGiftPush() {
        binding2.lySendGift.visibility = View.VISIBLE
    }

    fun showSlMessage() {
        binding2.lySendMsg.visibility = View.VISIBLE
    }

    /** The same as showGiftPush / showSlMessage, under the names the group member sheet calls. */
    fun showSendGift() = showGiftPush()

    fun showSendMsg() = showSlMessage()

    /** The names the level page's user picker uses: [callback] runs when the panel goes (destroyCallback), display() shows it. */
    var callback: (() -> Any?)?
        get() = destroyCallback
        set(value) { destroyCallback = value?.let { f -> { f(); Unit } } }

    fun display() = showSafely()

    /**
     * Cancels any earlier gift-wall request, then asks for page `page` of userId's wall. The
     * answer goes to the callback tagged 5, and the job is tied to this fragment's lifecycle.
     */
    fun observeRoomList() {
        giftJob?.cancel()
        val giftInfoParams = GiftApi.instance.getGiftWall(page, userId)
        val job = RoomApi.request(
            giftInfoParams,
            ApiCallback(this@BaseUserInfoFragment, 5)
        )
        RequestLauncher.bindLifecycle(job, this)
        giftJob = job
    }

    /**
     * Only gifts with a positive gift_number are listed; counts 3, 0 and 1 give two tiles. The
     * title appends giftWall's total_number, or 0 when there is no wall, in parentheses. The
     * tvSendGift listener is replaced on every call.
     */
    fun updateGiftList() {
        runCatching {
            adapter.setList(gifts.filter { it.gift_number > 0 })
            binding2.lyNoGiftTip.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            binding2.rvGift.visibility = if (adapter.data.isNotEmpty()) View.VISIBLE else View.GONE

            binding2.tvSendGift.setOnClickListener(UserInfoClickListener(this, 4))

            binding2.vGiftClick.visibility = if (adapter.data.size < 6) View.VISIBLE else View.GONE
            binding2.tvGiftWallTitle.text = ResourceUtils.getString(
                2131886954, null
            ) + "(${giftWall?.total_number ?: 0})"


        }
    }

    /**
     * Cancels any pending support request before asking again for userId's supporter data.
     */
    fun observeGiftState() {
        supportJob?.cancel()
        val giftStateParams = UserApi.getSupportInfo(userId)
        val job = RoomApi.request(
            giftStateParams,
            ApiCallback(this@BaseUserInfoFragment, 0)
        )
        RequestLauncher.bindLifecycle(job, this)
        supportJob = job
    }

    /**
     * 隐藏管理员专属按钮
     */
    fun hideAdminActions() {
        // Also hides the send-gift and send-message buttons, undoing showGiftPush and
        // showSlMessage.
        binding2.lyCancelAdmin.visibility = View.GONE
        binding2.lySetHost.visibility = View.GONE
        binding2.lyInviteMic.visibility = View.GONE
        binding2.lyKickOut.visibility = View.GONE
        binding2.lyDownMic.visibility = View.GONE
        binding2.lyUnbanMic.visibility = View.GONE
        binding2.lyBanMic.visibility = View.GONE
        binding2.lySendGift.visibility = View.GONE
        binding2.lySendMsg.visibility = View.GONE
    }

    /**
     * 有管理按钮可见时更换公共区背景
     */
    fun updateAdminBackground() {
        // One visible child in the admin area is enough to switch the common area's background. If
        // no child is visible, the current background is left unchanged and is never reset.
        val adminLayout = binding.content.lyAdmin
        for (child in adminLayout.children) {
            if (child.visibility == View.VISIBLE) {
                binding.content.lyCommon.setBackgroundResource(2131231400)
                break
            }
        }
    }

}

// Names this screen calls, on the classes that have them under other names.
private object LocaleUtils {
    /**
     * Delegates the layout-direction check to JsonUtils.isRtl.
     */
    fun isRtl(): Boolean = JsonUtils.isRtl()
}

// The profile's name and country fonts: the app's medium and regular faces.
private val App.Companion.primaryTypeface get() = App.typefaceMedium

/**
 * Maps the name used above to App.typefaceRegular.
 */
private val App.Companion.secondaryTypeface get() = App.typefaceRegular

// The tribe row list is a LinearLayout extension inside RoomBinder.
private fun RoomBinder.bindTribeList(container: android.widget.LinearLayout, items: ArrayList<TribeInfoBean>, listener: UserInfoActions) =
    with(RoomBinder) { container.bindTribeList(items, listener) }

/**
 * Exposes UserBean's isLevelSignOk() as a property so bindUserInfo can read it as
 * user?.isLevelSignOk.
 */
private val UserBean.isLevelSignOk: Boolean get() = isLevelSignOk()
