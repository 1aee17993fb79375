/*
 * Wallet screen with a flowing default title bar, coin and diamond balances and a two-tab pager of
 * TypedListFragment2 pages. On every resume it asks LoginManager to refresh the user, with
 * FragmentCallback(this, 3) as the callback. Each UPDATE_USER_INFO_FROM_CACHE event calls
 * refreshBalance, which writes the current user's gold and diamond balances into the two texts.
 * The coin and diamond areas get WalletClickListener with indexes 0 and 1.
 */
package app.game

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.account.getCurrentUser
import app.chat.CharHelp
import app.chat.LoginManager
import app.level.ClickDispatcher as FragmentAction
import app.game.FragmentListAdapter as KtvPanelFragment
import app.ui.BindingFragment
import app.ui.binding.WalletBinding
import app.util.ResUtils
import com.prilevio.common.net.bean.LoginUserBean
import com.google.android.material.tabs.TabLayoutMediator
import topic.bus.EventBus
import topic.bus.EventBus2
import app.ui.TitleBars

class WalletFragment2 : BindingFragment<WalletBinding>() {


    override fun initData() {
    }

    override fun initEventBus() {
        EventBus2.observe(EventBus.get("UPDATE_USER_INFO_FROM_CACHE"), this) {
            refreshBalance()
        }
    }

    override fun initView() {
        TitleBars.of(this)?.let {
            it.mode = 1
            it.backgroundColorRes = ResUtils.getColor(2131101027)
            it.subtitleText = ResUtils.getString(2131887764, null)
            it.subtitleColor = ResUtils.getColor(2131101055)
            it.setIconResource(2131232045)
            (it.binding.ivIcon as ImageView).setColorFilter(ResUtils.getColor(2131101055), PorterDuff.Mode.SRC_IN)
            it.iconTint = ResUtils.getColor(2131101055)
            it.setRightClickListener(FragmentAction(this, 24))
        }
        val list = arrayListOf(ResUtils.getString(2131886993, null), ResUtils.getString(2131887557, null))
        // This first read of tabList builds both TypedListFragment2 pages, and the adapter then
        // holds them for the pager.
        val adapter = KtvPanelFragment(this, tabList, 1)
        binding.apply {
            viewPager.adapter = adapter
            // ViewPager2 hosts its pages in an internal RecyclerView as its first child. Turning
            // that view's overscroll off removes the edge glow, and the type check skips the step
            // if that child is not a RecyclerView.
            val recyclerView = viewPager.getChildAt(0)
            if (recyclerView != null && recyclerView is RecyclerView){
                recyclerView.overScrollMode = ViewPager2.OVER_SCROLL_NEVER
            }
            // The mediator is attached only after the adapter is set, as attach() requires.
            TabLayoutMediator(tabLayout, viewPager, CharSequenceBinder(list, 1)).attach()
        }
        binding.lyCoin.setOnClickListener(WalletClickListener(this, 0))
        binding.lyZs.setOnClickListener(WalletClickListener(this, 1))
    }

    override fun createBinding(inflater: LayoutInflater): WalletBinding {
        return WalletBinding .inflate(inflater)
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }
    override fun isTitleBarFlow(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        LoginManager.getInstance().refreshUser(FragmentCallback(this, 3))
    }


    fun refreshBalance() {
        // Any exception from reading the user or writing the texts is caught and only printed. A
        // null current user leaves both texts unchanged.
        kotlin.runCatching {
            LoginUserBean.getCurrentUser()?.let {
                binding.goldText.text = CharHelp.formatString(it.gold_balance)
                binding.diamondText.text = CharHelp.formatString(it.diamond_balance)
            }
        }.onFailure {
            it.printStackTrace()
        }

    }

    // Page 0 lists coins ("type" 1), page 1 diamonds ("type" 2), in the order of the tabs and the balances.
    private val tabList by lazy {
        // Being lazy, the two pages are built once per WalletFragment2 instance and then reused.
        arrayListOf<Fragment>(
            TypedListFragment2().apply { arguments = Bundle().apply { putInt("type", 1) } },
            TypedListFragment2().apply { arguments = Bundle().apply { putInt("type", 2) } }
        )
    }
}
