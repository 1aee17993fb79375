package app.conversation

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api.RoomApi
import app.api.UserApi
import app.dialog2.MessageDialog
import app.level.ActionDispatcher
import app.parcel.CompanionFactory
import app.ui.BaseDialogFragment
import app.ui.BindingFragment
import app.ui.TitleBars
import app.ui.binding.TribeDetailBinding
import com.prilevio.app.R
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.TribeDetailBean
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMGroupInfo
import android.view.LayoutInflater
import app.common.base.ViewProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import net.ellazo.ResponseCallbacks
import util.ResourceUtils
import app.conversation.UserGridItemBinder as GroupMemberAdapter

/**
 * Group (tribe chat) detail page hosted by GroupManagerActivity for the "groupId" argument. The
 * group id, its IM info and the member lists are held statically so the listeners and the member
 * pages opened from here read the same data.
 */
class TribeDetailFragment : BindingFragment<TribeDetailBinding>() {

    /** The tribe (family) id of this group; TribeUserEventHandler compares pushes against it. */
    @JvmField
    var gid = 0
    @JvmField
    var tribeDetail: TribeDetailBean? = null
    @JvmField
    var nameDialog: BaseDialogFragment<*>? = null
    @JvmField
    var notificationDialog: BaseDialogFragment<*>? = null
    /** The members shown on this page; SuperAdminSyncCallback refills it. */
    @JvmField
    val localMembers = ArrayList<UserBean>()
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

    val currentUser: LoginUserBean?
        get() = CompanionFactory.getCurrentUser()

    fun getMemberList(): ArrayList<UserBean> = memberCache

    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        return TribeDetailBinding.inflate(inflater)
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        groupId = arguments?.getString("groupId")
        gid = groupId?.toIntOrNull() ?: 0
    }

    override fun initData() {
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            screenLoadCoroutine(this)
        }
    }

    /** Loads the tribe detail into tribeDetail; false when the request failed. */
    suspend fun fetchGroupInfo(): Boolean = suspendCancellableCoroutine { cont ->
        UserApi.requestAsync(RoomApi.getFamilyInfo(gid)) { callbacks: ResponseCallbacks ->
            callbacks.onSuccess = { response: Any? ->
                tribeDetail = (response as? ApiResponse<*>)?.data as? TribeDetailBean
                cont.resumeWith(Result.success(true))
                Unit
            }
            callbacks.onError = { _: Any? -> cont.resumeWith(Result.success(false)); Unit }
            Unit
        }
    }

    suspend fun fetchGroupMembers() = fetchGroupMembersCoroutine()

    suspend fun fetchGroupAttributes() = loadMemberPage(0L)

    fun reloadGroupSuspend() = loadMemberPage(0L)

    fun loadMembers(offset: Long) = loadMemberPage(offset)

    /** Loads the tribe's members from page offset and shows them. */
    fun loadMemberPage(offset: Long) {
        UserApi.requestAsync(RoomApi.getFamilyMembers(gid, offset.toInt())) { callbacks: ResponseCallbacks ->
            callbacks.onSuccess = { response: Any? ->
                @Suppress("UNCHECKED_CAST")
                val list = (response as? ApiResponse<ArrayList<UserBean>>)?.data
                if (offset == 0L) {
                    memberCache.clear()
                    members.clear()
                    allMembers.clear()
                }
                if (list != null) {
                    memberCache.addAll(list)
                    members.addAll(list)
                    allMembers.addAll(list)
                }
                refreshMembers()
                hideLoading()
                Unit
            }
            callbacks.onError = { _: Any? -> hideLoading(); Unit }
            Unit
        }
    }

    /** Redraws the member grid from memberCache. */
    fun refreshMembers() {
        localMembers.clear()
        localMembers.addAll(memberCache)
    }

    /** After the last IM member page (CallbackAdapter): shows allMembers in the member grid. */
    fun refreshMemberList() {
        memberCache.clear()
        memberCache.addAll(allMembers)
        refreshMembers()
    }

    /** The header reads the shared groupInfo: shows its name in the title bar. */
    fun refreshHeader() {
        TitleBars.of(this)?.setTitleText(groupInfo?.groupName)
    }

    companion object {
        @JvmField
        var groupId: String? = null
        @JvmField
        var groupInfo: V2TIMGroupInfo? = null
        @JvmField
        val memberCache = ArrayList<UserBean>()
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
