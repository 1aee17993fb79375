package app.family.ui

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun GroupMemberFragment.reloadGroupMembers() = suspendCancellableCoroutine<Unit> { continuation ->
    members.clear()
    V2TIMManager.getGroupManager().getGroupMemberList(
        groupId,
        V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN,
        0L,
        object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
            override fun onError(code: Int, desc: String?) {
                continuation.resume(Unit) { }
            }

            override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                result?.let {
                    nextSeq = result.nextSeq
                    // Replaces the list with admins only, from sequence 0.
                    members.addAll(result.memberInfoList)
                }
                // Resumes on a null result too, leaving the list empty.
                continuation.resume(Unit) { }
            }
        })
}
