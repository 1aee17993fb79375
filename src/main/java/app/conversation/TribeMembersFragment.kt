/*
 * Shows TribeDetailFragment.members, filters them by a search keyword and reacts to four tribe and
 * group events. initData fills the adapter from that shared list and takes tribeDetail from a
 * TribeDetailFragment found by findFragment; loadFamilyMembers later reads tribeDetail for the
 * family id. Pull-to-refresh launches ConversationListCoroutine on the IO dispatcher, while
 * load-more stays switched off. Typing, the editor action and the clear button go through handler
 * objects built from this fragment and a kind number. The companion gives static entry points for
 * the filter and the family load.
 */
package app.conversation

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.adapter.TribeMemberAdapter
import net.ellazo.ApiClient
import app.api.RoomApi
import app.callbacks.CallbackAdapter
import topic.bus.EventBus
import topic.bus.EventBus as EventHelper
import app.family.ui.GroupMemberFragment
import app.level.ActionClickListener2 as ClearClickListener
import app.level.TextInputWatcher
import refresh.RefreshListener
import app.result.ItemHeaderBinding
import app.room.SearchActionCoroutine
import app.tribe.detail.TribeMemberPermissionFragment
import app.ui.BindingFragment
import app.ui.BaseDialogFragment
import app.ui.binding.TribeMembersBinding
import util.ResourceUtils
import com.prilevio.common.net.bean.TribeDetailBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.TitleBars
import util.ViewCoroutines
import app.conversation.TribeUserCmdHandler as TribeEventObserver

class TribeMembersFragment : BindingFragment<TribeMembersBinding>(), RefreshListener {
    var memberFragment: GroupMemberFragment? = null
    var refreshHelper: TribeMemberPermissionFragment? = null

    val memberAdapter: TribeMemberAdapter by lazy {
        TribeMemberAdapter()
    }
    var keyword: String? = null
    @JvmField
    var groupId: String = ""
    @JvmField
    var tribeDetail: TribeDetailBean? = null
    // The dialogs a member click (CallbackAdapter kind 9) keeps, so the next click dismisses them.
    @JvmField
    var permissionDialog: BaseDialogFragment<*>? = null
    @JvmField
    var memberDialog: BaseDialogFragment<*>? = null
    val dataMap = HashMap<Any?, Any?>()

    /**
     * result.element is read right after request returns. It therefore holds a value only if
     * FamilyMembersCallback sets it during that call; otherwise it is null.
     */
    suspend fun loadFamilyMembers(): Any? {
        val result = Ref.ObjectRef<Any?>()
        // With no tribeDetail (for example, when initData found no TribeDetailFragment) or no
        // family_info, the family id sent is 0.
        ApiClient.executor.request(
            RoomApi.getFamilyMembers(tribeDetail?.family_info?.familyId() ?: 0, 1),
            FamilyMembersCallback(this, result, 0),
        )
        return result.element
    }

    /**
     * Each of the four topics gets its own TribeUserCmdHandler kind, numbered 0 to 3 in the order
     * listed.
     */
    override fun initEventBus() {
        EventHelper.observe(EventBus.get("TRIBE_REMOVE_USER"), this, TribeEventObserver(this, 0))
        EventHelper.observe(EventBus.get("GROUP_REMOVE_USER"), this, TribeEventObserver(this, 1))
        EventHelper.observe(EventBus.get("TRIBE_SET_ADMIN"), this, TribeEventObserver(this, 2))
        EventHelper.observe(EventBus.get("TRIBE_CANCEL_ADMIN"), this, TribeEventObserver(this, 3))
    }


    /**
     * Has nothing to do, because initView disables load-more on the refresh layout.
     */
    override fun onLoadMore() {
    }

    /**
     * Launched on the IO dispatcher, so the conversation request starts off the main thread.
     */
    override fun onRefresh() {
        lifecycleScope.launch(Dispatchers.IO, block = ConversationListCoroutine(this))
    }

    /**
     * Filters the shared TribeDetailFragment.members list, not the adapter's current items, so
     * each search starts from the full list. For example, keyword "an" keeps "Anna" and "Dan", and
     * an empty keyword keeps every member whose nickname is not null.
     */
    fun filterMembers() {
        // Matching is case-insensitive. A null keyword is treated as empty, and members with a
        // null nickname never match.
        val userBeans = TribeDetailFragment.members.filter {
            it.nickname?.contains(keyword ?: "", true) == true
        }
        memberAdapter.setList(userBeans)
    }

    override fun initView() {
        arguments?.let {
            groupId = it.getString("groupId", "")
        }

        val baseToolbar = TitleBars.of(this)
        baseToolbar?.setTitleText(ResourceUtils.getString(R.string.invite, null))
        baseToolbar?.setMode(1)


        // Load-more is fully off, so only refresh reaches the listener.
        binding.recyclerView.refreshLayout.setEnableAutoLoadMore(false)
        binding.recyclerView.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.recyclerView.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.setEmptyView(ItemHeaderBinding.inflate(layoutInflater).root)
        binding.recyclerView.setAdapter(memberAdapter)
        binding.recyclerView.setRefreshListener(this)
        // Member clicks go through CallbackAdapter kind 9, which keeps permissionDialog and
        // memberDialog.
        binding.recyclerView.dataCallback = CallbackAdapter(this, 9)
        binding.etSearch.addTextChangedListener(TextInputWatcher(this, 19))

        ViewCoroutines.onEditorAction(binding.etSearch, SearchActionCoroutine(this, 9))

        binding.ivClear.setOnClickListener(ClearClickListener(this, 26))

    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater) = TribeMembersBinding.inflate(inflater)

    /**
     * The full shared member list is shown before any keyword is applied. tribeDetail is copied
     * only when the TribeDetailFragment is found; otherwise it keeps its previous value.
     */
    override fun initData() {
        memberAdapter.setList(TribeDetailFragment.members)
        val fragment = findFragment(TribeDetailFragment::class.java)
        if (fragment != null) {
            tribeDetail = fragment.tribeDetail
        }
    }

    companion object {
        // SearchActionCoroutine (kinds 8-10) runs the keyword filter through the class.
        @JvmStatic
        fun filterMembers(fragment: TribeMembersFragment) = fragment.filterMembers()

        /** loadFamilyMembers in the static form its continuation (TribeLoadContinuation) re-enters it by. */
        @JvmStatic
        suspend fun fetchFamilyMembers(fragment: TribeMembersFragment) = fragment.loadFamilyMembers()
    }
}
