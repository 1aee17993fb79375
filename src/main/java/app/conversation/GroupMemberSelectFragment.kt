/*
 * Lets the user pick group members and save them as admins (type 1) or as ordinary members (type
 * 2). initView reads the type and groupId from the arguments and wires the title bar's Save
 * button, row clicks, the select-all box and the search box. onLoadMore then fills the list once
 * from GroupSettingsFragment's shared caches. Selection is kept both in each UserBean's isSelected
 * flag and in selectedMembers. The save coroutines walk selectedMembers and then invoke callback.
 */
package app.conversation

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.TextInputWatcher
import refresh.RefreshListener
import app.result.ItemHeaderBinding
import app.room.ImCallback
import app.ui.BindingFragment
import app.ui.binding.SearchPanelBinding
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import util.ResourceUtils
import app.ui.TitleBars
import util.ViewCoroutines
import com.prilevio.app.R

class GroupMemberSelectFragment : BindingFragment<SearchPanelBinding>(), RefreshListener {
    /**
     * These are the two values of the "type" argument. Any other value still shows the members
     * subtitle and loads the member cache, but Save launches nothing.
     */
    private val MEMBER_TYPE_SET = 1
    private val MEMBER_TYPE_UNSET = 2
    val adapter by lazy { SelectUserItemBinder(this) }
    @JvmField
    var memberType = MEMBER_TYPE_SET
    var groupId = ""
    @JvmField
    var searchKey: String? = null
    val members = mutableListOf<UserBean>()
    @JvmField
    val selectedMembers = hashSetOf<UserBean>()
    /** Run after the selection was saved; CallbackRouter (case 25) sets it as listener, the coroutines call it as callback. */
    @JvmField
    var listener: (() -> Unit)? = null
    var callback: (() -> Unit)?
        get() = listener
        set(value) { listener = value }
    override fun isUseDefaultTitleBar() = true

    override fun initView() {
        arguments?.run {
            // A missing "type" reads as 0, which matches neither mode.
            memberType = getInt("type")
            groupId = getString("groupId", "")
        }
        TitleBars.of(this)?.run {
            subTitle =
                ResourceUtils.getString(if (memberType == MEMBER_TYPE_SET) R.string.set_admin else R.string.members, null)
            setMode(1)
            setTitleText(ResourceUtils.getString(R.string.Save, null))
            setTitleColor(requireContext())
            // This guard holds even if the button is somehow enabled while nothing is selected.
            setRightClickListener { if (selectedMembers.isNotEmpty()) saveCoroutine() }
        }

        binding.recyclerView.refreshLayout.setEnableRefresh(false)
        // Load-more stays on only until the first onLoadMore. That call appends the caches and
        // turns load-more off, so the list is filled a single time.
        binding.recyclerView.refreshLayout.setEnableLoadMore(true)
        binding.recyclerView.refreshLayout.setEnableAutoLoadMore(false)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.addHeaderView(ItemHeaderBinding.inflate(layoutInflater).root)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setRefreshListener(this)
        // 单击条目切换选中状态
        binding.recyclerView.onItemClickListener = { _: View, position: Int ->
            val bean = adapter.data[position] as UserBean
            bean.isSelected = !bean.isSelected
            if (bean.isSelected) {
                // adapter.data holds the same bean objects as members, even when filtered, so the
                // flag set here also shows in the unfiltered list.
                selectedMembers.add(bean)
            } else {
                selectedMembers.remove(bean)
            }
            updateConfirmButton()
            adapter.notifyDataSetChanged()
        }

        binding.cbAll.setOnClickListener {
            members.forEach { it.isSelected = binding.cbAll.isChecked }
            // Rebuilds the set from scratch: checked selects every loaded member, unchecked leaves
            // the set empty.
            selectedMembers.clear()
            if (binding.cbAll.isChecked) selectedMembers.addAll(members)
            adapter.notifyDataSetChanged()
            updateConfirmButton()
        }
        // Grant mode hides the search box and shows select-all; revoke mode does the reverse.
        if (memberType == MEMBER_TYPE_SET) {
            binding.emptyText.text = ResourceUtils.getString(R.string.set_admin, null)
            binding.lySearch.visibility = View.GONE
            binding.lySelAll.visibility = View.VISIBLE
        } else if (memberType == MEMBER_TYPE_UNSET) {
            binding.emptyText.text = ResourceUtils.getString(R.string.members, null)
            binding.lySearch.visibility = View.VISIBLE
            binding.lySelAll.visibility = View.GONE
        }
        binding.etSearch.addTextChangedListener(TextInputWatcher {
            searchKey = it
            filterMembers()
        })
        ViewCoroutines.onEditorAction(binding.etSearch) { _, _, _, _, _ -> filterMembers() }
        binding.ivClear.setOnClickListener { binding.etSearch.setText("") }
        updateConfirmButton()
    }

    override fun initData() {
        onLoadMore()
    }

    override fun onLoadMore() {
        val allMembers =
            if (memberType == MEMBER_TYPE_UNSET) GroupSettingsFragment.Companion.blockCache else {
                // 两个列表中都有的成员默认选中
                (GroupSettingsFragment.Companion.memberCache intersect GroupSettingsFragment.Companion.blockCache.toSet())
                    .forEach { it.isSelected = true }
                GroupSettingsFragment.Companion.memberCache
            }

        // Appends rather than replaces, which is why load-more is disabled right after.
        members.addAll(allMembers)
        adapter.setList(members)
        binding.recyclerView.finishRefresh()
        binding.recyclerView.refreshLayout.setEnableLoadMore(false)
    }

    override fun onRefresh() {}


    private fun filterMembers() {
        // Rows with a null nickname are always hidden; an empty key matches every other row, and
        // a null key is treated as empty.
        with(members.filter { it.nickname != null && it.nickname!!.contains(searchKey ?: "", true) }) {
            // For example, the key "an" keeps the nicknames "Anna" and "Dan", since case is
            // ignored; members itself is left unchanged.
            adapter.setList(this)
        }
    }

    /**
     * Runs in lifecycleScope, so leaving the fragment cancels the loop. Members not yet reached
     * keep their role, and callback does not run.
     */
    private fun saveCoroutine() = lifecycleScope.launch {
        if (memberType == MEMBER_TYPE_SET) grantAdminCoroutine()
        else if (memberType == MEMBER_TYPE_UNSET) revokeAdminCoroutine()
    }

    /**
     * Suspends until ImCallback, which holds the continuation, answers the role request for
     * groupId. asAdmin true picks the admin role; false picks the ordinary member role.
     */
    suspend fun setMemberRole(memberId: String, asAdmin: Boolean) =
        suspendCancellableCoroutine<Unit> { continuation ->
            val role =
                if (asAdmin) V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN else V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER
            V2TIMManager.getGroupManager().setGroupMemberRole(groupId, memberId, role, ImCallback(continuation, 4))
        }

    /**
     * 创建界面布局
     */
    override fun createBinding(inflater: LayoutInflater): SearchPanelBinding {
        return SearchPanelBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the ticks on the shared member cache, including those onLoadMore preselected, so
        // the next open starts unselected.
        GroupSettingsFragment.Companion.memberCache.forEach { it.isSelected = false }
    }

    /**
     * Save is enabled only while at least one member is selected.
     */
    fun updateConfirmButton() {
        TitleBars.of(this)?.setRightEnabled(selectedMembers.isNotEmpty())
    }

    companion object {
        // SearchActionCoroutine (kinds 8-10) runs the keyword filter through the class.
        @JvmStatic
        fun filterMembers(fragment: GroupMemberSelectFragment) = fragment.filterMembers()
    }
}
