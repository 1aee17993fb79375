/*
 * Suspends until GroupQueryCallback, given the continuation, answers the member-list request for
 * TribeDetailFragment's shared groupId.
 */
package app.conversation

import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun TribeDetailFragment.fetchGroupMembersCoroutine(): Unit =
    suspendCancellableCoroutine {
        V2TIMManager.getGroupManager().getGroupMemberList(TribeDetailFragment.groupId, 1, 0, GroupQueryCallback(it, this, 26, false))
    }
