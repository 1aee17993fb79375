/*
 * Shows the signed-in user's profile tab: createBinding looks up every required view, initView
 * wires typefaces and click listeners, and loadUserInfo copies the login user from
 * CompanionFactory into the views. The gift wall is fetched page by page from GiftApi into the
 * gifts set, and refreshGiftWall shows only entries with a positive count. Bus events, onResume
 * and lazyInit re-run loadUserInfo, and theme changes re-run loadTopBanner. onVisible may play a
 * VIP animation via MainActivity when a per-user stored timestamp differs from today. initView
 * registers the fragment in AppServiceLocator's tribeIds, and onDestroyView removes it, so the two
 * must stay paired.
 */
package app.level

import com.prilevio.app.R

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.ellazo.ApiClient
import app.api.GiftApi
import app.ui.BindingFragment
import app.chat.ListCallback
import util.JsonUtils
import app.chat.LoginManager as StateRefresher
import app.core.AppServiceLocator
import app.family.ui.OwnProfileFragment
import app.gift.RoomBinder
import app.gift.VipLevelConfig
import app.gift.adapter.GiftAdapter
import options.ImageOptions as ImageRequestOptions
import request.RequestLauncher
import app.parcel.CompanionFactory
import core.AppContext
import util.ViewFinder
import app.theme.ThemeAttrs
import analytics.Analytics
import app.ui.binding.ProfileScreenBinding
import util.ResourceUtils
import com.bumptech.glide.Priority
import com.prilevio.app.App
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.widget.UserHeaderView
import com.prilevio.common.im.cmd.RoomGiftCmd
import com.prilevio.common.net.bean.CpInfoBean
import com.prilevio.common.net.bean.GiftBean
import com.prilevio.common.net.bean.GiftWallBean
import com.prilevio.common.net.bean.HeadgearBean
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.ThemeConfig
import com.prilevio.common.net.bean.UserBean
import com.google.android.material.imageview.ShapeableImageView
import com.yzion.widgetlib.StatusBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import topic.bus.EventBus as BusChannels
import topic.bus.EventBus as BusObserver
import java.util.Calendar
import util.ViewCoroutines
import app.level.ProfileClickListener as LoginManager
import app.level.GiftWallListener as RequestListener
import app.level.ActionClickListener2 as CpClickListener
import app.settings.ThemeCache
import app.level.SettingsClickListener as MenuClickListener

/**
 * Implements ListCallback only with an empty onResult, so lists delivered through that callback
 * are ignored by this screen.
 */
class MineFragment : BindingFragment<ProfileScreenBinding>(),
    ListCallback {

    /**
     * Snapshot of the login user taken at the start of each loadUserInfo call; onVisible reads it,
     * so before the first load it is null and the animation check is skipped.
     */
    @JvmField
    var user: LoginUserBean? = null
    @JvmField
    var profileDialog: OwnProfileFragment? = null
    @JvmField
    var lastUpdateTime: Long = 0
    /**
     * First row of the most recent first-page response, or null when that page had no rows;
     * refreshGiftWall takes the shown total from it.
     */
    @JvmField
    var giftWall: GiftWallBean? = null

    /**
     * Accumulates gifts across pages in arrival order; being a set, an item equal to one already
     * held is not added twice.
     */
    @JvmField
    val gifts = LinkedHashSet<GiftBean>()
    val giftAdapter: GiftAdapter by lazy { GiftAdapter() }

    /**
     * Page number for the next loadGiftWall request; it starts at 1 and moves forward only after a
     * response shows more items remain.
     */
    @JvmField
    var pageNum = 1

    /**
     * Requests one page of the user's gift wall and merges it into gifts, so repeated calls walk
     * through the pages in order.
     */
    fun loadGiftWall() {
        val requester = GiftApi.instance
        val api = GiftApi.instance
        val page = pageNum
        // Without a login user the request is sent with user id 0.
        val myUserId = CompanionFactory.getLoginUser()?.id ?: 0
        RequestLauncher.launch(requester.executeAsync(api.getGiftWall(page, myUserId), onData<GiftWallBean> { data ->
            val rows = data?.rows
            // On the first page the set is cleared and giftWall replaced, so reloading from page 1
            // drops stale gifts instead of appending to them.
            if (pageNum == 1) {
                gifts.clear()
                giftWall = if (rows.isNullOrEmpty()) null else rows[0]
                if (!rows.isNullOrEmpty()) {
                    rows[0]!!.gifts?.let { gifts.addAll(it) }
                }
            } else if (!rows.isNullOrEmpty()) {
                rows[0]!!.gifts?.let { gifts.addAll(it) }
            }
            // Runs after every response, including empty ones, so the empty-state tip is shown
            // when nothing came back.
            refreshGiftWall()
            val current = if (rows.isNullOrEmpty()) null else rows[0]
            // Advances only while items remain: page_num 1, page_size 20, total_number 45 gives 20
            // < 45, so pageNum becomes 2; at page 3, 60 < 45 is false and pageNum stays put, so a
            // further call re-fetches page 3.
            if (current != null && current.page_num * current.page_size < current.total_number) {
                pageNum++
            }
        }), this)
    }

    override fun onResult(list: ArrayList<*>) {}

    override fun initData() {}

    /**
     * User-info and theme events re-bind only their part of the screen, without reloading the gift
     * wall.
     */
    override fun initEventBus() {
        BusObserver.observe(
            BusChannels.get("UPDATE_USER_INFO_FROM_CACHE"),
            this
        ) {
            loadUserInfo()
        }
        BusObserver.observe(
            BusChannels.get("UPDATE_THEME_CONFIG"),
            this
        ) {
            loadTopBanner()
        }
    }

    /**
     * Runs on the binding from createBinding, so every view used here is known to exist; it ends
     * by loading the banner for the current theme.
     */
    override fun initView() {
        binding.tvName.typeface = App.boldTypeface
        binding.tvGiftCount.typeface = App.boldTypeface
        binding.tvCountry.typeface = App.regularTypeface
        binding.tvVersion.text =
            "V." + ResourceUtils.getVersionName() + "(" + ResourceUtils.getVersionCode() + ")"

        // Each tappable view gets its own listener holding this fragment and an integer, and the
        // integer is the only thing that differs between those listeners.
        binding.lyDiamond.setOnClickListener(LoginManager(this, 8))
        binding.lyCoins.setOnClickListener(LoginManager(this, 9))

        // Starts hidden; refreshGiftWall makes it visible only once there are gifts to show.
        binding.rvGift.visibility = View.GONE
        binding.rvGift.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvGift.adapter = giftAdapter

        // The same listener class also serves as the scroll listener set on scrollView below.
        giftAdapter.setOnItemClickListener(RequestListener(this))

        binding.tvGiftEnter.setOnClickListener(LoginManager(this, 10))
        binding.vGiftClick.setOnClickListener(LoginManager(this, 11))
        binding.tvEdit.setOnClickListener(LoginManager(this, 12))
        binding.tvFeedback.setOnClickListener(MenuClickListener(1))
        binding.tvWallet.setOnClickListener(LoginManager(this, 13))
        binding.tvSetting.setOnClickListener(LoginManager(this, 14))
        binding.tvBackpack.setOnClickListener(LoginManager(this, 15))
        binding.tvRelationship.setOnClickListener(LoginManager(this, 0))
        binding.tvStore.setOnClickListener(LoginManager(this, 1))
        binding.tvMyProfile.setOnClickListener(LoginManager(this, 2))
        binding.lyMedalRoot.setOnClickListener(MenuClickListener(0))
        binding.tvNobility.setOnClickListener(LoginManager(this, 3))

        binding.scrollView.setOnScrollChangeListener(RequestListener(this))

        binding.ivHeader.setOnClickListener(LoginManager(this, 4))

        ViewCoroutines.onClick(binding.tvId, CopyGamaNumberAction(this, null, 0))

        // The id gets an extra click action only in debuggable builds
        val packageName = ResourceUtils.getAppContext().packageName
        // Skips the package lookup when the name is blank; a NameNotFoundException is printed and
        // counts as not debuggable.
        if (!ResourceUtils.isSpace(packageName)) {
            val debuggable = try {
                (ResourceUtils.getAppContext().packageManager
                    .getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                false
            }
            if (debuggable) {
                binding.tvId.setOnClickListener(LoginManager(this, 5))
            }
        }

        binding.ivEditHeader.setOnClickListener(LoginManager(this, 6))

        // The placeholder argument stands in until refreshGiftWall formats the same string with
        // the real total or 0.
        val giftCountText = ResourceUtils.getString(2131886949, "--")
        binding.tvGiftCount.text = giftCountText

        binding.ivAnimThumb.setOnClickListener(LoginManager(this, 7))

        // Registers this fragment with the shared locator; onDestroyView removes it, so each
        // initView needs a matching view destruction.
        AppServiceLocator.getSharedInstance().tribeIds.add(this)

        loadTopBanner()
    }

    /**
     * The gift-wall request is started from an IO coroutine, while user info is bound directly on
     * the calling thread.
     */
    override fun lazyInit() {
        lifecycleScope.launch(Dispatchers.IO) {
            loadGiftWall()
        }
        loadUserInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in initView once the view is gone.
        AppServiceLocator.getSharedInstance().tribeIds.remove(this)
    }

    override fun onResume() {
        super.onResume()
        // Asks the login manager to refresh with no callback, then re-binds from whatever user
        // CompanionFactory holds at that moment.
        StateRefresher.getInstance().refresh(null)
        lifecycleScope.launch {
            loadUserInfo()
        }
    }

    /**
     * Only users with a non-empty vip_user_center_url reach the animation; the analytics event at
     * the end is logged on every call.
     */
    override fun onVisible() {
        val vipUserCenterUrl = user?.vip_user_center_url
        if (!vipUserCenterUrl.isNullOrEmpty()) {
            // The key includes the user id, so each account keeps its own stored timestamp.
            val key = "showUserInfoAnimDate_" + user?.id
            // A missing key yields -1, which after normalisation almost surely differs from today,
            // so the animation plays.
            val savedTime = ResourceUtils.store().getLong(key, -1L)
            Calendar.getInstance()
            val today = Calendar.getInstance()
            today[11] = 0
            today[12] = 0
            today[13] = 0
            today[14] = 0
            val calendarTime = Calendar.getInstance()
            calendarTime.timeInMillis = savedTime
            calendarTime[11] = 0
            calendarTime[12] = 0
            calendarTime[13] = 0
            calendarTime[14] = 0
            // Both calendars get the same four fields zeroed before comparison; this method only
            // reads the stored value and never writes it.
            if (today != calendarTime) {
                val mainActivity: MainActivity? = AppContext.getMainActivity()
                if (mainActivity != null) {
                    val animCmd = RoomGiftCmd(
                        vip_user_center_url = user?.vip_user_center_url!!
                    )
                    // The end-of-animation action is attached before the command is handed to
                    // MainActivity.
                    animCmd.setOnAnimEnd(ActionDispatcher2(this, 1))
                    mainActivity.showGiftAnim(animCmd, true, null)
                }
            }
        }
        Analytics.logEvent("View_Tab_My_Show")
    }

    /**
     * Inflates the layout and resolves every required view by id, building the binding only if all
     * of them are found.
     */
    override fun createBinding(inflater: LayoutInflater): ProfileScreenBinding {
        val view = inflater.inflate(2131558668, null, false)
        // id always holds the id being looked up, so when a lookup fails it names the view that
        // caused the failure.
        var id = 2131362421
        // Leaves the block as soon as a required view is missing
        run {
            // return@run leaves the block early and skips the binding's return statement, so
            // control falls through to the exception below.
            val ivActiveLv = ViewFinder.findViewById(id, view) as ImageView? ?: return@run
            id = 2131362429
            val ivAnimThumb = ViewFinder.findViewById(id, view) as ImageView? ?: return@run
            id = 2131362455
            val ivCPHeader = ViewFinder.findViewById(id, view) as UserHeaderView? ?: return@run
            id = 2131362460
            val ivCharmLv = ViewFinder.findViewById(id, view) as ImageView? ?: return@run
            id = 2131362474
            val ivCountry = ViewFinder.findViewById(id, view) as ShapeableImageView? ?: return@run
            id = 2131362487
            val ivEditHeader = ViewFinder.findViewById(id, view) as ImageView? ?: return@run
            id = 2131362540
            val ivHeader = ViewFinder.findViewById(id, view) as UserHeaderView? ?: return@run
            id = 2131362562
            val ivLevelBg1 = ViewFinder.findViewById(id, view) as ImageView? ?: return@run
            id = 2131362563
            val ivLevelBg2 = ViewFinder.findViewById(id, view) as ShapeableImageView? ?: return@run
            id = 2131362570
            val ivLoveLogo = ViewFinder.findViewById(id, view) as ImageView? ?: return@run
            id = 2131362672
            val ivSex = ViewFinder.findViewById(id, view) as ImageView? ?: return@run
            id = 2131362687
            val ivSuperAdminTag = ViewFinder.findViewById(id, view) as ImageView? ?: return@run
            id = 2131362699
            // Some views are looked up only to require their presence; their results are not
            // passed to the binding.
            ViewFinder.findViewById(id, view) as ImageView? ?: return@run
            id = 2131362700
            val ivTopBg2 = ViewFinder.findViewById(id, view) as ImageView? ?: return@run
            id = 2131362728
            val ivWealthLv = ViewFinder.findViewById(id, view) as ImageView? ?: return@run
            id = 2131362806
            val lyAge = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131362861
            val lyCoins = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131362868
            val lyCountry = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131362882
            val lyDiamond = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131362915
            ViewFinder.findViewById(id, view) as RelativeLayout? ?: return@run
            id = 2131362965
            val lyMedalRoot = ViewFinder.findViewById(id, view) as RelativeLayout? ?: return@run
            id = 2131362994
            val lyNoGiftTip = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131363052
            ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131363106
            ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131363482
            val rvGift = ViewFinder.findViewById(id, view) as RecyclerView? ?: return@run
            id = 2131363486
            val rvMedal = ViewFinder.findViewById(id, view) as RecyclerView? ?: return@run
            id = 2131363518
            val scrollView = ViewFinder.findViewById(id, view) as NestedScrollView? ?: return@run
            id = 2131363608
            ViewFinder.findViewById(id, view) as StatusBar? ?: return@run
            id = 2131363712
            val tvAge = ViewFinder.findViewById(id, view) as TextView? ?: return@run
            id = 2131363719
            val tvBackpack = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131363739
            val tvCoins = ViewFinder.findViewById(id, view) as TextView? ?: return@run
            id = 2131363754
            val tvCountry = ViewFinder.findViewById(id, view) as TextView? ?: return@run
            id = 2131363786
            val tvEdit = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131363803
            val tvFeedback = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131363813
            val tvGiftCount = ViewFinder.findViewById(id, view) as TextView? ?: return@run
            id = 2131363814
            val tvGiftEnter = ViewFinder.findViewById(id, view) as TextView? ?: return@run
            id = 2131363837
            val tvId = ViewFinder.findViewById(id, view) as TextView? ?: return@run
            id = 2131363895
            val tvMyProfile = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131363897
            val tvName = ViewFinder.findViewById(id, view) as TextView? ?: return@run
            id = 2131363905
            val tvNobility = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131363941
            val tvRelationship = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131363975
            val tvSetting = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131363990
            val tvStore = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131364023
            val tvTopName = ViewFinder.findViewById(id, view) as TextView? ?: return@run
            id = 2131364045
            val tvVersion = ViewFinder.findViewById(id, view) as TextView? ?: return@run
            id = 2131364064
            val tvWallet = ViewFinder.findViewById(id, view) as LinearLayout? ?: return@run
            id = 2131364066
            val tvDiamond = ViewFinder.findViewById(id, view) as TextView? ?: return@run
            id = 2131364122
            val vGiftClick = ViewFinder.findViewById<View>(id, view) ?: return@run
            id = 2131364125
            ViewFinder.findViewById<View>(id, view) ?: return@run
            id = 2131364135
            ViewFinder.findViewById(id, view) as ImageView? ?: return@run
            // Returns from createBinding itself, because run is inline; the root view is cast to
            // RelativeLayout here.
            return ProfileScreenBinding(
                view as RelativeLayout,
                ivActiveLv, ivAnimThumb, ivCPHeader, ivCharmLv, ivCountry, ivEditHeader,
                ivHeader, ivLevelBg1, ivLevelBg2, ivLoveLogo, ivSex,
                ivSuperAdminTag, ivTopBg2, ivWealthLv, lyAge, lyCoins,
                lyCountry, lyDiamond, lyMedalRoot, lyNoGiftTip, rvGift,
                rvMedal, scrollView, tvAge, tvBackpack,
                tvCoins, tvCountry, tvEdit, tvFeedback,
                tvGiftCount, tvGiftEnter, tvId, tvMyProfile, tvName,
                tvNobility, tvRelationship, tvSetting, tvStore,
                tvTopName, tvVersion, tvWallet, tvDiamond,
                vGiftClick
            )
        }
        // Reached only when a lookup came back null; the exception carries the resource name of
        // the last id tried.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /** The gift wall changed (loaded from the cache): show it again. */
    fun notifyGiftWallChanged() = refreshGiftWall()

    /**
     * Re-renders the gift section from giftWall and gifts; loadGiftWall and notifyGiftWallChanged
     * both end up here.
     */
    fun refreshGiftWall() {
        val wall = giftWall
        // The count comes from total_number on page one, or 0 when there is no wall, not from the
        // size of the filtered list.
        binding.tvGiftCount.text = ResourceUtils.getString(
            2131886949,
            if (wall != null) wall.total_number else 0
        )
        // Gifts with a zero or negative gift_number are dropped, so the adapter can hold fewer
        // items than the set.
        giftAdapter.setList(gifts.filter { it.gift_number > 0 })
        // The list and the no-gift tip are opposites: exactly one of them is visible.
        binding.rvGift.visibility =
            if (giftAdapter.data.isEmpty()) View.GONE else View.VISIBLE
        binding.lyNoGiftTip.visibility =
            if (giftAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        // vGiftClick is visible while fewer than six gifts are listed; with six or more it is
        // hidden.
        binding.vGiftClick.visibility =
            if (giftAdapter.data.size >= 6) View.GONE else View.VISIBLE
    }

    /**
     * Looks up the cached current theme by id in the shared locator; if nothing matches or there
     * is no top_nav_url, the banner keeps whatever image it already had.
     */
    fun loadTopBanner() {
        val imageView = binding.ivTopBg2
        val themeConfig: ThemeConfig = ThemeCache.getCurrentTheme()
        val theme = AppServiceLocator.getSharedInstance().findThemeConfig(themeConfig.id)
        theme?.top_nav_url?.let {
            AppContext.getImageLoader().load(it, imageView, ImageRequestOptions().priority(Priority.HIGH))
        }
    }

    /**
     * Re-reads the login user and binds every profile view from it; a null user leaves most texts
     * null and hides the optional parts.
     */
    fun loadUserInfo() {
        user = CompanionFactory.getLoginUser()

        // The user-info update is started on IO; this method does not wait for it and binds from
        // the snapshot it already read.
        lifecycleScope.launch(Dispatchers.IO) {
            LoginHelper.getInstance().updateUserInfo(user?.id.toString())
        }

        binding.tvTopName.text = user?.nickname
        binding.ivSuperAdminTag.visibility = if (user?.is_super == true) View.VISIBLE else View.GONE

        val nickname = user?.nickname
        val gamaNumber = user?.gama_number
        val countryName = user?.country_name
        val countryUrl = user?.country_url
        val sex = user?.sex
        RoomBinder.bindUserInfo(
            nickname,
            gamaNumber,
            countryName,
            countryUrl,
            sex,
            binding.tvName,
            binding.tvId,
            binding.tvCountry,
            binding.ivSex,
            binding.ivCountry,
            binding.lyAge
        )

        // A missing birth becomes 0; only values above 1 are treated as a birth year.
        val birth = user?.birth ?: 0

        // Age is the current year minus birth, for example birth 1990 in 2020 gives 30; a result
        // of 0 is shown as 1.
        val ageText = if (birth > 1) {
            val age = Calendar.getInstance()[Calendar.YEAR] - birth
            (if (age == 0) 1 else age).toString()
        } else {
            ResourceUtils.getString(2131887639, null)
        }

        binding.tvAge.apply {
            text = ageText
            visibility = if (birth > 1) View.VISIBLE else View.GONE
        }
        // The country row is hidden when country_name is null or empty.
        binding.lyCountry.apply {
            visibility = if (user?.country_name.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Balances go through JsonUtils.formatBalance; with no user the text becomes null.
        binding.tvCoins.text = user?.let { JsonUtils.formatBalance(it.gold_balance) }
        binding.tvDiamond.text = user?.let { JsonUtils.formatBalance(it.diamond_balance) }

        // Both level backgrounds are cleared first, so this pass starts from empty images before
        // bindVipLevel runs.
        binding.ivLevelBg1.setImageDrawable(null)
        binding.ivLevelBg2.setImageDrawable(null)

        // The theme colours for name and id are applied before bindVipLevel, which receives these
        // same two views, so anything it sets comes last.
        binding.tvName.setTextColor(
            ResourceUtils.getColor(
                ThemeAttrs.resolveResourceId(
                    requireContext(),
                    R.attr.theme_profile_name_color
                )
            )
        )
        binding.tvId.setTextColor(
            ResourceUtils.getColor(
                ThemeAttrs.resolveResourceId(
                    requireContext(),
                    R.attr.theme_profile_id_color
                )
            )
        )

        RoomBinder.bindVipLevel(
            user?.vip_level,
            binding.ivLevelBg1,
            binding.ivLevelBg2,
            binding.tvName,
            binding.tvId
        )

        // A reduced UserBean with only id, nickname and medals is built for the medal binder; a
        // missing id becomes 0.
        val medalUser = UserBean(
            id = user?.id ?: 0,
            nickname = user?.nickname,
            medal_list = user?.medal_list
        )
        RoomBinder.bindMedals(medalUser, binding.rvMedal)

        // The medal row is hidden when medals() returns null or empty.
        binding.lyMedalRoot.visibility = if (user?.medals().isNullOrEmpty()) View.GONE else View.VISIBLE

        val headgear: HeadgearBean? = user?.headgear
        val avatar = user?.avatar
        val vipLevel = VipLevelConfig.isVip(user)
        binding.ivHeader.bind(headgear, avatar, vipLevel)

        // Level icons are bound only when isLevelSignOk is true; otherwise the views keep what
        // they showed before.
        if (user?.isLevelSignOk == true) {
            RoomBinder.bindLevelIcons(
                user?.id ?: 0,
                user?.active_value,
                user?.wealth_value,
                user?.charm_value,
                binding.ivActiveLv,
                binding.ivWealthLv,
                binding.ivCharmLv
            )
        }

        // Profile loading is started on IO with sex and active value defaulting to 0; the vip
        // level is passed as text, which reads "null" when it is missing.
        lifecycleScope.launch(Dispatchers.IO) {
            LoginHelper.getInstance().loadMyProfile(
                user?.sex ?: 0,
                user?.active_value ?: 0,
                user?.vip_level.toString()
            )
        }

        // The partner entry is the first CP relation of type 2
        val cpUser: CpInfoBean? = user?.cp_info?.firstOrNull { it.type == 2 }
        // The love logo and partner header are shown together, and hidden together when no
        // relation of type 2 exists.
        if (cpUser != null) {
            binding.ivLoveLogo.visibility = View.VISIBLE
            binding.ivCPHeader.visibility = View.VISIBLE
            // The partner's profile is fetched asynchronously, and the header is bound later in
            // the callback with the VIP flag fixed to false.
            AppServiceLocator.getSharedInstance().fetchUserInfo(
                cpUser.user_id.toString(),
                callback = { cpProfile ->
                    binding.ivCPHeader.bind(cpProfile?.headgear, cpProfile?.avatar, false)
                }
            )
            // The click listener receives the CP entry itself along with an integer argument.
            binding.ivCPHeader.setOnClickListener(CpClickListener(cpUser, 0))
        } else {
            binding.ivLoveLogo.visibility = View.GONE
            binding.ivCPHeader.visibility = View.GONE
        }
    }
}

// The profile binding names its views by kind and position; these are the names this screen uses.
private val ProfileScreenBinding.ivActiveLv: ImageView get() = image1
private val ProfileScreenBinding.ivAnimThumb: ImageView get() = image2
private val ProfileScreenBinding.ivCPHeader: UserHeaderView get() = header1
private val ProfileScreenBinding.ivCharmLv: ImageView get() = image3
private val ProfileScreenBinding.ivCountry: ShapeableImageView get() = image4
private val ProfileScreenBinding.ivEditHeader: ImageView get() = image5
private val ProfileScreenBinding.ivHeader: UserHeaderView get() = header2
private val ProfileScreenBinding.ivLevelBg1: ImageView get() = image6
private val ProfileScreenBinding.ivLevelBg2: ShapeableImageView get() = image7
private val ProfileScreenBinding.ivLoveLogo: ImageView get() = image8
private val ProfileScreenBinding.ivSex: ImageView get() = image9
private val ProfileScreenBinding.ivSuperAdminTag: ImageView get() = image10
private val ProfileScreenBinding.ivTopBg2: ImageView get() = image11
private val ProfileScreenBinding.ivWealthLv: ImageView get() = image12
private val ProfileScreenBinding.lyAge: LinearLayout get() = container1
private val ProfileScreenBinding.lyCoins: LinearLayout get() = container2
private val ProfileScreenBinding.lyCountry: LinearLayout get() = container3
private val ProfileScreenBinding.lyDiamond: LinearLayout get() = container4
/**
 * The only RelativeLayout among these aliases, matching the cast used for it in createBinding.
 */
private val ProfileScreenBinding.lyMedalRoot: RelativeLayout get() = row
private val ProfileScreenBinding.lyNoGiftTip: LinearLayout get() = container5
/**
 * The gift list and the medal list are the binding's first and second lists.
 */
private val ProfileScreenBinding.rvGift: RecyclerView get() = list1
private val ProfileScreenBinding.rvMedal: RecyclerView get() = list2
private val ProfileScreenBinding.tvAge: TextView get() = text1
private val ProfileScreenBinding.tvBackpack: LinearLayout get() = container6
private val ProfileScreenBinding.tvCoins: TextView get() = text2
private val ProfileScreenBinding.tvCountry: TextView get() = text3
private val ProfileScreenBinding.tvEdit: LinearLayout get() = container7
private val ProfileScreenBinding.tvFeedback: LinearLayout get() = container8
private val ProfileScreenBinding.tvGiftCount: TextView get() = text4
private val ProfileScreenBinding.tvGiftEnter: TextView get() = text5
private val ProfileScreenBinding.tvId: TextView get() = text6
private val ProfileScreenBinding.tvMyProfile: LinearLayout get() = container9
private val ProfileScreenBinding.tvName: TextView get() = text7
private val ProfileScreenBinding.tvNobility: LinearLayout get() = container10
private val ProfileScreenBinding.tvRelationship: LinearLayout get() = container11
private val ProfileScreenBinding.tvSetting: LinearLayout get() = container12
private val ProfileScreenBinding.tvStore: LinearLayout get() = container13
private val ProfileScreenBinding.tvTopName: TextView get() = text8
private val ProfileScreenBinding.tvVersion: TextView get() = text9
private val ProfileScreenBinding.tvWallet: LinearLayout get() = container14
private val ProfileScreenBinding.tvDiamond: TextView get() = text10
/**
 * vGiftClick is the view the binding calls divider; initView gives it a click listener and
 * refreshGiftWall toggles its visibility.
 */
private val ProfileScreenBinding.vGiftClick: View get() = divider
