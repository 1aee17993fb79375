/*
 * Shows a room's users page by page and lets the caller pick users within minCount and maxCount.
 * initView reads the room, the limits and earlier picks from the arguments, and wires row taps,
 * the select-all box and the title's right button. loadData and loadMore fetch pages and mark each
 * row against the picks. selectedUser is the record of picks, so it can hold users from pages not
 * yet loaded, while each row's selected flag drives what the list shows. Confirming passes a copy
 * of the picks to both callbacks and pops the page.
 */
package app.room

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.GiftApi
import app.api.RoomApi
import app.result.ItemHeaderBinding
import app.ui.BindingFragment
import app.ui.binding.ListPanelBinding
import refresh.RefreshListener
import request.RequestLauncher
import util.ResourceUtils as ResHelper
import com.prilevio.common.net.bean.UserBean as User
import androidx.fragment.app.FragmentManager
import util.ResourceUtils
import app.title.TitleBarHelper
import app.ui.TitleBars

class UserSelectFragment2 : BindingFragment<ListPanelBinding>(), RefreshListener {

    private var roomId = 0
    @JvmField
    var maxCount = 0
    private var minCount = 0
    var resultCallback: ((Any?) -> Unit)? = null
    /** Told the chosen users (an ArrayList) when the picker is confirmed, as the vote page sets it. */
    var callback: Function1<Any?, Any?>? = null

    /** Hands the chosen users to the callbacks and closes the picker. */
    private fun FragmentManager.popWithResult(result: Pair<String, List<User>>) {
        // Only the pair's list is used, and its key is never read. Each callback gets a new
        // ArrayList rather than selectedUser itself.
        val users = ArrayList(result.second)
        resultCallback?.invoke(users)
        callback?.invoke(users)
        popBackStack()
    }
    private var title: String? = null
    @Suppress("UNCHECKED_CAST")
    val userAdapter by lazy { SelectableUserAdapter() as adapter.BaseListAdapter<User> }
    /**
     * Adding and removing here use User's own equality, while rows are marked by comparing ids.
     */
    private val selectedUser = HashSet<User>()
    /** ClickDispatcher kind 9's names: the confirm callback and the chosen users. */
    val subscription get() = callback
    @JvmField
    val selectedUsers = selectedUser
    @JvmField var page = 1
    private val onItemClick = { v: View, position: Int ->

    }

    override fun initView() {
        arguments?.let {
            roomId = it.getInt("roomId")
            title = it.getString("title")
            // Missing limits read as 0 from the Bundle: a maxCount of 0 blocks every new pick, and
            // a minCount of 0 keeps confirm always enabled.
            maxCount = it.getInt("maxCount")
            minCount = it.getInt("minCount")
            val selected = it.getParcelableArrayList<User>("selectedUser")
            selected?.let { users ->
                selectedUser.addAll(users)
            }
        }

        TitleBars.of(this)?.let { titleBar ->
            titleBar.setTitleText(title)
            titleBar.setMode(1)
            titleBar.setRightText(ResHelper.getString(2131886744, null))
            TitleBarHelper.setTextBrightColor(titleBar, requireContext())
            titleBar.setRightClickListener {
                parentFragmentManager.popWithResult("selectedUsers" to selectedUser.toList())
            }
        }

        binding.lyPlatform.refreshLayout.setEnableOverScrollDrag(true)
        binding.lyPlatform.refreshLayout.setEnableOverScrollBounce(true)
        binding.lyPlatform.refreshLayout.setEnableLoadMore(true)
        // 设置布局管理器
        val layoutManager = LinearLayoutManager(context)
        binding.lyPlatform.setLayoutManager(layoutManager)
        val itemCheckAllBinding = ItemHeaderBinding.inflate(layoutInflater)
        binding.lyPlatform.setRefreshHeaderAdapterAdapter(itemCheckAllBinding.root as LinearLayout)
        // 设置适配器
        binding.lyPlatform.setAdapter(userAdapter)
        // 设置刷新监听
        binding.lyPlatform.setRefreshListener(this)
        // 设置 item 点击回调
        binding.lyPlatform.setOnItemClickListener(onItemClick)

        binding.lyPlatform.onItemCheck = onItemCheck@{ position: Int ->
            val user = userAdapter.data[position]
            val isSelected = !user.selected
            // Unpicking is always allowed, but a new pick is refused once the limit is reached.
            // With maxCount 3 and 3 users picked, tapping an unpicked row does nothing.
            if (!isSelected) {
                user.selected = false
                selectedUser.remove(user)
                userAdapter.notifyItemChanged(position)
                updateAllCheckbox()
                updateTitleCount()
                return@onItemCheck
            }
            if (selectedUser.size >= maxCount) {
                return@onItemCheck
            }

            user.selected = isSelected
            selectedUser.add(user)
            userAdapter.notifyItemChanged(position)
            updateAllCheckbox()
            updateTitleCount()
        }

        binding.cbAll.setOnClickListener {
            //全选
            val all = userAdapter.data
            // Selects loaded rows up to maxCount unless the selected count already equals the loaded
            // row count or maxCount; selections from rows not loaded can make these counts match or differ.
            val isChecked = userAdapter.data.size != selectedUser.size && selectedUser.size < maxCount
            // With 5 rows loaded, maxCount 3 and none picked, the first three rows are picked and
            // the rest are skipped. When isChecked is false, each row is unflagged and the whole
            // set is cleared, including picks from rows not loaded.
            all.forEach { item ->
                if (isChecked && selectedUser.size >= maxCount) return@forEach
                item.selected = isChecked
                if (isChecked) {
                    selectedUser.add(item)
                } else {
                    selectedUser.clear()
                }
            }

            userAdapter.notifyDataSetChanged()
            binding.cbAll.isChecked = isChecked
            updateTitleCount()
        }

        updateTitleCount()
    }

    fun updateAllCheckbox() {
        // Compares counts only, so with no rows and no picks the box is checked.
        binding.cbAll.isChecked = selectedUser.size == userAdapter.data.size
    }

    fun updateTitleCount() {
        TitleBars.of(this)?.let { titleBar ->
            val size = selectedUser.size
            // Gates the title's confirm button: with minCount 2 and one pick, it stays disabled.
            titleBar.setRightEnabled(size >= minCount)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ListPanelBinding {
        return ListPanelBinding.inflate(inflater)
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun initData() {
        // Starts a refresh on the list panel rather than requesting the first page directly.
        binding.lyPlatform.startRefresh()
    }

    override fun loadData() {
        // A refresh restarts at page 1, and setList replaces every loaded row while the picks in
        // selectedUser stay.
        page = 1
        RequestLauncher.bind(
            GiftApi.instance
                .launch(RoomApi.getRoomUser(roomId, 1)) { users: ArrayList<User>? ->
                    users?.let {
                        users.forEach {
                            // Each new row's flag is set by matching its id against the picks, so
                            // earlier picks stay shown after reloading.
                            it.selected = selectedUser.find { fit -> fit.id == it.id } != null
                        }
                        userAdapter.setList(users)
                        updateAllCheckbox()
                        updateTitleCount()
                        binding.lyPlatform.refreshLayout.finishRefresh()
                    }
                },
            this
        )
    }

    override fun loadMore() {
        val nextPage = page + 1
        // page advances only inside the callback, so if the callback never runs, page is unchanged
        // and the next loadMore asks for the same page.
        RequestLauncher.bind(
            GiftApi.instance
                .launch(RoomApi.getRoomUser(roomId, nextPage)) { users: ArrayList<User>? ->
                    page = nextPage
                    users?.let {
                        it.forEach { user ->
                            user.selected = selectedUser.find { fit -> fit.id == user.id } != null
                        }
                        // New rows are appended, and the select-all box is not recomputed here.
                        userAdapter.addData(it)

                        updateTitleCount()
                        binding.lyPlatform.refreshLayout.finishLoadMore()
                    }
                },
            this
        )
    }

}
