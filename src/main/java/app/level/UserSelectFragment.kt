/*
 * Shows a refreshable list of users to pick from, under a title bar whose right button is enabled
 * once at least one user is selected. initView reads title, tipText, mode and preselected users
 * from the arguments, then sets up the list with a header, the adapter and its listeners. initData
 * starts a refresh, and loadData runs UserListLoader off the main thread. The loader rebuilds
 * users in place, using selectedIds, conversationMap and selectedUsers. Both callback properties
 * are cleared in onDestroyView.
 */
package app.level

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.result.ItemHeaderBinding
import app.ui.BindingFragment
import app.ui.binding.ListPanelBinding
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMConversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import refresh.RefreshListener
import app.room.gift.ReloadAction
import util.ResourceUtils
import app.ui.TitleBars

class UserSelectFragment : BindingFragment<ListPanelBinding>(), RefreshListener {

    /**
     * Shares one slot with onConfirm, so setting either name replaces the other.
     */
    var selectionListener: Function1<Any?, Unit>? = null
    /**
     * Shares one slot with onCancel in the same way.
     */
    var dismissListener: Function1<Any?, Unit>? = null

    /** The picked users go to selectionListener (the name the relationship page sets it by). */
    @Suppress("UNCHECKED_CAST")
    var onConfirm: Function1<Any?, Any?>?
        get() = selectionListener as Function1<Any?, Any?>?
        set(value) {
            selectionListener = value as Function1<Any?, Unit>?
        }

    /** Asked for each user whether it may be picked (dismissListener, the name the relationship page sets it by). */
    @Suppress("UNCHECKED_CAST")
    var onCancel: Function1<Any?, Any?>?
        get() = dismissListener as Function1<Any?, Any?>?
        set(value) {
            dismissListener = value as Function1<Any?, Unit>?
        }
    /**
     * Set from the arguments in initView. title becomes the bar's subtitle, while the main title
     * is a fixed string resource.
     */
    var title: String? = null
    var tipText: String? = null
    /**
     * Mode 1 hides the top tip, the select-all row and the right button; any other value shows
     * them.
     */
    @JvmField
    var mode: Int = 0
    /** The most users that may be picked (0 = no cap; CallbackHub's row toggle checks it). */
    @JvmField
    var maxCount: Int = 0
    /**
     * Created on first use and cast to UserItemAdapter; getAdapter returns this same instance.
     */
    val adapterHolder by lazy { ActionDispatcher2(this, 3).invoke() as UserItemAdapter }
    /**
     * Cleared and refilled by UserListLoader on every load.
     */
    @JvmField
    val users = ArrayList<UserBean>()
    /**
     * Any user in this set is removed from users on each load.
     */
    @JvmField
    val selectedIds = HashSet<UserBean>()
    /**
     * Keyed by user id as a string; UserListLoader reads orderKey from the entry whose key
     * matches.
     */
    val conversationMap = HashMap<String, V2TIMConversation>()
    /**
     * Seeded from the selectedUser argument. Loaded users equal to an entry here get isSelected,
     * and the right button stays enabled while the set holds any user.
     */
    @JvmField
    val selectedUsers = HashSet<UserBean>()
    val memberInfo by lazy { LazyServiceFactory(6).invoke() }
    /** memberInfo's lazy (the login user) as PermissionCallback reads it. */
    @JvmField
    val loginUser = lazy { memberInfo }
    /**
     * Installed as the list's row-tap handler through the extension property at the end.
     */
    val scrollListener = AboutFragment(this, 3)

    override fun loadData() {
        // Tied to lifecycleScope, so the load is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            UserListLoader(this@UserSelectFragment).load()
        }
    }

    override fun initData() {
        binding.listRecycler.refresh()
    }

    override fun loadMore() {}

    override fun initView() {
        // Without arguments the defaults stay: mode 0, no title or tip, nothing preselected.
        arguments?.let {
            title = it.getString("title")
            tipText = it.getString("tipText")
            mode = it.getInt("mode")
            it.getParcelableArrayList<UserBean>("selectedUser")?.let { list ->
                selectedUsers.addAll(list)
            }
        }

        TitleBars.of(this)?.apply {
            setSubtitleText(title)
            setMode(1)
            setTitleText(ResourceUtils.getString(2131886744, null))
            ext.TitleBarStyles.applyStyle(this, requireContext())
            setRightClickListener(ClickDispatcher(this@UserSelectFragment, 1))
        }

        if (mode == 1) {
            binding.lyTopTip.visibility = View.GONE
            binding.lySelAll.visibility = View.GONE
            TitleBars.of(this)?.setRightVisible(false)
        } else {
            binding.lyTopTip.visibility = View.VISIBLE
            binding.lySelAll.visibility = View.VISIBLE
            TitleBars.of(this)?.setRightVisible(true)
        }

        // This runs after the mode check, so a non-empty tipText shows the top tip again even in
        // mode 1.
        if (!tipText.isNullOrEmpty()) {
            binding.footerText.text = tipText
            binding.lyTopTip.visibility = View.VISIBLE
        }

        // Load-more is switched off and loadMore does nothing, so rows arrive only through
        // refresh.
        binding.listRecycler.refreshLayout.setEnableAutoLoadMore(false)
        binding.listRecycler.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        binding.listRecycler.refreshLayout.setEnableLoadMore(false)
        binding.listRecycler.setLayoutManager(LinearLayoutManager(context))

        val header = ItemHeaderBinding.inflate(layoutInflater)
        binding.listRecycler.addHeaderView(header.rootView as LinearLayout)

        binding.listRecycler.setAdapter(getAdapter())
        binding.listRecycler.setRefreshListener(this)
        binding.listRecycler.scrollListener = scrollListener
        binding.listRecycler.reloadAction = ReloadAction(this, 3)
        binding.cbAll.setOnClickListener(ActionClickListener2(this, 1))
        // Runs before any load, so preselected users from the arguments enable the right button at
        // once.
        updateConfirmButton()
    }

    override fun isUseDefaultTitleBar() = true

    override fun onDestroyView() {
        super.onDestroyView()
        selectionListener = null
        dismissListener = null
    }

    override fun createBinding(inflater: LayoutInflater) = ListPanelBinding.inflate(inflater)

    fun updateConfirmButton() {
        // With one or more selected users the button is enabled; with none it is disabled.
        TitleBars.of(this)?.setRightEnabled(selectedUsers.size >= 1)
    }

    fun getAdapter() = adapterHolder
}

/** The list's row-tap listener (the widget's onItemClick), under the name this page sets it by. */
private var com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView.scrollListener: ((Any?) -> Unit)?
    get() = onItemClick
    set(value) {
        // Reading or writing scrollListener on the list goes straight to its onItemClick.
        onItemClick = value
    }
