/*
 * Lets the user pick group members in one of two modes read from the arguments. onRefresh rebuilds
 * allUsers from MemberCache: type 2 shows members other than the owner and admins, and type 1 also
 * asks the IM SDK for the chat session users' profiles. Typing or submitting a keyword narrows the
 * shown list through filterUsers. The size of selectedIds decides whether the title bar's confirm
 * button is enabled. onDestroyView clears isSelected on the cached members so no selection carries
 * over.
 */
package app.conversation

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMManager
import app.ui.BindingFragment
import app.result.ItemHeaderBinding
import app.ui.binding.SearchPanelBinding
import app.room.SearchActionCoroutine as SearchTextTask
import app.level.TextInputWatcher
import app.chat.ChatSession as ImDataManager
import util.ResourceUtils
import refresh.RefreshListener
import app.ui.TitleBars
import util.ViewCoroutines
import ext.TitleBarStyles

class MemberSelectFragment : BindingFragment<SearchPanelBinding>(), RefreshListener {

    private val selectAdapter: UserSelectAdapter by lazy { UserSelectAdapter(this) }
    @JvmField
    var selectType = 1
    var groupId = ""
    @JvmField
    val selectedUsers = ArrayList<UserBean>()
    /**
     * Unfiltered source list; the adapter shows either this list or a filtered copy of it.
     */
    val allUsers = ArrayList<UserBean>()
    /**
     * Must be non-empty for updateConfirmState to enable the confirm button.
     */
    val selectedIds = HashSet<String>()
    @JvmField
    var searchKeyword: String? = null
    @JvmField
    var itemListener: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): SearchPanelBinding = SearchPanelBinding.inflate(inflater)

    override fun initView() {
        arguments?.let {
            // getInt gives 0 when the key is absent, so neither mode's setup runs.
            selectType = it.getInt("type")
            groupId = it.getString("groupId", "")
        }
        TitleBars.of(this)?.apply {
            setSubtitleText(if (selectType == 1) { ResourceUtils.getString(2131886972, null) } else { ResourceUtils.getString(2131886982, null) })
            setMode(1)
            setTitleText(ResourceUtils.getString(2131886744, null))
            TitleBarStyles.applyStyle(this, requireContext())
            setRightClickListener(MemberConfirmListener(this@MemberSelectFragment, 5))
        }

        // Load more stays off because each refresh brings the whole member list from MemberCache.
        binding.recyclerView.refreshLayout.setEnableAutoLoadMore(false)
        binding.recyclerView.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        binding.recyclerView.refreshLayout.setEnableLoadMore(false)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        val allBinding = ItemHeaderBinding.inflate(layoutInflater)
        binding.recyclerView.setEmptyView(allBinding.root)
        binding.recyclerView.setAdapter(getAdapter())
        binding.recyclerView.setRefreshListener(this)
        binding.recyclerView.checkListener = MemberCheckListener(this)
        // the rows' check boxes tell checkListener of a tap
        getAdapter().addChildClickViewIds(com.prilevio.app.R.id.checkbox)

        binding.cbAll.setOnClickListener(MemberSelectClickListener(this, 0))

        if (selectType == 1) {
            binding.tvTip.setText(ResourceUtils.getString(2131887982, null))
            binding.header.visibility = View.GONE
            binding.footer.visibility = View.VISIBLE
        } else if (selectType == 2) {
            binding.tvTip.setText(ResourceUtils.getString(2131887010, null))
            binding.header.visibility = View.VISIBLE
            binding.footer.visibility = View.GONE
        }

        binding.inputEdit.addTextChangedListener(TextInputWatcher(this, 20))
        ViewCoroutines.onEditorAction(binding.inputEdit, SearchTextTask(this, null, 10))
        binding.clearIcon.setOnClickListener(MemberSelectClickListener(this, 1))
        // Runs once during setup, so confirm starts disabled while selectedIds is still empty.
        updateConfirmState()
    }

    fun filterUsers() {
        val filtered = ArrayList<UserBean>()
        // Users with a null nickname are always dropped, even when the keyword is empty. Matching
        // ignores case; for example, keyword "an" keeps "Anna" and "Dan".
        allUsers.forEach { user ->
            user.nickname?.let { nick ->
                if (nick.contains(searchKeyword ?: "", true)) {
                    filtered.add(user)
                }
            }
        }
        // setList receives a new list, so allUsers keeps every user for the next search.
        getAdapter().setList(filtered)
    }

    fun getAdapter(): UserSelectAdapter = selectAdapter

    override fun onRefresh() {
        // Until MemberCache.owner is set, a refresh leaves allUsers and the list unchanged.
        if (MemberCache.owner != null) {
            // Members that can be removed: everyone except the owner and the admins
            val list = when {
                selectType == 2 -> {
                    // Example: members [A, B, C, D], owner A and admins [B] give [C, D].
                    MemberCache.members - listOfNotNull(MemberCache.owner) - MemberCache.admins.toSet()
                }
                else -> MemberCache.members
            }
            // allUsers is replaced on each refresh, so a second refresh does not duplicate entries.
            allUsers.clear()
            allUsers.addAll(list)

            // Only type 2 finishes the refresh and sets the list here; type 1 does neither in this
            // method.
            if (selectType == 2) {
                binding.recyclerView.finishRefresh()
                binding.recyclerView.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
                getAdapter().setList(allUsers)
            }

            if (selectType == 1) {
                // toList passes a snapshot of the session's user IDs, so later changes to that set
                // do not affect this request.
                V2TIMManager.getInstance().getUsersInfo(ImDataManager.getInstance().userIds.toList(), UserInfoCallback(this, 1))
            }
        }
    }

    fun updateConfirmState() {
        TitleBars.of(this)?.apply {
            setRightEnabled(selectedIds.size > 0)
        }
    }

    override fun isUseDefaultTitleBar(): Boolean = true

    override fun initData() {
        // Because setRefreshListener(this) was called in initView, the automatic refresh leads
        // into onRefresh.
        binding.recyclerView.autoRefresh()
    }

    /**
     * Nothing to do, since load more is disabled in initView.
     */
    override fun onLoadMore() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // isSelected lives on the shared cached beans, so without this reset they would stay
        // checked the next time.
        MemberCache.members.forEach { user ->
            user.isSelected = false
        }
    }

    companion object {
        // SearchActionCoroutine (kinds 8-10) runs the keyword filter through the class.
        @JvmStatic
        fun filterMembers(fragment: MemberSelectFragment) = fragment.filterUsers()
    }
}
