package app.conversation

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.R
import app.api.UserApi
import app.dialog2.MessageDialog
import topic.bus.EventBus
import topic.bus.EventBus as EventHelper
import app.family.ui.GroupMemberFragment
import app.family.ui.GroupNotificationDialog
import app.home.CallbackRouter as ItemClickHandler
import app.im.SimpleValueCallback
import app.level.ActionDispatcher as DialogClickAction
import app.level.CallbackDispatcher as EventObserverAdapter
import app.result.ItemHeaderBinding
import app.ui.BindingFragment
import app.ui.binding.GroupSettingsBinding
import app.parcel.CompanionFactory as UserManager
import util.ResourceUtils
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.obdarel.sdk.pri_mini.L_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ui.TitleBars
import app.conversation.GroupMenuClickListener as GroupSettingsClickListener
import app.conversation.GroupAdminListener as GroupChangeListener
import app.conversation.AdminListCallback as SettingDataCallback
import app.conversation.UserGridItemBinder as GroupMemberAdapter

class GroupSettingsFragment : BindingFragment<GroupSettingsBinding>() {
    val memberAdapter: GroupMemberAdapter by lazy {
        GroupMemberAdapter()
    }
    private val loginUserBean: LoginUserBean? by lazy {
        UserManager.getLoginUser()
    }
    var gMemberFragment: GroupMemberFragment? get() = listAdapter; set(value) { listAdapter = value }
    /** The member card dialog shown last (CallbackRouter dismisses it before opening the next). */
    @JvmField
    var listAdapter: GroupMemberFragment? = null
    /** The super admins' ids the settings request (SettingDataCallback) fills. */
    @JvmField
    val pendingItems = ArrayList<Int>()
    /** The login user, lazily read (GroupMenuClickListener reads it as loginUser.getValue()). */
    @JvmField
    val loginUser: Lazy<LoginUserBean?> = lazy { UserManager.getLoginUser() }
    /** The open group-notice dialog (GroupMenuClickListener keeps one at a time). */
    @JvmField
    var notificationDialog: app.ui.BaseDialogFragment<*>? = null
    var noticeDialog: GroupNotificationDialog? = null
    val mList = ArrayList<V2TIMGroupMemberFullInfo>()
    var isFirst = true
    val introListener = GroupChangeListener(this, 0)

    // Suspends until the member list callback resumes the continuation; then hands the members on (sortMembers)
    suspend fun fetchGroupMembers(): Any? = suspendCancellableCoroutine<Any?> { cont ->
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0L, ItemHeaderBinding(22, cont, this))
    }.also { sortMembers() }

    /** The loaded members (mList) by role: all to memberCache, the owner to userInfo, the admins to blockCache. */
    fun sortMembers() {
        val users = mList.associateWith { UserBean(avatar = it.faceUrl, nickname = it.nickName, user_id = it.userID.toInt()) }
        memberCache.clear()
        memberCache.addAll(users.values)
        userInfo = users.entries.firstOrNull { it.key.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER }?.value
        blockCache.clear()
        blockCache.addAll(users.filterKeys { it.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN }.values)
    }

    /** The name the reload coroutines (refreshMembersCoroutine, setAdminListCoroutine) use. */
    suspend fun loadGroupMembers() = fetchGroupMembers()

    suspend fun fetchSettingData(): Any? {
        // The callback (a sync request: it answers before this returns) fills pendingItems and sets result.element.
        val result = Ref.BooleanRef()
        UserApi.execute(UserApi.settingInfo(), SettingDataCallback(this, result, 0))
        return result.element
    }

    /** fetchSettingData under the name its continuation (MemberLoadContinuation) re-enters it by. */
    suspend fun fetchGroupInfo() = fetchSettingData()

    override fun initEventBus() {
        EventHelper.observe(EventBus.get("GROUP_REMOVE_USER"), this, EventObserverAdapter(this, 25))
    }

    override fun initView() {
        // A missing argument becomes an empty string, but onDestroyView later sets groupId to
        // null.
        groupId = arguments?.getString("groupId") ?: ""
        val baseToolbar = TitleBars.of(this)
        baseToolbar?.apply {
            setTitleText(ResourceUtils.getString(R.string.chat_detail, null))
            setMode(1)
        }

        // The notice row starts hidden; updateViews sets its final visibility.
        binding.lyGroupNotice.visibility = View.GONE
        binding.recyclerView.layoutManager = GridLayoutManager(context, 5)
        binding.recyclerView.adapter = memberAdapter
        binding.recyclerView.setHasFixedSize(true)
        memberAdapter.setOnItemClickListener(ItemClickHandler(this, 25))
        binding.lyCheck.setOnClickListener(GroupSettingsClickListener(this, 0))
        // a tap on the switch is its row's: the row sends the option and the answer sets the switch
        binding.switchButton.setOnClickListener { binding.lyCheck.performClick() }
        binding.lyMuteList.setOnClickListener(GroupSettingsClickListener(this, 1))
        binding.lyBlockList.setOnClickListener(GroupSettingsClickListener(this, 2))
        binding.lyGroupNotice.setOnClickListener(GroupSettingsClickListener(this, 3))
        binding.btnLeave.setOnClickListener(GroupSettingsClickListener(this, 4))
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // The loading indicator shows only on the first resume; later resumes refresh the data
        // silently.
        if (isFirst) {
            isFirst = false
            showLoading()
        }
        // Group info is re-queried on every resume so that changes made on screens opened from
        // here show up on return.
        V2TIMManager.getGroupManager().getGroupsInfo(mutableListOf(groupId), SimpleValueCallback(9))

        // Settings loading runs on the IO dispatcher and is tied to lifecycleScope, so it is
        // cancelled when the fragment's lifecycle ends.
        lifecycleScope.launch(Dispatchers.IO, block = SettingsLoadCoroutine(this))
    }

    fun showLeaveDialog() {
        val messageDialog = MessageDialog(requireContext())
        messageDialog.setMessage(ResourceUtils.getString(R.string.group_leave_warn, null))
        messageDialog.setOkText(ResourceUtils.getString(R.string.confirm, null))
        messageDialog.okClickListener = DialogClickAction(25, this, messageDialog)
        messageDialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addGroupListener in initData, so a destroyed view stops getting group
        // change callbacks.
        V2TIMManager.getInstance().removeGroupListener(introListener)
        groupName.clear()
        isJoinGroup.clear()
        // The companion fields are shared by every instance, so they are reset here; the next
        // fragment would otherwise start with this group's id and info.
        groupId = null
        userInfo = null
        groupInfo = null
    }

    override fun initData() {
        V2TIMManager.getInstance().addGroupListener(introListener)
    }

    override fun createBinding(inflater: LayoutInflater) = GroupSettingsBinding.inflate(inflater)

    fun updateViews() {
        val binding = binding
        val v2TIMGroupInfo = groupInfo
        binding.tvNotification.text = v2TIMGroupInfo?.notification
        // The switch is checked only when group info has loaded and recvOpt equals 2; a null
        // groupInfo leaves it unchecked.
        binding.switchButton.isChecked = v2TIMGroupInfo != null && v2TIMGroupInfo.recvOpt == 2
        // The mute list, block list and notice rows share one visibility test on the login user's
        // id.
        binding.lyMuteList.visibility = if (L_2.r(loginUserBean?.id)) View.VISIBLE else View.GONE
        binding.lyBlockList.visibility = if (L_2.r(loginUserBean?.id)) View.VISIBLE else View.GONE
        binding.lyGroupNotice.visibility = if (L_2.r(loginUserBean?.id)) View.VISIBLE else View.GONE
    }
    companion object {
        /** The Java callers' static form of [showLeaveDialog]. */
        @JvmStatic
        fun showLeaveDialog(fragment: GroupSettingsFragment) = fragment.showLeaveDialog()

        @JvmField
        var groupId: String? = null
        @JvmField
        var groupInfo: V2TIMGroupInfo? = null
        @JvmField
        var userInfo: UserBean? = null
        /** The group's members (the member list request fills it). */
        @JvmField
        val memberCache = ArrayList<UserBean>()
        /** The members the grid shows after the current user. */
        @JvmField
        val blockCache = ArrayList<UserBean>()
        /** The members shown already chosen when admins are set (GroupMemberSelectFragment, CallbackAdapter kind 4). */
        @JvmField
        val preselected = blockCache
        val groupName = ArrayList<Any?>()
        val isJoinGroup = ArrayList<Any?>()
    }
}
