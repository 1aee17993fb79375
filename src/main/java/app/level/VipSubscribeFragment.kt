/*
 * Runs a VIP subscription page with one pager tab per VIP level, the login user's VIP state, and a
 * subscribe button whose price and label follow the selected tab. Once billing connects, initData
 * queries the monthly and discount product lists, and their answers fill priceInfos and
 * discountPriceInfos. refreshUserInfo redraws the page from selectedLevel, the login user and
 * those lists. A button tap asks the server for an order and then starts the billing flow, and
 * each purchase reported back goes to doPayConfirmRetry, which sends it with pendingOrder's
 * order_id. So pendingOrder must be set by requestOrder before a confirmation can be sent.
 */
package app.level

import android.app.Activity
import app.account.getLoginUser
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import anim.player.BillingManager
import app.api.UserApi as ApiClient
import app.api.UserApi
import app.billing.BillingConnectionListener
import app.dialog2.MessageDialog
import app.gift.RoomBinder
import app.gift.VipLevelConfig
import billing.PurchaseRecord
import util.JsonUtils
import app.ui.BindingFragment
import app.ui.binding.VipSubscribeBinding
import util.DateUtil
import util.Logger2
import util.ResourceUtils
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.OrderBean
import com.prilevio.common.net.bean.RechargeBean
import com.prilevio.common.net.bean.VipLevelBean
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import request.RequestLauncher
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import app.ui.TitleBars
import com.prilevio.app.R
import util.DateDiff

/**
 * Page state lives in the public fields below, which the page's callbacks and the pager adapter
 * read and write.
 */
class VipSubscribeFragment : BindingFragment<VipSubscribeBinding>() {

    /**
     * Filled by fetchVipLevels and read by showVipLevelDialog; while null, the dialog opens with
     * an empty message.
     */
    @JvmField var vipLevels: ArrayList<VipLevelBean>? = null

    /** The VIP levels the pager shows, one page each: the cached titles (LazyServiceFactory kind 2), read by TabPagerAdapter. */
    @JvmField val vipTitles: Lazy<*> = lazy { LazyServiceFactory(2).invoke() }

    /**
     * Store details for monthlyProducts, replaced as a whole by queryMonthlyProducts and read at
     * the pager position. While null, a tap buys nothing and the price shows "--".
     */
    @JvmField var priceInfos: ArrayList<ProductDetails>? = null

    /**
     * The same for discountProducts, filled by queryDiscountProducts.
     */
    @JvmField var discountPriceInfos: ArrayList<ProductDetails>? = null
    /**
     * True when the selected tab's level is at or below the user's vip_level, which makes a tap
     * buy from the discount list; set in refreshUserInfo.
     */
    @JvmField var isLevelUnlocked = false

    /**
     * The latest order returned by createOrder; doPayConfirmRetry sends nothing while it is null.
     */
    @JvmField var pendingOrder: OrderBean? = null

    @JvmField var isPurchasing = false

    /** Lazy<*>: MultiActionListener kind 1 (a tab-title mediator role) reads the value as a list. */
    @JvmField val viewModel: Lazy<*> = lazy { LevelViewModel() }

    /**
     * 1-based level of the shown page, so it starts at 1 to match page 0.
     */
    @JvmField var selectedLevel = 1

    /**
     * Index i holds the product for level i + 1. With four entries, getOrNull gives null from
     * index 4 on, and refreshUserInfo then slides the bottom bar out of view.
     */
    @JvmField var monthlyProducts = arrayListOf(
        RechargeBean(recharge_id = "com.juying.gama.v1", price = 9.99),
        RechargeBean(recharge_id = "com.juying.gama.v2", price = 29.99),
        RechargeBean(recharge_id = "com.juying.gama.v3", price = 99.99),
        RechargeBean(recharge_id = "com.juying.gama.v4", price = 239.99)
    )

    /**
     * Parallel to monthlyProducts: the same index is the same level at the discount price.
     */
    @JvmField var discountProducts = arrayListOf(
        RechargeBean(recharge_id = "com.juying.gama.v1discount", price = 4.99),
        RechargeBean(recharge_id = "com.juying.gama.v2discount", price = 14.99),
        RechargeBean(recharge_id = "com.juying.gama.v3discount", price = 49.99),
        RechargeBean(recharge_id = "com.juying.gama.v4discount", price = 119.99)
    )

    @JvmField var isProcessing = false

    /**
     * Created on first use and released in onDestroyView.
     */
    val billingViewModel by lazy { BillingManager() }

    /**
     * Confirmation attempts so far; one counter shared by every purchase that arrives.
     */
    @JvmField var retryCount = 0

    /**
     * Swiping to position 2, for example, sets selectedLevel to 3 and redraws prices, button text
     * and header.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectedLevel = position + 1
            refreshUserInfo()
        }
    }

    /**
     * Connects billing, with the second callback handed to BillingConnectionListener starting both
     * product queries. It then wires the purchase callbacks, builds the terms text with two link
     * spans and requests the level history.
     */
    override fun initData() {
        billingViewModel.billingClient.startConnection(
            BillingConnectionListener(
                {},
                {
                    queryMonthlyProducts()
                    queryDiscountProducts()
                },
                {}
            )
        )
        // Each purchase in the success list is confirmed separately; failure and cancel do
        // nothing.
        billingViewModel.purchaseSuccessCallback = { purchases -> (purchases as List<*>).forEach { doPayConfirmRetry(it as Purchase) } }
        billingViewModel.purchaseFailureCallback = {}
        billingViewModel.purchaseCanceledCallback = {}

        val subscribe = ResourceUtils.getString(R.string.subscription_auto_renewal, null)
        val purchase = ResourceUtils.getString(R.string.terms_of_purchase, null)
        val termsText = ResourceUtils.getString(R.string.vip_subscribe_terms, subscribe, purchase)

        val spannable = SpannableString(termsText)

        // The auto-renewal wording is used as a pattern to find its first place in the full terms
        // text. range.last is inclusive, so a match at 10..19 gives a span from 10 to an exclusive
        // end of 20.
        val subscribeRegex = Regex(subscribe!!)
        val subscribeMatch = subscribeRegex.find(termsText!!)
        if (subscribeMatch != null) {
            val start = subscribeMatch.range.first
            val end = subscribeMatch.range.last + 1
            // LinkSpan 0 tags the auto-renewal words and LinkSpan 1 tags the purchase-terms words
            // below; a colour span covers the same range.
            spannable.setSpan(LinkSpan(0), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_598FFD)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val purchaseRegex = Regex(purchase!!)
        val purchaseMatch = purchaseRegex.find(termsText)
        if (purchaseMatch != null) {
            val start = purchaseMatch.range.first
            val end = purchaseMatch.range.last + 1
            spannable.setSpan(LinkSpan(1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_598FFD)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.tvSubsTip.text = spannable
        // Without LinkMovementMethod, the TextView does not pass taps to the clickable spans.
        binding.tvSubsTip.movementMethod = LinkMovementMethod.getInstance()
        fetchVipLevels()
    }

    /**
     * Posts method "vip_levels" to the user service and keeps the returned list for the level
     * dialog; the request is tied to this fragment through RequestLauncher.
     */
    fun fetchVipLevels() {
        val params = HashMap<String, Any>()
        params["method"] = "vip_levels"
        RequestLauncher.launch(
            ApiClient.executeAsync(
                (UserApi.createApi() as app.api2.ApiService).getVipLevelList(params, "/user/userservice")
            , onData<ArrayList<VipLevelBean>> { levels ->
                vipLevels = levels
            }), this
        )
    }

    override fun initView() {
        val activity = requireActivity()
        val navigationBarColor = ResourceUtils.getColor(R.color.color_1B1422)
        val window = activity.window
        // The window must draw system bar backgrounds for the navigation bar colour set next to
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = navigationBarColor
        TitleBars.of(this)?.let {
            it.setStyle(1)
            it.setBackgroundColor(ResourceUtils.getColor(R.color.color_FF9017))
            it.setTitle(ResourceUtils.getString(R.string.vip_title, null))
            it.setTitleColor(ResourceUtils.getColor(R.color.white))
            it.setLeftIconColor(ResourceUtils.getColor(R.color.white))
            it.setLeftIcon(R.drawable.titlebar_back_selector)
            // Back finishes the hosting activity when the clicked view's context is one.
            it.setOnLeftClickListener { view -> (view.context as? Activity)?.finish() }
        }

        val pagerAdapter = TabPagerAdapter(this, this)

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Picks the product and its store details at the current page, from the discount pair when
        // the level is unlocked. If either is missing, for example before the store answered, the
        // tap does nothing.
        binding.lySubs.setOnClickListener {
            val position = binding.viewPager.currentItem
            val rechargeBean = if (isLevelUnlocked) {
                discountProducts.getOrNull(position)
            } else {
                monthlyProducts.getOrNull(position)
            }
            val productDetails = if (isLevelUnlocked) {
                discountPriceInfos?.getOrNull(position)
            } else {
                priceInfos?.getOrNull(position)
            }
            if (rechargeBean != null && productDetails != null) {
                requestOrder(rechargeBean, productDetails)
            }
        }

        // Tab text is the level title for position + 1, matching selectedLevel.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = VipLevelConfig.getVipTitle(position + 1)
        }.attach()

        // Every emission of the login user redraws the page; the collection stops with the view's
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            RoomViewModel.getInstance().loginUser.collect { refreshUserInfo() }
        }

        // Collected in the fragment's own scope, so an ImmediatelyFinish event closes the activity
        // while the fragment lives.
        lifecycleScope.launch {
            (viewModel.value as LevelViewModel).observeVipEvent().collect {
                when (it) {
                    is DataEvent.ImmediatelyFinish -> activity.finish()
                    else -> {}
                }
            }
        }
        lifecycleScope.launch { nobilityNoticeCoroutine(this@VipSubscribeFragment) }
    }

    override fun isTitleBarFlow(): Boolean = true

    override fun isUseDefaultTitleBar(): Boolean = true

    override fun createBinding(inflater: LayoutInflater): VipSubscribeBinding = VipSubscribeBinding.inflate(inflater)

    /**
     * Redraws on each resume so the page shows the current login user.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    /**
     * Called on page change, on resume, on each login user emission and after each product query,
     * so it must cope with a null user and with price lists that are not yet loaded.
     */
    fun refreshUserInfo() {
        val loginUser = LoginUserBean.getLoginUser()
        val binding = binding
        // No user counts as level 0, so every tab is locked.
        val vip_level = loginUser?.vip_level ?: 0
        // Writes the selected level's header into the login user's headgear, so the avatar below
        // previews that level.
        VipLevelConfig.getLevelPrivilegeConfig(selectedLevel)?.let {
            loginUser?.headgear?.head_svga = it.vipHeaderUrl
            Logger2.info("使用vip的头饰:${JsonUtils.toJson(it)}")
        }
        RoomBinder.loadAvatar(
            loginUser?.avatar, binding.ivPhoto, loginUser?.headgear, binding.ivHeadgear,
            VipLevelConfig.canShowAnimForLoginUser(loginUser)
        )
        val vipText = VipLevelConfig.getVipTitle(loginUser?.vip_level)
        binding.tvVipLevel.text = vipText
        binding.tvNickname.text = loginUser?.nickname
        // If the title does not contain vipText, indexOf gives -1 and setSpan throws. The error is
        // caught and printed, and the previous title stays.
        runCatching {
            val subscribeTitle = ResourceUtils.getString(R.string.vip_subscribe_title, vipText)
            // vip_time is in seconds, so it is multiplied by 1000 for milliseconds; a missing
            // value formats as the epoch date.
            val expiredTime = ("(" + DateUtil.format((loginUser?.vip_time ?: 0) * 1000, "yyyy-MM-dd") + ")")
            val keywordStartIndex = subscribeTitle!!.indexOf(vipText)
            binding.tvLevelTitle.text = SpannableStringBuilder.valueOf(subscribeTitle).append(" ").append(expiredTime).apply {
                setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.col_FF6B6B)), keywordStartIndex, keywordStartIndex + vipText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }.exceptionOrNull()?.printStackTrace()
        // The special-get row shows only when is_vip_invite is exactly true; null or false hides
        // it.
        binding.lySpecialGet.visibility = if (loginUser?.is_vip_invite != true) View.GONE else View.VISIBLE
        binding.tvExpireDate.text = DateUtil.format((loginUser?.vip_expire_time ?: 0) * 1000, "yyyy-MM-dd")
        // Remaining days count from now to vip_expire_time, which is also in seconds.
        binding.tvRemainingDays.text = ResourceUtils.getString(
            R.string.vip_remaining_days, DateDiff.daysBetween(
                Date(), Date(((loginUser?.vip_expire_time ?: 0) * 1000))
            ).toString()
        )

        binding.lyVIPUser.let { vipLayout ->
            binding.lyNotVIPUser.let { nonVipLayout ->
                if (loginUser != null && VipLevelConfig.isVip(loginUser)) {
                    nonVipLayout.visibility = View.GONE
                    vipLayout.visibility = View.VISIBLE
                } else {
                    vipLayout.visibility = View.GONE
                    nonVipLayout.visibility = View.VISIBLE
                    RoomBinder.loadAvatar(loginUser?.avatar, binding.ivPhoto2)
                }
            }
        }

        // Prices are read at the pager's current item, which normally agrees with selectedLevel -
        // 1.
        val currentPosition = binding.viewPager.currentItem
        val monthly = monthlyProducts.getOrNull(currentPosition)
        val discount = discountProducts.getOrNull(currentPosition)
        val monthlyPrice = priceInfos?.getOrNull(currentPosition)
        val discountPrice = discountPriceInfos?.getOrNull(currentPosition)
        // Set for every tab, with a store product or not: the points question (WalletClickListener) reads it too.
        isLevelUnlocked = selectedLevel <= vip_level

        // With no product at this index, the bar slides down by its own height, out of view;
        // otherwise it slides back to 1dp.
        binding.lyBottom.let { subscribeBtn ->
            if (monthly == null || discount == null) {
                subscribeBtn.animate().translationY(subscribeBtn.height.toFloat()).setDuration(300).start()
            } else {
                subscribeBtn.animate().translationY(ResourceUtils.dp2px(1).toFloat()).setDuration(300).start()
                binding.tvSubsButton.run {
                    // Label: level 0 is activate, a higher tab is upgrade, and any other tab is
                    // buy. With vip_level 2, tab 3 shows upgrade and tab 2 shows buy.
                    if (vip_level == 0) {
                        text = ResourceUtils.getString(R.string.vip_subscribe_activate, null)
                    } else if (selectedLevel > vip_level) {
                        text = ResourceUtils.getString(R.string.vip_subscribe_upgrade, null)
                    } else if (selectedLevel <= vip_level) {
                        text = ResourceUtils.getString(R.string.vip_level_buy, null)
                    }
                }

                // On an unlocked level, the discount price comes first and the monthly price
                // follows in brackets, for example "4.99 (9.99) …". The bracketed part is found
                // with indexOf, then underlined and coloured red.
                if (selectedLevel <= vip_level) {
                    val originalPrice = monthlyPrice?.oneTimePurchaseOfferDetails?.formattedPrice ?: "--"
                    val discountPrice = discountPrice?.oneTimePurchaseOfferDetails?.formattedPrice ?: "--"
                    binding.tvSubsPrice.text = SpannableStringBuilder()
                        .append(discountPrice)
                        .append(" (")
                        .append(originalPrice)
                        .append(") ")
                        .append(ResourceUtils.getString(R.string.vip_level_remaining, null))
                        .apply {
                            val start = indexOf("($originalPrice)")
                            val substring = "($originalPrice)".length
                            setSpan(ColoredUnderlineSpan(), start, start + substring, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(ForegroundColorSpan(Color.RED), start, start + substring, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                } else {
                    // On a locked level, only the monthly price is shown, or "--" before the store
                    // answers.
                    val originalPrice = monthlyPrice?.oneTimePurchaseOfferDetails?.formattedPrice ?: "--"
                    binding.tvSubsPrice.text = originalPrice + " " + ResourceUtils.getString(R.string.vip_level_remaining, null)
                }
            }
        }
    }

    /**
     * Billing is released together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        billingViewModel.release()
    }

    /**
     * Ids with a null recharge_id are dropped; the answer replaces priceInfos and redraws the page
     * on the main thread.
     */
    fun queryMonthlyProducts() {
        billingViewModel.queryProductDetails(monthlyProducts.mapNotNull { it.recharge_id }) { details ->
            priceInfos = ArrayList(details)
            refreshUserInfo()
        }
    }

    /**
     * Same as queryMonthlyProducts for the discount ids, filling discountPriceInfos.
     */
    fun queryDiscountProducts() {
        billingViewModel.queryProductDetails(discountProducts.mapNotNull { it.recharge_id }) { details ->
            discountPriceInfos = ArrayList(details)
            refreshUserInfo()
        }
    }

    /** requestOrder and doPayConfirmRetry under the names VipPageCallback calls. */
    fun startPurchase(rechargeBean: RechargeBean, productDetails: ProductDetails) = requestOrder(rechargeBean, productDetails)

    fun confirmPayment(purchase: Purchase) = doPayConfirmRetry(purchase)

    /** refreshUserInfo under the name VipHeaderPageCallback calls once selectedLevel is set. */
    fun updateLevelViews() = refreshUserInfo()

    /**
     * Creates a server order for the product. When it arrives, it is kept as pendingOrder and the
     * billing flow starts with the store details and that order.
     */
    private fun requestOrder(rechargeBean: RechargeBean, productDetails: ProductDetails) {
        val job = ApiClient.executeAsync(UserApi.createOrder(rechargeBean.recharge_id.toString()), onData<OrderBean> { order ->
            pendingOrder = order
            billingViewModel.launchBillingFlow(requireActivity(), productDetails, order)
        })
        // Throws if no loading dialog is returned; the dialog is bound to the request job.
        val loadingDialog = showLoading()!!
        RequestLauncher.bindDialog(job, loadingDialog)
    }

    // Confirms the purchase with the server, giving up after 20 attempts
    private fun doPayConfirmRetry(purchase: Purchase) {
        // Checking for more than 20 allows 21 calls before giving up. The counter goes back to
        // zero on this give-up path and once the purchase is consumed (LoadingStarter kind 0).
        if (retryCount > 20) {
            // Giving up resets the counter and hides the loading dialog, so a later purchase
            // starts again from zero.
            retryCount = 0
            hideLoading()
            return
        }
        // Counted before the request, so every attempt, including the first, uses one of the
        // allowed tries.
        retryCount++
        pendingOrder?.apply {
            // The loading dialog cannot be cancelled while the server checks the purchase.
            showLoading()?.setCancelable(false)
            Logger2.debug("payConfirm->orderId:${purchase.orderId}")
            // OrderPayCallback consumes the proved purchase, or retries here when the proof or the consume fails.
            ApiClient.requestAsync(
                UserApi.payWithGoogle(purchase.products.first(), purchase.purchaseToken, order_id),
                OrderPayCallback(purchase as? PurchaseRecord ?: PurchaseRecord(purchase.originalJson, purchase.signature), this@VipSubscribeFragment, 0)
            )
        }
    }

    companion object {
        /** showVipLevelDialog as ActionClickListener calls it. */
        @JvmStatic
        fun showVipLevelDialog(fragment: VipSubscribeFragment) = fragment.showVipLevelDialog()
    }

    /**
     * Lists the level history, one line per level: its title and its add-to-expire date range,
     * with both times in seconds scaled to milliseconds.
     */
    private fun showVipLevelDialog() {
        val dialog = MessageDialog(requireContext())
        val message = buildString {
            vipLevels?.forEach { level ->
                append(VipLevelConfig.getVipTitle(level.vip_level))
                    .append(" ")
                    .append("(${JsonUtils.formatTime(level.add_time * 1000L, "yyyy.MM.dd")} - ${JsonUtils.formatTime(level.expire_time * 1000L, "yyyy.MM.dd")})")
                    .append("\n")
            }
        }

        // Left-aligned text suits the multi-line list; autoDismiss is set before the dialog is
        // shown.
        dialog.apply {
            setTitle(ResourceUtils.getString(R.string.vip_you_level, null))
            gravity = Gravity.START
            setMessage(message)
            autoDismiss = true
        }.show()
    }

}

/** The product query as this page calls it: a list of ids, answered with the product details list on the main thread. */
@Suppress("UNCHECKED_CAST")
private fun BillingManager.queryProductDetails(productIds: List<String>, callback: (List<ProductDetails>) -> Unit) =
    queryProductDetails(ArrayList(productIds)) { details: Any? -> ioScope.value.launch(Dispatchers.Main) { callback(details as List<ProductDetails>) } }
