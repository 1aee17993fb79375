package app.family.ui

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads only the owner filter, starting at sequence 0; nextSeq is kept for paging.
 */
internal suspend fun GroupMemberFragment.fetchGroupMembers() = suspendCancellableCoroutine<Unit> { continuation ->
    V2TIMManager.getGroupManager()
        .getGroupMemberList(
            groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER, 0L,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult?> {
                override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult?) {
                    // If the result or its list is null, the continuation is never resumed and the
                    // caller stays suspended until cancelled.
                    if (v2TIMGroupMemberInfoResult != null && v2TIMGroupMemberInfoResult.memberInfoList != null) {
                        this@fetchGroupMembers.nextSeq = v2TIMGroupMemberInfoResult.nextSeq
                        // Marks the state as mine when this fragment's user is the logged-in user.
                        if (this@fetchGroupMembers.userId == ServiceState.getUserId()) {
                            iconState.isMine = true
                        }
                        this@fetchGroupMembers.members.addAll(v2TIMGroupMemberInfoResult.memberInfoList)
                        getUsersCoroutine()
                        // Resumes after starting getUsersCoroutine, not after it completes.
                        continuation.resume(Unit) { }
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    // Errors resume with no change, so the caller cannot tell failure from
                    // success.
                    continuation.resume(Unit) { }
                }
            })
}
