/*
 * Shows a bottom sheet with a horizontal recipient list, a five-tab gift pager and a panel of four
 * preset send counts. initView wires every view to small listener objects that take the dialog and
 * an int code; those listeners call back into the public methods and fields here. The recipient
 * list is kept in `users` and pushed into `userAdapter`, and the select-all, empty-state and count
 * fields are recomputed from it. initView runs `onViewReady` only after all views are wired.
 */
package app.gift.box

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.LoginManager
import app.core.AppServiceLocator
import app.gift2.GiftListFragment
import app.level.TabPagerAdapter
import app.parcel.CompanionFactory
import app.room.GlobalLayoutListener
import app.room.RoomFragment
import app.ui.BottomDialogFragment
import app.ui.binding.GiftUserBinding
import app.ui.binding.InfoRowBinding
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.GiftBean
import com.prilevio.common.net.bean.UserBean
import com.google.android.material.tabs.TabLayoutMediator
import topic.bus.EventBus
import topic.bus.EventBus2
import util.JsonUtils
import util.ResourceUtils
import app.gift.box.GiftSendClickListener as DialogClickListener

/**
 * Bottom dialog for sending gifts: recipient list, gift tabs and send-count selection.
 */
class GiftUserDialog : BottomDialogFragment<GiftUserBinding>() {

    /**
     * The setter forwards any non-null list to the adapter; assigning null keeps the adapter's old
     * rows.
     */
    var users: ArrayList<UserBean>? = null
        // the room's gift button hands the seat users in here (setUsers): the recipient list shows them
        set(value) { field = value; value?.let { userAdapter.setList(it) } }
    @JvmField
    var listener: ((user: ArrayList<UserBean>, selectedCount: Int, isAllSelected: Boolean) -> Unit)? = null
    @JvmField
    var onViewReady: (() -> Unit)? = null

    /** Runs when the dialog's view goes (RoomFragment clears its reference). */
    @JvmField var callback: Function0<*>? = null

    /**
     * The lambda reads `callback` only when it runs, so a callback assigned after construction is
     * still the one invoked.
     */
    init {
        destroyCallback = { callback?.invoke() }
    }
    var eventListener: ViewEventHandler? = null
    var selectedCountTab = 0
    @JvmField
    var selectedGift: GiftBean? = null
    @JvmField
    var allSelected = false
    @JvmField
    var tabCount = 0
    @JvmField
    var selectedCount = 1
    /**
     * The getter is renamed on the JVM so it does not clash with the explicit getUserAdapter()
     * below.
     */
    @get:JvmName("userAdapterValue")
    private val userAdapter by lazy {
        NoticeFragment()
    }

    /** The recipient list adapter, for the Java listeners. */
    fun getUserAdapter(): NoticeFragment = userAdapter
    /**
     * Exposed as a Lazy rather than a value, so callers can test isInitialized() before forcing
     * creation.
     */
    @JvmField
    val lazyGiftPanel = lazy { GiftPanelContent() }
    @JvmField
    val tabFragmentsLazy = lazy {
        // Five fragments built with indices 0 to 4, one per tab; updateGiftCount reads the one at
        // index 4.
        arrayListOf(
            GiftListFragment(0),
            GiftListFragment(1),
            GiftListFragment(2),
            GiftListFragment(3),
            GiftListFragment(4)
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): GiftUserBinding {
        return GiftUserBinding.inflate(inflater)
    }

    override fun initView() {
        binding.tvTitle.typeface = App.typefaceMedium
        binding.rvUser.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvUser.adapter = userAdapter
        userAdapter.setOnItemClickListener(UserItemClickListener(this))
        // Each view gets its own int code, and the shared listener class receives the dialog plus
        // that code.
        binding.lyTopBanner.setOnClickListener(DialogClickListener(this, 2))
        // The history row appears only while RoomFragment.roomState is non-null.
        binding.lyHistory.visibility =
            if (RoomFragment.roomState == null) View.GONE else View.VISIBLE
        binding.lyHistory.setOnClickListener(DialogClickListener(this, 3))
        binding.tvAll.setOnClickListener(DialogClickListener(this, 4))
        binding.lyCoins.setOnClickListener(DialogClickListener(this, 5))
        // Both state refreshes need `binding`, so they can only run once the view exists.
        updateSelectAllState()
        refreshEmptyState()
        LoginManager.getInstance().refreshUserInfo()
        val tabAdapter = TabPagerAdapter(this, this)
        binding.viewPager.adapter = tabAdapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // With saving off, the pager does not restore its page state from a saved Bundle.
        binding.viewPager.isSaveEnabled = false
        // UserItemClickListener also serves as the mediator's tab configuration strategy, besides
        // handling recipient clicks.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, UserItemClickListener(this)).attach()

        // Tab 1 uses a custom view with an icon
        val tabBinding = InfoRowBinding.inflate(layoutInflater, null, false)
        // Tab ids are set equal to their positions 0 to 4.
        binding.tabLayout.getTabAt(0)?.setId(0)
        binding.tabLayout.getTabAt(1)?.apply {
            setId(1)
            customView = tabBinding.root
            setIcon(R.drawable.active_icon)
        }
        binding.tabLayout.getTabAt(2)?.setId(2)
        binding.tabLayout.getTabAt(3)?.setId(3)
        binding.tabLayout.getTabAt(4)?.setId(4)
        // TabStyleListener receives the custom tab view so it can restyle tab 1 on selection
        // changes.
        binding.tabLayout.addOnTabSelectedListener(TabStyleListener(this, tabBinding))
        binding.tvCount1.setOnClickListener(DialogClickListener(this, 6))
        binding.tvCount2.setOnClickListener(DialogClickListener(this, 7))
        binding.tvCount3.setOnClickListener(DialogClickListener(this, 8))
        binding.tvCount4.setOnClickListener(DialogClickListener(this, 9))
        binding.ivHideCount.setOnClickListener(DialogClickListener(this, 10))
        binding.lyCurrentCount.setOnClickListener(DialogClickListener(this, 0))
        binding.tvGiftSend.setOnClickListener(DialogClickListener(this, 1))
        binding.lyCountMask.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, 6))
        // Re-applying the stored tab index sets `selectedCount` and the current-count label
        // together.
        selectCountTab(selectedCountTab)

        // The hook runs only after every view is wired, and `eventListener` is created last.
        onViewReady?.invoke()
        eventListener = ViewEventHandler(this, 0)
    }

    override fun initData() {
        // The label is set to null when no login user exists; otherwise it shows the formatted
        // gold balance.
        binding.tvCoins.text = CompanionFactory.getLoginUser()?.let { JsonUtils.formatNumber(it.gold_balance) }
        selectedGift = null
    }

    override fun initEventBus() {
        // Passing this dialog as the owner ties the subscription to its lifecycle.
        EventBus.observe(
            EventBus2.get("UPDATE_USER_INFO_FROM_CACHE"),
            this,
            ViewEventHandler(this, 1)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every GiftListFragment entry is dropped from the shared pendingUids list after the view
        // is torn down.
        AppServiceLocator.getInstance().pendingUids.removeAll { child ->
            child is GiftListFragment
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    // Slides the count panel off-screen (to the left in RTL layouts) and fades the mask out
    fun hidePanel(isAnimate: Boolean) {
        // The offset is dp(50) times 3 plus dp(30). With isAnimate false the panel jumps at once,
        // but the mask still fades over 250 ms.
        val shift = ResourceUtils.dp(50) * 3f + ResourceUtils.dp(30)
        val targetX = if (JsonUtils.isRtl()) -shift else shift
        binding.lyCountPanel.animate()
            .translationX(targetX)
            .setDuration(if (isAnimate) 250L else 0L)
            .withEndAction { binding.lyCountPanel.isVisible = false }
            .start()
        binding.lyCountMask.animate().alpha(0f).setDuration(250L).start()
    }

    fun updateSelectAllState() {
        // `all` returns true on an empty list, so no recipients counts as all selected.
        allSelected = userAdapter.data.all { (it as UserBean).isSelected }
        if (allSelected) {
            binding.tvAll.setBackgroundResource(R.drawable.shape_user_select_all)
            binding.tvAll.setTextColor(ResourceUtils.color(R.color.ff7b8088))
        } else {
            binding.tvAll.setBackgroundResource(R.drawable.shape_user_not_select)
            binding.tvAll.setTextColor(ResourceUtils.color(R.color.white))
        }
    }

    /**
     * The count is parsed from the tapped label's text. Example: index 2 with tvCount3 showing
     * "10" gives selectedCount 10. An index outside 0 to 3 leaves all four labels unselected and
     * keeps the previous count, but still stores the index.
     */
    fun selectCountTab(index: Int) {
        binding.tvCount1.isSelected = false
        binding.tvCount2.isSelected = false
        binding.tvCount3.isSelected = false
        binding.tvCount4.isSelected = false
        when (index) {
            0 -> {
                binding.tvCount1.isSelected = true
                selectedCount = binding.tvCount1.text.toString().toInt()
            }
            1 -> {
                binding.tvCount2.isSelected = true
                selectedCount = binding.tvCount2.text.toString().toInt()
            }
            2 -> {
                binding.tvCount3.isSelected = true
                selectedCount = binding.tvCount3.text.toString().toInt()
            }
            3 -> {
                binding.tvCount4.isSelected = true
                selectedCount = binding.tvCount4.text.toString().toInt()
            }
        }
        selectedCountTab = index
        binding.tvCurrentCount.text = selectedCount.toString()
    }

    fun updateUsers(list: ArrayList<UserBean>) {
        users = list
        userAdapter.setList(list)
        // Fragment.isVisible guards the view update, so a hidden dialog keeps its old empty state
        // until initView runs refreshEmptyState.
        if (isVisible) {
            refreshEmptyState()
        }
    }

    /**
     * Built when the dialog is constructed and registered on the pager in initView.
     */
    val pageChangeCallback = GiftPageChangeCallback(this)

    /**
     * Works only if the fragment at index 4 reports tabIndex 4; otherwise it returns without
     * changes. A gift whose number reaches 0 is removed from the list, any other number just
     * redraws it. The remaining list is then copied and passed with the login user's id, which is
     * null when no one is logged in.
     */
    fun updateGiftCount(gift: GiftBean) {
        val giftListFragment = tabFragmentsLazy.value[4] as GiftListFragment
        if (giftListFragment.tabIndex != 4) {
            return
        }
        giftListFragment.adapter.data.forEach {
            if (it == gift) {
                it.number = gift.number
            }
        }
        if (gift.number == 0) {
            giftListFragment.adapter.remove(gift)
        } else {
            giftListFragment.adapter.notifyDataSetChanged()
        }
        val loginUser = CompanionFactory.getLoginUser()
        AppServiceLocator.getInstance().updateBackpackGifts(
            loginUser?.id,
            giftListFragment.adapter.data.toCollection(ArrayList())
        )
    }

    /**
     * The decision rests on the `users` field, not the adapter's rows. A null or empty list hides
     * the select-all button and the list and shows the empty tip.
     */
    fun refreshEmptyState() {
        binding.tvAll.visibility =
            if (users.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.rvUser.visibility =
            if (users.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.lyEmptyUserTip.visibility =
            if (users.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

}
