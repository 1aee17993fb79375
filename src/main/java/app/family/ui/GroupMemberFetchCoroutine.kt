/*
 * Suspends until the IM SDK answers a request for the group's members filtered to the owner,
 * starting from sequence 0. It then stores the first returned entry in the fragment's member as a
 * UserBean. Both callbacks resume with Unit, so the caller continues after a failure too.
 */
package app.family.ui

import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Loads the group's owner (owner filter, from sequence 0) into member.
 */
internal suspend fun GroupMemberFragment.fetchGroupMembers() = suspendCancellableCoroutine<Unit> { continuation ->
    V2TIMManager.getGroupManager()
        .getGroupMemberList(
            groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER, 0L,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                    // A null or empty result leaves member as it was.
                    result?.memberInfoList?.firstOrNull()?.let {
                        // A null userID, or one that is not a decimal integer, becomes user_id 0.
                        member = UserBean(nickname = it.nickName, user_id = it.userID?.toIntOrNull() ?: 0)
                    }
                    continuation.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    // The error code and description are dropped, and member is left unchanged.
                    continuation.resume(Unit)
                }
            })
}
