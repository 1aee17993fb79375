/*
 * Shows the users passed in the arguments as a checkable list and tracks picks by id in
 * `selectedIds`. `initView` reads `roomId`, `seatNum` and `userList`, then sets up the title bar
 * and list. It turns off refresh and load-more, so the list holds only what was passed in. It also
 * wires the select-all box to a coroutine handler on the main thread. The title's right action is
 * enabled only while at least one id is selected. Destroying the view resets each user's selected
 * flag and clears the ids.
 */
package app.room

import com.prilevio.app.R
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.conversation.UserSelectAdapter
import app.api.MicApi
import app.api.RoomApi
import app.level.CallbackHub as ItemClickCallback
import app.level.ClickDispatcher as TitleRightCallback
import app.common.CommonEmptyBinding
import app.coroutine.CoroutineCheckedChangeListener
import app.ext.initStyle
import app.level.CallbackHub as ItemChildCallback
import app.room.CheckedChangeCoroutine as SelectAllUsersHandler
import refresh.RefreshListener
import app.title.TitleBarHelper
import app.ui.BindingFragment
import app.ui.binding.SelectableListBinding
import util.ResourceUtils
import util.ResourceUtils as AppUtils
import com.prilevio.common.net.bean.UserBean
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView
import kotlinx.coroutines.Dispatchers
import java.util.ArrayList
import java.util.HashSet
import app.ui.TitleBars

class UserSelectFragment : BindingFragment<SelectableListBinding>(), RefreshListener {
    /**
     * Filled from the arguments and handed to the adapter as its list.
     */
    val users = ArrayList<UserBean>()
    @JvmField
    val selectedIds = HashSet<Int>()

    /**
     * Installed as the list's item click callback. Because a local variable in `initView` has the
     * same name, that code reaches this field through `this.`.
     */
    val refreshListener = ItemClickCallback(this, 11)

    val adapter by lazy {
        UserSelectAdapter(R.layout.song_item_user_select_text).apply {
            animationEnable = true
        }
    }

    var roomId: Int = 0
    var seatNum: Int = 0

    override fun loadMore() {}

    override fun loadData() {}

    override fun initData() {}

    override fun initView() {
        arguments?.let { bundle ->
            roomId = bundle.getInt("roomId")
            seatNum = bundle.getInt("seatNum")
            val u = users
            // Cleared first so that running `initView` again does not duplicate users.
            u.clear()
            val userList = bundle.getParcelableArrayList<UserBean?>("userList") as ArrayList<UserBean>?
            if (userList != null) {
                u.addAll(userList)
            }
        }

        TitleBars.of(this)?.let { titleBar ->
            TitleBarHelper.setTitle(titleBar, 1, 2131887036, null)
            titleBar.setRightText(AppUtils.getString(R.string.common_all, null))
            titleBar.initStyle(requireContext())
            titleBar.setRightClickListener(TitleRightCallback(this, 6))
        }
        val refreshListener = binding.srv
        refreshListener.refreshLayout.autoLoadMoreEnabled = false
        // Refresh is off because the list comes only from the arguments.
        binding.srv.refreshLayout.refreshEnabled = false
        binding.srv.refreshLayout.setLoadMoreEnabled(false)
        val linearLayoutManager = LinearLayoutManager(getContext())
        binding.srv.setLayoutManager(linearLayoutManager)
        val commonEmptyView = CommonEmptyBinding.inflate(layoutInflater)
        binding.srv.setEmptyView(commonEmptyView.emptyLayout as LinearLayout)

        binding.srv.setAdapter(adapter)
        binding.srv.setRefreshListener(this)
        binding.srv.itemClickCallback = this.refreshListener
        val childCallback = ItemChildCallback(this, 11)
        binding.srv.itemChildCallback = childCallback
        adapter.setList(this.users)

        // Checked changes are handed to a coroutine handler that runs on the main dispatcher.
        binding.cbAll.setOnCheckedChangeListener(
            CoroutineCheckedChangeListener(Dispatchers.Main, SelectAllUsersHandler(this, null, 0))
        )
        // With no ids selected yet, this starts the right action disabled.
        updateSelectAllState()
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the flags on the user objects together with the ids, so neither keeps a selection
        // the other has lost.
        users.iterator().forEach {
            it.isSelected = false
        }
        selectedIds.clear()
    }

    // Requests one page of seat users and returns what the callback delivered
    suspend fun fetchSeatUsers(page: Int, seatNum: Int): Any? {
        // Returns whatever the callback stored by the time `request` returns. If the callback was
        // not called, the result is null.
        var result: Any? = null
        RoomApi.request(MicApi.instance.getSeatUserList(roomId, page, seatNum)) {
            result = it
        }
        return result
    }

    fun updateSelectAllState() {
        // For example, one selected id enables the action and zero disables it.
        TitleBars.of(this)?.setRightEnabled(selectedIds.size >= 1)
    }

    override fun createBinding(inflater: LayoutInflater): SelectableListBinding {
        val rootView = inflater.inflate(R.layout.fragment_user_select, null, false)
        val selectAll = ViewBindings.findChildViewById<CheckBox>(rootView, R.id.cbAll)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.cbAll)
            )
        val srv = ViewBindings.findChildViewById<RefreshRecyclerView>(rootView, R.id.srv)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.srv)
            )
        // This view is required in the layout but is not kept in the binding.
        ViewBindings.findChildViewById<TextView>(rootView, R.id.tv)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.tv)
            )

        return SelectableListBinding(
            rootView as LinearLayout,
            selectAll,
            srv
        )
    }
}
