package app.conversation

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.api.RoomApi
import app.api.UserApi
import app.callbacks.CallbackAdapter
import app.dialog2.MessageDialog
import app.home.CallbackRouter
import app.level.ActionDispatcher
import app.parcel.CompanionFactory
import app.ui.BaseDialogFragment
import app.ui.BindingFragment
import app.ui.TitleBars
import app.ui.binding.TribeDetailBinding
import com.prilevio.app.R
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.TribeDetailBean
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import android.view.LayoutInflater
import app.common.base.ViewProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import topic.bus.EventBus
import util.ResourceUtils
import app.conversation.UserGridItemBinder as GroupMemberAdapter

/**
 * A tribe group's page, hosted by GroupManagerActivity for the "groupId" argument (from the group chat's top bar): its
 * members (the add and remove tiles for its owner and admins), name, notice, mute switch, leaving it, and all its
 * members (GroupSettingsClickListener). The group id, its IM info and the member lists are held statically so the
 * listeners and the member pages opened from here read the same data.
 */
class TribeDetailFragment : BindingFragment<TribeDetailBinding>() {

    /** The tribe (family) id of this group, from its "family_group" attribute; TribeUserEventHandler compares pushes against it. */
    @JvmField
    var gid = 0
    @JvmField
    var tribeDetail: TribeDetailBean? = null
    @JvmField
    var nameDialog: BaseDialogFragment<*>? = null
    @JvmField
    var notificationDialog: BaseDialogFragment<*>? = null
    /** The app's super admins' ids (setting_info, SuperAdminSyncCallback); the member pages leave them out (CallbackAdapter kind 8). */
    @JvmField
    val localMembers = ArrayList<Int>()
    /** The member grid's adapter: CallbackRouter kind 28 reads the tapped member from it. */
    val memberAdapter: GroupMemberAdapter by lazy { GroupMemberAdapter() }
    /** Above 0, a tapped member opens the permission dialog (CallbackRouter kind 28); else the member card. */
    @JvmField
    var memberCount = 0
    /** The member-permission dialog shown last (CallbackRouter kind 28 dismisses it before the next). */
    @JvmField
    var noticePresenter: BaseDialogFragment<*>? = null
    /** The member card dialog shown last (CallbackRouter kind 28 dismisses it before the next). */
    @JvmField
    var headerPresenter: BaseDialogFragment<*>? = null
    private val adminListener = GroupAdminListener(this, 1)

    val currentUser: LoginUserBean?
        get() = CompanionFactory.getCurrentUser()

    fun getMemberList(): ArrayList<UserBean> = members

    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        return TribeDetailBinding.bind(inflater.inflate(R.layout.fragment_tribe_group_detail, null, false))
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun initEventBus() {
        EventBus.observe(EventBus.get("TRIBE_REMOVE_USER"), this, TribeUserEventHandler(this, 0))
        EventBus.observe(EventBus.get("GROUP_REMOVE_USER"), this, TribeUserEventHandler(this, 1))
        EventBus.observe(EventBus.get("TRIBE_SET_ADMIN"), this, TribeUserEventHandler(this, 2))
        EventBus.observe(EventBus.get("TRIBE_CANCEL_ADMIN"), this, TribeUserEventHandler(this, 3))
    }

    override fun initView() {
        groupId = arguments?.getString("groupId")
        groupInfo = null
        adminCache.clear()
        TitleBars.of(this)?.apply {
            setTitleText(ResourceUtils.getString(R.string.chat_detail, null))
            setMode(1)
        }
        binding.membersRecyclerView.layoutManager = GridLayoutManager(context, 5)
        binding.membersRecyclerView.adapter = memberAdapter
        memberAdapter.setOnItemClickListener(CallbackRouter(this, 28))
        binding.lyMute.setOnClickListener(GroupSettingsClickListener(this, 0))
        // a tap on the switch is its row's: the row sends the option and the answer sets the switch
        binding.muteItem.setOnClickListener { binding.lyMute.performClick() }
        binding.lyGroupName.setOnClickListener(GroupSettingsClickListener(this, 1))
        binding.lyNotification.setOnClickListener(GroupSettingsClickListener(this, 2))
        binding.btnLeave.setOnClickListener(GroupSettingsClickListener(this, 3))
        binding.lyMembers.setOnClickListener(GroupSettingsClickListener(this, 4))
    }

    override fun initData() {
        V2TIMManager.getInstance().addGroupListener(adminListener)
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            screenLoadCoroutine(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        V2TIMManager.getInstance().removeGroupListener(adminListener)
        // the admin set is static: the next page (or J0_2.n's other callers) must not see this group's
        adminCache.clear()
    }

    /** The app's super admins into localMembers (a waiting request); false when it did not answer. */
    suspend fun fetchGroupInfo(): Boolean {
        val loaded = Ref.BooleanRef()
        UserApi.execute(UserApi.settingInfo(), SuperAdminSyncCallback(this, loaded, 0))
        return loaded.element
    }

    /** The group's admins (IM filter 2) into adminCache after its owner (fetchGroupMembersCoroutine). */
    suspend fun fetchGroupMembers() {
        val admins = suspendCancellableCoroutine<List<UserBean>> { cont ->
            V2TIMManager.getGroupManager().getGroupMemberList(groupId, 2, 0L, object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                    cont.resume(result?.memberInfoList.orEmpty().map { UserBean(avatar = it.faceUrl, nickname = it.nickName, user_id = it.userID.toInt()) })
                }

                override fun onError(code: Int, desc: String?) = cont.resume(emptyList())
            })
        }
        adminCache.retainAll(listOfNotNull(MemberCache.owner).toSet())
        adminCache.addAll(admins)
        MemberCache.admins.clear()
        MemberCache.admins.addAll(admins)
    }

    /** The group's IM info (name, notice, receive option), its tribe ("family_group" attribute) and that tribe's detail. */
    suspend fun fetchGroupAttributes() {
        groupInfo = suspendCancellableCoroutine { cont ->
            V2TIMManager.getGroupManager().getGroupsInfo(listOf(groupId), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(t: List<V2TIMGroupInfoResult>?) = cont.resume(t?.firstOrNull()?.groupInfo)

                override fun onError(code: Int, desc: String?) = cont.resume(null)
            })
        }
        val attributes = suspendCancellableCoroutine<Map<String, String>?> { cont ->
            V2TIMManager.getGroupManager().getGroupAttributes(groupId, null, object : V2TIMValueCallback<Map<String, String>> {
                override fun onSuccess(t: Map<String, String>?) = cont.resume(t)

                override fun onError(code: Int, desc: String?) = cont.resume(null)
            })
        }
        gid = attributes?.get("family_group")?.toIntOrNull() ?: 0
        if (gid > 0) {
            suspendCancellableCoroutine<Any?> { cont ->
                UserApi.requestAsync(RoomApi.getFamilyInfo(gid), TribeDetailCallback(this, cont, 1))
            }
        }
    }

    fun reloadGroupSuspend() = loadMemberPage(0L)

    fun loadMembers(offset: Long) = loadMemberPage(offset)

    /** The group's IM members from [offset] on (CallbackAdapter kind 8 pages on, then refreshMemberList). */
    fun loadMemberPage(offset: Long) {
        if (offset == 0L) {
            allMembers.clear()
        }
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, offset, CallbackAdapter(this, 8))
    }

    /** The member grid: the members, then the add (-1) and remove (-2) tiles for the group's owner and admins. */
    fun refreshMembers() {
        val list = ArrayList<UserBean>(memberCache)
        if (com.obdarel.sdk.pri_mini.J0_2.n(currentUser?.id)) {
            list.add(UserBean().apply { id = -1 })
            list.add(UserBean().apply { id = -2 })
        }
        memberAdapter.setList(list)
    }

    /** After the last IM member page (CallbackAdapter): the members without the super admins, shown with the header. */
    fun refreshMemberList() {
        memberCache.clear()
        memberCache.addAll(allMembers)
        members.clear()
        members.addAll(allMembers)
        MemberCache.members.clear()
        MemberCache.members.addAll(allMembers)
        refreshHeader()
        refreshMembers()
    }

    /** The rows that read the shared groupInfo: its name, notice and receive option. */
    fun refreshHeader() {
        binding.tvGroupName.text = groupInfo?.groupName
        binding.tvNotification.text = groupInfo?.notification
        binding.muteItem.isChecked = groupInfo?.recvOpt == 2
    }

    companion object {
        @JvmField
        var groupId: String? = null
        @JvmField
        var groupInfo: V2TIMGroupInfo? = null
        @JvmField
        val memberCache = ArrayList<UserBean>()
        /** The group's owner and admins (J0_2.n asks it). */
        @JvmField
        val adminCache = ArrayList<UserBean>()
        @JvmField
        val members = ArrayList<UserBean>()
        @JvmField
        val allMembers = ArrayList<UserBean>()

        /** Asks for confirmation, then quits the IM group (ActionDispatcher kind 26). */
        @JvmStatic
        fun showLeaveDialog(fragment: TribeDetailFragment) {
            val messageDialog = MessageDialog(fragment.requireContext())
            messageDialog.setMessage(ResourceUtils.getString(R.string.group_leave_warn, null))
            messageDialog.setOkText(ResourceUtils.getString(R.string.confirm, null))
            messageDialog.onOkClick = { v: View -> ActionDispatcher(26, fragment, messageDialog).invoke(v); Unit }
            messageDialog.show()
        }
    }
}
