package app.conversation

import android.view.View
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import util.JsonUtils

/**
 * The title bar's confirm button of the member pickers, picked by [kind]:
 * 4 (CreateGroupFragment) creates a work group of the selected friends, named after the first
 * three of them; the fragment's GroupCreateCallback closes the screen and posts group_create.
 * 5 (MemberSelectFragment) adds the selected friends to the group (type 1) or removes the
 * selected members from it (type 2), then closes the picker.
 */
class MemberConfirmListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> {
                val fragment = target as CreateGroupFragment
                val users = fragment.selectedUsers.toList()
                val info = V2TIMGroupInfo()
                info.groupType = V2TIMManager.GROUP_TYPE_WORK
                info.groupName = users.take(3).joinToString(", ") { it.nickname.orEmpty() }
                val members = users.map { user ->
                    V2TIMCreateGroupMemberInfo().apply { userID = user.userId().toString() }
                }
                @Suppress("UNCHECKED_CAST")
                V2TIMManager.getGroupManager().createGroup(info, members, fragment.listener as V2TIMValueCallback<String>)
            }
            else -> {
                val fragment = target as MemberSelectFragment
                val ids = fragment.selectedIds.toList()
                val done = object : V2TIMCallback {
                    override fun onSuccess() {
                        fragment.itemListener?.invoke()
                        fragment.onBackPressed()
                    }

                    override fun onError(code: Int, desc: String?) {
                        JsonUtils.showToast("$code|$desc")
                    }
                }
                if (fragment.selectType == 1) {
                    V2TIMManager.getGroupManager().inviteUserToGroup(fragment.groupId, ids, done)
                } else {
                    V2TIMManager.getGroupManager().kickGroupMember(fragment.groupId, ids, "", done)
                }
            }
        }
    }
}
