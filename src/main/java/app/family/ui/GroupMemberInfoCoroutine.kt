package app.family.ui

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The shown user's own member info in the group (role, mute end) goes to muteInfo. */
internal suspend fun GroupMemberFragment.fetchGroupMemberInfo() = suspendCancellableCoroutine<Unit> { continuation ->
    V2TIMManager.getGroupManager().getGroupMembersInfo(groupId,
        arrayListOf(userId.toString()), object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
            override fun onSuccess(v2TIMGroupMemberFullInfos: List<V2TIMGroupMemberFullInfo>?) {
                runCatching {
                    if (!v2TIMGroupMemberFullInfos.isNullOrEmpty()) {
                        muteInfo = v2TIMGroupMemberFullInfos[0]
                    }
                }
                // Resumes even when an error was swallowed, so the caller always continues.
                continuation.resume(Unit)
            }

            override fun onError(code: Int, desc: String?) {
                // Failure leaves muteInfo unchanged.
                continuation.resume(Unit)
            }
        })
}
