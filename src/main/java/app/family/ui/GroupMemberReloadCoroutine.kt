/*
 * Refills the fragment's members list from the IM SDK's admin-filtered member query, suspending
 * until the query answers. The caller resumes on both success and error.
 */
package app.family.ui

import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun GroupMemberFragment.reloadGroupMembers() = suspendCancellableCoroutine<Unit> { continuation ->
    members.clear()
    // members is cleared before the request is sent, so during the call, and after an error, the
    // list is empty.
    V2TIMManager.getGroupManager().getGroupMemberList(
        groupId,
        V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN,
        0L,
        object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
            override fun onError(code: Int, desc: String?) {
                // Resumes normally, so the caller cannot tell a failure apart from a group with no
                // admins.
                continuation.resume(Unit)
            }

            override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                // Replaces the list with the admins only, from sequence 0.
                result?.memberInfoList?.forEach {
                    // A null userID, or one that is not numeric, becomes user_id 0.
                    members.add(UserBean(nickname = it.nickName, user_id = it.userID?.toIntOrNull() ?: 0))
                }
                continuation.resume(Unit)
            }
        })
}
