/*
 * Runs the wallet screen: gold and diamond balances, three grids of recharge options and, for
 * agent users, an extra title-bar button. initData builds a Google Play BillingClient whose
 * listener and connection callback hold the fragment only through a WeakReference. It also shows
 * the cached balances and fills the third grid with six fixed entries. Each onResume reloads the
 * login user. queryProductDetails looks up one-time products, and confirmPayment sends a purchase
 * with pendingOrder to UserApi.payWithGoogle, counting attempts in retryCount. onDestroyView ends
 * the billing connection, so initData must have run before it.
 */
package app.game

import app.level.ActionClickListener2
import app.level.ClickDispatcher
import analytics.Analytics
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.api.UserApi
import app.ui.BindingFragment
import callbacks.ProductCallback
import com.prilevio.common.net.bean.OrderBean
import com.prilevio.common.net.bean.RechargeBean
import util.Logger2
import util.ResourceUtils as ViewUtils
import databinding.WalletBinding
import kotlinx.coroutines.launch
import app.room2.LazyInitializer
import app.purchase.PriceInfo
import session.LoginManagerHolder
import utils.formatAmount
import java.lang.ref.WeakReference
import java.util.ArrayList
import app.ui.TitleBars
import com.prilevio.app.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import app.game.StageHolder as ResultCallback

class WalletFragment : BindingFragment<WalletBinding>() {
    /**
     * Set only in initData; onDestroyView reads it, so reaching that point without initData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    lateinit var productIds: List<PriceInfo>
    lateinit var subscriptionIds: List<PriceInfo>
    /**
     * While this is null, confirmPayment still counts the attempt but sends nothing.
     */
    @JvmField var pendingOrder: OrderBean? = null
    @JvmField var selectedRecharge: RechargeBean? = null
    @JvmField var footerView: View? = null
    /**
     * Backs the third grid; entries are added only in initData.
     */
    private val rechargeList =
        arrayListOf<RechargeBean>()
    @JvmField var goldItems: ArrayList<RechargeBean>? = null
    @JvmField var diamondItems: ArrayList<RechargeBean>? = null
    /**
     * Each adapter is built on first access, in initView, and cast there to GoldAdapter or
     * DiamondAdapter.
     */
    @JvmField val goldAdapter = lazy(AdapterFactory(this, 0))
    @JvmField val diamondAdapter = lazy(AdapterFactory(this, 1))
    @JvmField val rechargeAdapter = lazy(LazyInitializer(24))
    /**
     * Counts confirmPayment calls; it goes back to 0 only once it exceeds 20.
     */
    private var retryCount: Int = 0
    override fun createBinding(inflater: LayoutInflater): WalletBinding =
        WalletBinding.inflate(inflater)

    override fun isTitleBarFlow(): Boolean = true

    override fun isUseDefaultTitleBar(): Boolean = true

    override fun initView() {
        Analytics.logEvent("View_Wallet_Show")
        // TitleBars.of may return null. In that case none of the title-bar setup is applied,
        // including the right-side click listener.
        TitleBars.of(this)?.apply {
            showBack(1)
            setBackgroundColor(ViewUtils.getColor(2131101027))
            setTitle(ViewUtils.getString(R.string.tabs_wallet, null))
            setTitleColor(ViewUtils.getColor(2131101055))
            setIconResource(R.drawable.ic_record)
            val rightColor = ViewUtils.getColor(2131101055)
            (binding.ivRight as ImageView).setColorFilter(rightColor, PorterDuff.Mode.SRC_IN)
            setRightColor(ViewUtils.getColor(2131101055))
            setRightClickListener(ClickDispatcher(this@WalletFragment, 23))
        }
        // Only an explicit true shows the agent button; a missing user or a null flag skips it.
        if (LoginManagerHolder.getUser()?.is_agent == true) {
            TitleBars.of(this)?.apply {
                (binding.layoutRight as LinearLayout?)?.let {
                    val imageView = ImageView(this@WalletFragment.context)
                    imageView.setImageResource(R.drawable.ic_agent_recharge)
                    imageView.setOnClickListener(ActionClickListener2(this@WalletFragment, 14))
                    val layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    layoutParams.setMarginEnd(ViewUtils.dp(12))
                    // Index 0 places the agent button before any views already in the right-side
                    // layout.
                    it.addView(imageView, 0, layoutParams)
                }
            }
        }
        binding.goldRV.also {
            it.layoutManager = GridLayoutManager(context, 3)
            it.adapter = goldAdapter.value as GoldAdapter
        }
        (goldAdapter.value as GoldAdapter).setOnItemClickListener(RechargeItemClickListener(this@WalletFragment, 0))
        binding.diamondRV.also {
            it.layoutManager = GridLayoutManager(context, 3)
            it.adapter = diamondAdapter.value as DiamondAdapter
        }
        (diamondAdapter.value as DiamondAdapter).setOnItemClickListener(RechargeItemClickListener(this@WalletFragment, 1))

        binding.weightRV.also {
            it.layoutManager = GridLayoutManager(context, 3)
            it.adapter = rechargeAdapter.value as RechargeAdapter
        }
        (rechargeAdapter.value as RechargeAdapter).setOnItemClickListener(RechargeItemClickListener(this@WalletFragment, 2))
        val loginBean = LoginManagerHolder.getUser()
        // A null user and an empty recharge_url both hide the web-coin entry.
        binding.lyWebCoin.isVisible = !loginBean?.recharge_url.isNullOrEmpty()
        binding.lyWebCoin.setOnClickListener(ActionClickListener2(loginBean, 13))
        lifecycleScope.launch {
        }
    }


    override fun initData() {
        billingClient = BillingClient.newBuilder(requireContext()).apply {
            // The billing library requires pending purchases to be enabled before build().
            enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            // The WeakReference lets purchase updates reach the fragment without keeping it alive
            // after it is destroyed.
            setListener(MultiTypeHandler(WeakReference(this@WalletFragment), 1))
        }.build()

        // The connection is set up asynchronously; billing calls such as queryProductDetails
        // depend on it having connected.
        billingClient.startConnection(ResultCallback(WeakReference(this), 0))
        // Shows the cached user's balances at once, without waiting for a reload.
        refreshBalance()
        // Six fixed options, added in this order; they exist only locally and come from no
        // request.
        rechargeList.add(RechargeBean(1000, 1, 100.0))
        rechargeList.add(RechargeBean(5000, 2, 500.0))
        rechargeList.add(RechargeBean(10000, 3, 1000.0))
        rechargeList.add(RechargeBean(50000, 3, 5000.0))
        rechargeList.add(RechargeBean(100000, 3, 10000.0))
        rechargeList.add(RechargeBean(500000, 3, 50000.0))

        (rechargeAdapter.value as RechargeAdapter).setList(rechargeList)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so balances changed while the screen was in the background are
        // picked up on return.
        observePurchases()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with startConnection in initData.
        billingClient.endConnection()
    }

    fun refreshBalance() {
        // Any exception while reading the user or setting the text is only printed, not rethrown.
        runCatching {
            val loginUserBean = LoginManagerHolder.getUser()
            // With no logged-in user, the balance texts are left unchanged.
            loginUserBean?.let {
                binding.tvGold.text = it.gold_balance.formatAmount()
                binding.tvDiamond.text = it.diamond_balance.formatAmount()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /** Reloads the login user (user_center): its balances reach the cached user, then the screen (StageHolder 1). */
    fun observePurchases() {
        app.chat.LoginManager.getInstance().submit(ResultCallback(this, 1))
    }

    // 查询商品
    fun queryProductDetails(productIds: ArrayList<String>, block: (List<*>) -> Unit) {
        // Every id is queried as an "inapp", that is one-time, product, matching the one-time
        // pending purchases enabled in initData.
        val productList = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().apply {
                setProductId(it)
                setProductType("inapp")
            }.build()
        }
        val queryBuilder = QueryProductDetailsParams.newBuilder()
        // An empty productIds fails fast
        // here instead of sending an empty query.
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        queryBuilder.setProductList(productList)
        // block is not called here; ProductCallback receives it, and the async query delivers the
        // result there later.
        billingClient.queryProductDetailsAsync(
            queryBuilder.build(),
            ProductCallback(
                5,
                this,
                block,
            )
        )
    }


    // 处理购买订单
    fun confirmPayment(purchase: Purchase) {
        // Worked example: from 0, calls 1 to 21 each raise retryCount and may send a request. The
        // 22nd call sees 21 > 20, resets the count to 0, hides loading and sends nothing.
        if (retryCount > 20) {
            retryCount = 0
            hideLoading()
            return
        }
        retryCount += 1
        pendingOrder?.let {
            // The loading dialog cannot be cancelled while the server confirms; if showLoading
            // returns null, no dialog is configured.
            showLoading()?.setCancelable(false)
            Logger2.log("payConfirm->orderId:${purchase.orderId}")
            // Sends the first product id, the purchase token and the server order id from
            // pendingOrder; ConfirmPayHandler gets the purchase for the response.
            UserApi.request(
                UserApi.payWithGoogle(
                    purchase.products.first(),
                    purchase.purchaseToken,
                    it.order_id,
                ),
                ConfirmPayHandler(purchase, this, 2)
            )
        }
    }

    companion object {
        /**
         * Picks an analytics event from the option's position 0 to 5 and whether it has a
         * reward_rate; any other index logs nothing. For example, index 2 with a null reward_rate
         * logs View_10D_NoOffer_Show.
         */
        @JvmStatic
        fun reportOfferView(
            wallet: WalletFragment,
            index: Int,
            bean: RechargeBean
        ) {
            // A null and an empty reward_rate both count as no offer.
            val key: String = if (bean.reward_rate.isNullOrEmpty()) {
                when (index) {
                    0 -> "View_1D_NoOffer_Show"
                    1 -> "View_5D_NoOffer_Show"
                    2 -> "View_10D_NoOffer_Show"
                    3 -> "View_20D_NoOffer_Show"
                    4 -> "View_40D_NoOffer_Show"
                    5 -> "View_70D_NoOffer_Show"
                    else -> return
                }
            } else {
                when (index) {
                    0 -> "View_1D_Offer_Show"
                    1 -> "View_5D_Offer_Show"
                    2 -> "View_10D_Offer_Show"
                    3 -> "View_20D_Offer_Show"
                    4 -> "View_40D_Offer_Show"
                    5 -> "View_70D_Offer_Show"
                    else -> return
                }
            }
            Analytics.logEvent(key)
        }
    }
}
