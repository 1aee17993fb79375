/*
 * Builds a user list to pick from and lets the user confirm the picks from the title bar. For type
 * 1, onRefresh runs on an IO coroutine and waits in turn for three IM SDK callbacks. It then
 * merges members with memberIds, drops beans whose userId is 0, copies each matching
 * conversation's orderKey onto the bean, sorts, and gives the list to the adapter on the main
 * thread. For type 2 it requests room info for roomId instead. selectedUsers drives the header
 * count text and the confirm button.
 */
package app.conversation

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.GiftApi
import app.api.RoomApi
import app.ui.BindingFragment
import app.chat.ChatSession as AppDataCache
import app.chat2.ConversationListCallback
import app.level.ActionClickListener2 as ClickHandler
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import sorting.ComparatorHolder
import app.ui.binding.SearchPanelBinding
import ext.TitleBarStyles
import app.ktv.ComponentFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.result.ItemHeaderBinding
import app.callbacks.CallbackAdapter
import app.chat.ChatSession as GroupManager
import refresh.RefreshListener
import request.RequestLauncher
import util.ResourceUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import app.ui.TitleBars
import com.prilevio.app.R

class CreateGroupFragment : BindingFragment<SearchPanelBinding>(), RefreshListener {
    var roomId: Int = 0

    val adapterLazy = lazy(ComponentFactory(11))

    val members: ArrayList<UserBean> = ArrayList()

    /**
     * Holds UserBean objects that each type-1 refresh appends to members before filtering.
     */
    val memberIds = HashSet<UserBean>()

    /**
     * Keyed by user id as a decimal string; the merge looks up each bean here to copy the
     * conversation's orderKey.
     */
    val conversationMap: HashMap<String, V2TIMConversation> = HashMap()

    /**
     * Current picks; its size feeds the header count in updateTitle and the confirm button rule in
     * updateConfirmButton.
     */
    @JvmField
    val selectedUsers = HashSet<UserBean>()

    val emptyLazy = lazy(ComponentFactory(12))

    /** The logged-in user, read lazily by the room-mic invite callback (RoomMicCallback). */
    @JvmField
    val currentUser = lazy(app.room2.LazyInitializer(21))

    /**
     * Read from the "type" argument; 1 loads users through the IM SDK, 2 requests room info, and
     * any other value loads nothing and leaves the label unset.
     */
    var type: Int = 1

    val listener = GroupCreateCallback(this)

    override fun onLoadMore() {}

    override fun createBinding(inflater: LayoutInflater): SearchPanelBinding {
        return SearchPanelBinding.inflate(
            inflater,
        )
    }

    companion object {
        @JvmStatic
        fun CreateGroupFragment.updateTitle() {
            with(this.binding) {
                // Example: with 3 of 5 rows selected, cbAll is unchecked and the label ends in
                // "(3)"; selecting all 5 checks it.
                val count = selectedUsers.size
                cbAll.isChecked = count == adapter.data.count()
                when (type) {
                    1 -> {
                        this@with.emptyText.text =
                            ResourceUtils.getString(R.string.create_group_add_friend, null) + "($count)"
                    }

                    2 -> {
                        this@with.emptyText.text =
                            ResourceUtils.getString(R.string.create_tag_add_friend, null) + "($count)"
                    }
                }
            }
        }
    }

    override fun isUseDefaultTitleBar() = true

    /**
     * Loads the selectable users for the current type.
     */
    override fun onRefresh() {
        when (type) {
            1 -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    // Each block suspends until the callback given this continuation resumes it,
                    // so the three requests run one after another and the merge below runs only
                    // after all three finish.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val currentGroupId: String = AppDataCache.currentGroupId
                        V2TIMManager.getInstance().getUsersInfo(
                            GroupManager.getInstance().friendIds.toList(),
                            ItemHeaderBinding(24, this@CreateGroupFragment, continuation),
                        )
                    }

                    suspendCancellableCoroutine<Unit> { continuation ->
                        val v2TIMManager = V2TIMManager.getConversationManager()
                        // Starting at position 0 with a count of Int.MAX_VALUE asks for the whole
                        // conversation list in one call.
                        v2TIMManager.getConversationList(
                            0L,
                            Int.MAX_VALUE,
                            ConversationListCallback(22, continuation, this@CreateGroupFragment),
                        )
                    }

                    suspendCancellableCoroutine<Unit> { continuation ->
                        V2TIMManager.getFriendshipManager()
                            .getBlackList(
                                GroupQueryCallback(this@CreateGroupFragment, continuation, 25, false),
                            )
                    }

                    // Merge both sources, keep only entries with a user id and copy the conversation order key.
                    (members + memberIds.toList())
                        .apply {
                            // Clearing here is safe because the plus above built a new list, so
                            // the receiver still holds the old entries.
                            members.clear()
                            members.addAll(
                                this.filter { it.userId() != 0 }
                                    .map {
                                        // A bean with userId 1024 looks up key "1024"; without a
                                        // match the bean passes through with its orderKey
                                        // untouched.
                                        val conversation = conversationMap[it.userId().toString()]
                                        if (conversation != null) {
                                            // apply changes the bean in place, so the same object
                                            // that was in members or memberIds now carries the
                                            // order key.
                                            it.apply {
                                                it.orderKey = conversation.orderKey
                                            }
                                        } else {
                                            it
                                        }
                                    },
                            )
                        }

                    if (members.size > 1) {
                        members.sortWith(ComparatorHolder(13))
                    }

                    // The coroutine runs on Dispatchers.IO, so the adapter is updated only after
                    // switching to the main thread.
                    withContext(Dispatchers.Main) {
                        adapter.setList(members)
                    }
                }
            }

            2 -> {
                // Room info for roomId is requested with RoomMicCallback handling the reply, and
                // RequestLauncher.bind receives this fragment along with the request.
                RequestLauncher.bind(
                    GiftApi.instance.executeAsync(
                        RoomApi.getRoomInfo(roomId),
                        RoomMicCallback(this, 0)
                    ),
                    this
                )
            }
        }

    }

    override fun initData() {
        binding.recyclerView.startRefresh()
    }

    override fun initView() {
        // With no arguments, roomId stays 0 and type stays 1; a Bundle missing a key yields 0 from
        // getInt.
        this.arguments?.let {
            roomId = it.getInt("roomId")
            type = it.getInt("type")
        }
        TitleBars.of(this)?.let {
            it.setTitle(
                ResourceUtils.getString(com.tencent.qcloud.tuikit.tuiconversation.R.string.create_group_chat, null)
            )
            it.setRightType(1)
            it.setRightText(ResourceUtils.getString(R.string.confirm, null))
            TitleBarStyles.applyStyle(it, requireContext())
            it.setOnRightClickListener(MemberConfirmListener(this, 4))
        }
        with(binding.recyclerView) {
            refreshLayout.setEnableAutoLoadMore(false)
            refreshLayout.setEnableOverScrollDrag(true)
            refreshLayout.setEnableLoadMore(false)
            setLayoutManager(LinearLayoutManager(this@CreateGroupFragment.context))
            addHeaderView(ItemHeaderBinding.inflate(layoutInflater).root)
            setAdapter(this@CreateGroupFragment.adapter)
            setRefreshListener(this@CreateGroupFragment)
            itemListener = listener
        }
        binding.recyclerView.itemCallback = (CallbackAdapter(this, 7))
        // a tap on a row's check box picks as the row's tap does
        binding.recyclerView.checkListener = binding.recyclerView.itemCallback
        // Registers the row check box as a child click view so the adapter reports taps on it.
        adapter.addChildClickViewIds(R.id.checkbox)
        with(binding.cbAll) {
            setOnClickListener(ClickHandler(this@CreateGroupFragment, 25))
        }
        when (type) {
            1 -> {
                binding.emptyText.text = ResourceUtils.getString(R.string.create_group_add_friend, null)
            }

            2 -> {
                binding.emptyText.text = ResourceUtils.getString(R.string.create_tag_add_friend, null)
            }
        }
        updateConfirmButton()
    }

    fun updateConfirmButton() {
        TitleBars.of(this)?.let {
            // Confirm needs at least two picks; for example, one pick leaves it disabled and two
            // enable it.
            it.setRightEnabled(this@CreateGroupFragment.selectedUsers.size >= 2)
        }
    }

    /**
     * The first access creates the lazy component; a value of any other type throws
     * ClassCastException.
     */
    val adapter: UserSelectAdapter
        get() = adapterLazy.value as UserSelectAdapter
}
