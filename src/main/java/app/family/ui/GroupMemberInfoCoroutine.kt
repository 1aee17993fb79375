package app.family.ui

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun GroupMemberFragment.fetchGroupMemberInfo() = suspendCancellableCoroutine<Unit> { continuation ->
    V2TIMManager.getGroupManager().getGroupMembersInfo(groupId,
        arrayListOf(userId.toString()), object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
            override fun onSuccess(v2TIMGroupMemberFullInfos: MutableList<V2TIMGroupMemberFullInfo>?) {
                tryCatch {
                    if (v2TIMGroupMemberFullInfos != null && v2TIMGroupMemberFullInfos.isNotEmpty()) {
                        val info = v2TIMGroupMemberFullInfos[0]
                        // Ignores the reply unless it belongs to the group currently held in
                        // iconState.
                        if (iconState.groupId.equals(info.groupID)) {
                            iconState.user = info
                            getListCoroutine()
                        }
                    }
                }
                // Resumes even when tryCatch swallowed an error, so the caller always continues.
                continuation.resume(Unit) { }
            }

            override fun onError(code: Int, desc: String?) {
                // Failure leaves iconState.user unchanged.
                continuation.resume(Unit) { }
            }
        })
}
