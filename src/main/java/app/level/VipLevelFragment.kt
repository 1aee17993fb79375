/*
 * Shows one VIP level page: that level's privilege list, the user's points and progress toward the
 * level, and a redeem or upgrade block. initView takes the level from the fragment arguments.
 * lazyInit fills the privilege list and large logo from the app data cache and then calls
 * updateVipInfo. updateVipInfo reads the logged-in user again and rewrites the point texts,
 * progress bar and button; it also runs each time one of the two observed bus events fires.
 * createBinding builds the views, and IndicatorLayoutListener finishes placing the indicator after
 * layout.
 */
package app.level

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppServiceLocator
import topic.bus.EventBus as AppEventBus
import topic.bus.EventBus as AppEvents
import util.JsonUtils
import image.ImageLoader as PictureLoader
import anim.player.MediaLoader
import app.media.MediaUrls
import app.parcel.CompanionFactory
import app.ui.BindingFragment
import app.ui.binding.VipLevelBinding
import app.view.setTextColorRes
import app.gift.VipLevelConfig
import com.prilevio.app.App
import com.prilevio.common.net.bean.LevelPrivilegeConfigBean
import com.prilevio.common.net.bean.LoginUserBean
import util.ResourceUtils

open class VipLevelFragment : BindingFragment<VipLevelBinding>() {
    /**
     * Holds the privilege list cached for this page's level, kept after lazyInit so that its size
     * can be the first figure of the privilege count. It is null until then, or when the cache has
     * no list for the level.
     */
    @JvmField
    var levelUsers: ArrayList<*>? = null
    /**
     * Created on first use, which is in initView, where it becomes the privilege RecyclerView's
     * adapter.
     */
    private val adapter by lazy { PrivilegeItemBinder(this) }
    /**
     * One-based level of this page, set in initView from the zero-based "index" argument. It stays
     * 0 when the fragment has no arguments.
     */
    @JvmField
    var level: Int = 0

    /**
     * Both events lead to the same full refresh, so neither handler needs any data from the event
     * itself.
     */
    override fun initEventBus() {
        AppEventBus.observe(
            AppEvents.get("UPDATE_VIP_DATA"),
            this
        ) { updateVipInfo() }
        // the login user saved again (after a points exchange, say): its points and level
        AppEventBus.observe(
            AppEvents.get("UPDATE_USER_INFO_FROM_CACHE"),
            this
        ) { updateVipInfo() }
    }

    override fun initView() {
        val params: Bundle? = getArguments()
        if (params != null) {
            // Page index 0 maps to level 1, and index 6 maps to level 7.
            level = params.getInt("index") + 1
        }
        binding.tvMaxPoint.setTypeface(App.typefaceItalic)
        binding.tvCurrentCoin.setTypeface(App.typefaceItalic)
        binding.rvPrivileges.setAdapter(adapter)
        adapter.setOnItemClickListener(MultiActionListener(this, 2))
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return false
    }

    override fun initData() {
    }

    /**
     * Runs on first display. It collects the privileges, loads the large logo, hides the VIP block
     * for levels above the start level and then refreshes the point views.
     */
    override fun lazyInit() {
        binding.getRoot().setVisibility(View.VISIBLE)
        // A LinkedHashSet keeps this level's privileges first, in cache order. It drops equal
        // items that the start level's list repeats, so the adapter shows each privilege once.
        val privileges: MutableSet<Any?> = LinkedHashSet()
        val cachedPrivileges: ArrayList<*>? =
            AppServiceLocator.appDataCache().vipPrivilegeLists.get(level)
        if (cachedPrivileges != null) {
            privileges.addAll(cachedPrivileges)
            levelUsers = cachedPrivileges
        }
        // The last key of the real point ranges, the top level, is treated as the start level, whose
        // privilege list is the full set shown to everyone; this throws if the ranges are empty.
        val startVip: Int = VipLevelConfig.getRealVipPointRanges().keys.last()
        val vipConfig: ArrayList<*>? =
            AppServiceLocator.appDataCache().vipPrivilegeLists.get(startVip)
        if (vipConfig != null) {
            privileges.addAll(vipConfig)
            adapter.setList(privileges)
            // Shows this level's privileges against the full list. For example, 3 cached for this
            // level and 12 for the start level give "3/12", and a level with no cached list shows
            // "0/12". When the start level has no list, neither the adapter nor this text is set.
            val userCount: Int = if (levelUsers != null) levelUsers!!.size else 0
            val privilegeCount: Int = vipConfig.size
            binding.tvPrivilegeCount.setText("${userCount}/${privilegeCount}")
        }
        // The large logo comes from the cached config for this level. updateVipInfo later loads a
        // logo from VipLevelConfig into the small indicator instead.
        val vipPrivilegeConfigs: LevelPrivilegeConfigBean? =
            AppServiceLocator.appDataCache().vipPrivilegeConfigs.get(level)
        if (vipPrivilegeConfigs != null) {
            val logo: String? = vipPrivilegeConfigs.vipLogo
            // Media URLs go through MediaLoader; any other logo value, null included, goes to the
            // image loader.
            if (logo != null && MediaUrls.isMediaUrl(logo)) {
                val vipLogo: String? = vipPrivilegeConfigs.vipLogo
                val imgView: ImageView = binding.ivVipLogo
                MediaLoader.loadImageFromUrl(vipLogo, imgView, 0, null)
            } else {
                PictureLoader.instance.display(
                    vipPrivilegeConfigs.vipLogo,
                    binding.ivVipLogo
                )
            }
        }
        // Levels above the start level hide the logo and VIP block and show the tip block instead.
        if (level > startVip) {
            binding.ivVipLogo.setVisibility(View.GONE)
            binding.lyVip.setVisibility(View.GONE)
            binding.lyTip.setVisibility(View.VISIBLE)
        }
        // Also called when the UPDATE_VIP_DATA or UPDATE_USER_INFO_FROM_CACHE event fires, so
        // everything it sets must be safe to reapply.
        updateVipInfo()
    }

    /**
     * Rewrites every user-dependent view from the current login user; with no user, points and VIP
     * level both count as 0. Each call also registers a fresh IndicatorLayoutListener, so the
     * indicator and point label are placed again after the next layout.
     */
    fun updateVipInfo() {
        val user: LoginUserBean? = CompanionFactory.loginUser()
        val point: Int = if (user != null) user.point else 0
        val vipLevel: Int = if (user != null) user.vip_level else 0
        val formattedPoints: String = JsonUtils.formatNumber(point)
        val fullText: String = ResourceUtils.getString(
            2131887975, formattedPoints
        )!!
        // Highlights the points where their formatted text first appears in the string. The
        // resource text must contain it, since an index of -1 would make setSpan throw.
        val startIdx: Int = fullText.indexOf(formattedPoints)
        val spannable: SpannableStringBuilder = SpannableStringBuilder.valueOf(fullText)
        spannable.setSpan(
            ForegroundColorSpan(ResourceUtils.getColor(2131099995)),
            startIdx,
            startIdx + formattedPoints.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPoint.setText(spannable)
        // Used near the end to load this level's logo into the indicator icon.
        val levelPrivilegeConfig: LevelPrivilegeConfigBean? =
            VipLevelConfig.getLevelPrivilegeConfig(level)
        val currentLevel: String?
        val nextLevel: String?
        when (level) {
            1 -> {
                currentLevel = ""
                nextLevel = ResourceUtils.getString(2131886476, null)
            }
            2 -> {
                currentLevel = ResourceUtils.getString(2131886476, null)
                nextLevel = ResourceUtils.getString(2131887905, null)
            }
            3 -> {
                currentLevel = ResourceUtils.getString(2131887905, null)
                nextLevel = ResourceUtils.getString(2131886753, null)
            }
            4 -> {
                currentLevel = ResourceUtils.getString(2131886753, null)
                nextLevel = ResourceUtils.getString(2131887144, null)
            }
            5 -> {
                currentLevel = ResourceUtils.getString(2131887144, null)
                nextLevel = ResourceUtils.getString(2131886750, null)
            }
            6 -> {
                currentLevel = ResourceUtils.getString(2131886750, null)
                nextLevel = ResourceUtils.getString(2131887074, null)
            }
            7 -> {
                currentLevel = ResourceUtils.getString(2131887074, null)
                nextLevel = ResourceUtils.getString(2131886771, null)
            }
            else -> {
                currentLevel = ""
                nextLevel = ""
            }
        }
        binding.tvCurrentLevelName.setText(nextLevel)
        val lyHint: String
        val recommendDesc: String
        // Level n maps to the labels "Lv(n-1)" and "Lvn" for n from 1 to 7; tvNextLevel shows the
        // second one, so level 3 shows "Lv3". Other levels get empty labels.
        when (level) {
            1 -> {
                lyHint = "Lv0"
                recommendDesc = "Lv1"
            }
            2 -> {
                lyHint = "Lv1"
                recommendDesc = "Lv2"
            }
            3 -> {
                lyHint = "Lv2"
                recommendDesc = "Lv3"
            }
            4 -> {
                lyHint = "Lv3"
                recommendDesc = "Lv4"
            }
            5 -> {
                lyHint = "Lv4"
                recommendDesc = "Lv5"
            }
            6 -> {
                lyHint = "Lv5"
                recommendDesc = "Lv6"
            }
            7 -> {
                lyHint = "Lv6"
                recommendDesc = "Lv7"
            }
            else -> {
                lyHint = ""
                recommendDesc = ""
            }
        }
        // Shows "Lv0" whatever this page's level is.
        binding.tvCurrentLevel.setText("Lv0")
        binding.tvNextLevel.setText(recommendDesc)
        // Start of the current level's range; looked up but not used further
        if (isLevelReached()) {
            VipLevelConfig.vipPointRanges[level - 1]?.first
        } else {
            VipLevelConfig.getRealVipPointRanges()[level - 1]?.first
        }
        // The bar's maximum is the first value of the range stored under this page's level key.
        // Reached levels read the plain ranges and other levels the real ones, and a missing key
        // gives 0.
        val displayLevel: Int = if (isLevelReached()) {
            VipLevelConfig.vipPointRanges[level]?.first as Int? ?: 0
        } else {
            VipLevelConfig.getRealVipPointRanges()[level]?.first as Int? ?: 0
        }
        // The bar fills with the user's raw points against that maximum, and the same two numbers
        // appear as the current and maximum point texts.
        binding.progressBar.setMax(displayLevel)
        binding.progressBar.setProgress(point)
        val currentCoin: String = JsonUtils.formatNumber(point)
        binding.tvCurrentCoin.setText(currentCoin)
        val maxPoint: String = JsonUtils.formatNumber(displayLevel)
        binding.tvMaxPoint.setText(maxPoint)
        val indIcon: ImageView = binding.ivCurrentInd
        if (levelPrivilegeConfig != null) {
            val vipLogo: String? = levelPrivilegeConfig.vipLogo
            if (vipLogo != null) {
                if (MediaUrls.isMediaUrl(vipLogo)) {
                    MediaLoader.loadImageFromUrl(vipLogo, indIcon, 0, null)
                } else {
                    PictureLoader.instance.display(
                        vipLogo,
                        indIcon
                    )
                }
            }
        }
        // Shows the indicator icon and current point label only for users that VipLevelConfig
        // counts as VIP.
        indIcon.setVisibility(if (VipLevelConfig.isVip(user)) View.VISIBLE else View.GONE)
        binding.tvCurrentCoin.setVisibility(if (VipLevelConfig.isVip(user)) View.VISIBLE else View.GONE)
        // A new listener is added on every refresh; each one removes itself after a single layout
        // pass, so they do not pile up.
        binding.getRoot().getViewTreeObserver()
            .addOnGlobalLayoutListener(IndicatorLayoutListener(point, binding))
        // Two starting thresholds for this level, the real one and the plain one. The description
        // shows both for reached levels and only the real one otherwise.
        val nextLevelPoint: Int = VipLevelConfig.getRealVipPointStart(level)
        val nextLevelPoint_noRealPoint: Int = VipLevelConfig.getVipPointStart(level)
        // For reached levels both point figures appear and only the real one is underlined, found
        // just after the first figure in the text.
        if (level <= vipLevel) {
            val lyRecommend: String? = ResourceUtils.getString(
                2131887549, "${JsonUtils.formatNumber(nextLevelPoint_noRealPoint)} ${JsonUtils.formatNumber(nextLevelPoint)}"
            )
            val recommendSpannable = SpannableStringBuilder(lyRecommend)
            // The underline starts at the first match of the joined figures plus the first
            // figure's length and the space. With "1000" and "1200" found at index 10, it spans 15
            // to 19, which is exactly the second figure.
            val recommendStartIdx: Int =
                recommendSpannable.indexOf(
                    "${JsonUtils.formatNumber(nextLevelPoint_noRealPoint)} ${JsonUtils.formatNumber(nextLevelPoint)}", 0, false
                ) + JsonUtils.formatNumber(nextLevelPoint_noRealPoint).length + 1
            val recommendEndIdx: Int = JsonUtils.formatNumber(nextLevelPoint).length + recommendStartIdx
            recommendSpannable.setSpan(
                ColoredUnderlineSpan(),
                recommendStartIdx,
                recommendEndIdx,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvRedeemOrUpdateDesc.setText(recommendSpannable)
        } else {
            val recommendDesc: String? = ResourceUtils.getString(
                2131887549, JsonUtils.formatNumber(nextLevelPoint)
            )
            binding.tvRedeemOrUpdateDesc.setText(recommendDesc)
        }
        // Threshold for the block's state, chosen the same way as the bar maximum: the plain start
        // for reached levels and the real start otherwise.
        val params2: Int =
            if (isLevelReached()) VipLevelConfig.getVipPointStart(level) else VipLevelConfig.getRealVipPointStart(
                level
            )
        val lyRedeemOrUpdate: LinearLayout = binding.lyRedeemOrUpdate
        val tvRedeemTitle: TextView = binding.tvRedeemTitle
        val tvRedeemOrUpdate: TextView = binding.tvRedeemOrUpdate
        val tvRedeemOrUpdateDesc: TextView = binding.tvRedeemOrUpdateDesc
        // At or above the threshold, the title shows a fixed text, the block takes one background
        // and colour scheme and a tap uses WalletClickListener with 0. Below it, the title shows
        // the missing points, another scheme applies and a tap uses 1.
        if (point >= params2) {
            tvRedeemTitle.setText(ResourceUtils.getString(2131887778, null))
            tvRedeemTitle.setTextColorRes(2131099995)
            lyRedeemOrUpdate.setBackgroundResource(2131231609)
            tvRedeemOrUpdate.setTextColorRes(2131099995)
            tvRedeemOrUpdateDesc.setTextColorRes(2131100064)
            lyRedeemOrUpdate.setOnClickListener(WalletClickListener(this, 0))
        } else {
            // This is the same value as the threshold, so the shortfall is positive in this
            // branch. For example, a 5000 threshold and 3200 points put 1800, formatted, into the
            // title.
            val needPoints: Int =
                if (isLevelReached()) VipLevelConfig.getVipPointStart(level) else VipLevelConfig.getRealVipPointStart(
                    level
                )
            val remainingPoints: String? =
                ResourceUtils.getString(2131887289, JsonUtils.formatNumber(needPoints - point))
            tvRedeemTitle.setText(remainingPoints)
            tvRedeemTitle.setTextColorRes(2131099973)
            lyRedeemOrUpdate.setBackgroundResource(2131233119)
            tvRedeemOrUpdate.setTextColorRes(2131100023)
            tvRedeemOrUpdateDesc.setTextColorRes(2131100023)
            lyRedeemOrUpdate.setOnClickListener(WalletClickListener(this, 1))
        }
        val buttonTextRes: Int
        // Picks the button text: one text when the user has no VIP level, a second when this
        // page's level is already reached, and a third for a higher level.
        if (vipLevel == 0) {
            buttonTextRes = 2131887548
        } else if (level <= vipLevel) {
            buttonTextRes = 2131886851
        } else if (level > vipLevel) {
            buttonTextRes = 2131887879
        } else {
            buttonTextRes = 2131887548
        }
        tvRedeemOrUpdate.setText(ResourceUtils.getString(buttonTextRes, null))
    }

    /**
     * True when this page's level is at or below the user's VIP level. With no logged-in user the
     * level is compared against 0, so every page from level 1 up counts as not reached.
     */
    fun isLevelReached(): Boolean {
        val user: LoginUserBean? = CompanionFactory.loginUser()
        return level <= if (user != null) user.vip_level else 0
    }

    /**
     * Inflates the page layout without a parent and checks each required view in a fixed order. id
     * always holds the view being checked, so a failure names the first missing view. Some views
     * are only checked for presence and are not passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater): VipLevelBinding {
        val v: View = inflater.inflate(2131558672, null, false)
        var id = 2131362478
        val ivCurrentInd = v.findViewById<ImageView>(2131362478)
        if (ivCurrentInd != null) {
            id = 2131362723
            val ivVipLogo = v.findViewById<ImageView>(2131362723)
            if (ivVipLogo != null) {
                id = 2131362858
                val lyCurrentLevel = v.findViewById<LinearLayout>(2131362858)
                if (lyCurrentLevel != null) {
                    id = 2131362860
                    if (v.findViewById<LinearLayout>(2131362860) != null) {
                        id = 2131363003
                        if (v.findViewById<ConstraintLayout>(2131363003) != null) {
                            id = 2131363016
                            if (v.findViewById<RelativeLayout>(2131363016) != null) {
                                id = 2131363024
                                val lyRedeemOrUpdate = v.findViewById<LinearLayout>(2131363024)
                                if (lyRedeemOrUpdate != null) {
                                    id = 2131363101
                                    val lyTip = v.findViewById<LinearLayout>(2131363101)
                                    if (lyTip != null) {
                                        id = 2131363134
                                        val lyVip = v.findViewById<LinearLayout>(2131363134)
                                        if (lyVip != null) {
                                            id = 2131363375
                                            val progressBar = v.findViewById<ProgressBar>(2131363375)
                                            if (progressBar != null) {
                                                id = 2131363467
                                                val rvPrivileges =
                                                    v.findViewById<RecyclerView>(2131363467)
                                                if (rvPrivileges != null) {
                                                    id = 2131363744
                                                    val tvMaxPoint =
                                                        v.findViewById<TextView>(2131363744)
                                                    if (tvMaxPoint != null) {
                                                        id = 2131363763
                                                        val tvCurrentCoin =
                                                            v.findViewById<TextView>(2131363763)
                                                        if (tvCurrentCoin != null) {
                                                            id = 2131363781
                                                            val tvRedeemTitle =
                                                                v.findViewById<TextView>(2131363781)
                                                            if (tvRedeemTitle != null) {
                                                                id = 2131363782
                                                                if (v.findViewById<TextView>(
                                                                        2131363782
                                                                    ) != null
                                                                ) {
                                                                    id = 2131363830
                                                                    val tvPoint =
                                                                        v.findViewById<TextView>(
                                                                            2131363830
                                                                        )
                                                                    if (tvPoint != null) {
                                                                        id = 2131363864
                                                                        if (v.findViewById<TextView>(
                                                                                2131363864
                                                                            ) != null
                                                                        ) {
                                                                            id = 2131363866
                                                                            val tvPrivilegeCount =
                                                                                v.findViewById<TextView>(
                                                                                    2131363866
                                                                                )
                                                                            if (tvPrivilegeCount != null) {
                                                                                id = 2131363869
                                                                                val tvNextLevel =
                                                                                    v.findViewById<TextView>(
                                                                                        2131363869
                                                                                    )
                                                                                if (tvNextLevel != null) {
                                                                                    id = 2131363870
                                                                                    val tvCurrentLevel =
                                                                                        v.findViewById<TextView>(
                                                                                            2131363870
                                                                                        )
                                                                                    if (tvCurrentLevel != null) {
                                                                                        id =
                                                                                            2131363871
                                                                                        val tvCurrentLevelName =
                                                                                            v.findViewById<TextView>(
                                                                                                2131363871
                                                                                            )
                                                                                        if (tvCurrentLevelName != null) {
                                                                                            id =
                                                                                                2131363939
                                                                                            val tvRedeemOrUpdate =
                                                                                                v.findViewById<TextView>(
                                                                                                    2131363939
                                                                                                )
                                                                                            if (tvRedeemOrUpdate != null) {
                                                                                                id =
                                                                                                    2131363940
                                                                                                val tvRedeemOrUpdateDesc =
                                                                                                    v.findViewById<TextView>(
                                                                                                        2131363940
                                                                                                    )
                                                                                                if (tvRedeemOrUpdateDesc != null) {
                                                                                                    // The layout's root must be a NestedScrollView,
                                                                                                    // otherwise this cast throws.
                                                                                                    return VipLevelBinding(
                                                                                                        v as NestedScrollView,
                                                                                                        ivCurrentInd,
                                                                                                        ivVipLogo,
                                                                                                        lyCurrentLevel,
                                                                                                        lyRedeemOrUpdate,
                                                                                                        lyTip,
                                                                                                        lyVip,
                                                                                                        progressBar,
                                                                                                        rvPrivileges,
                                                                                                        tvMaxPoint,
                                                                                                        tvCurrentCoin,
                                                                                                        tvRedeemTitle,
                                                                                                        tvPoint,
                                                                                                        tvPrivilegeCount,
                                                                                                        tvNextLevel,
                                                                                                        tvCurrentLevel,
                                                                                                        tvCurrentLevelName,
                                                                                                        tvRedeemOrUpdate,
                                                                                                        tvRedeemOrUpdateDesc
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }
}
