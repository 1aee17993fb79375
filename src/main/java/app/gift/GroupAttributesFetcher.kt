/*
 * Reads a group's attributes through the IM SDK group manager as a suspending call. It returns
 * whatever ResumeCallback resumes the coroutine with.
 */
package app.gift

import app.level.ResumeCallback
import com.prilevio.common.net.bean.TribeDetailBean
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.suspendCancellableCoroutine

class GroupAttributesFetcher(
    private val repository: ChatCardEventHandler,
    private val groupId: String?,
) {

    suspend fun fetch(): TribeDetailBean? {
        // A null group id fails here with NullPointerException before the SDK is called.
        val id = groupId!!
        return suspendCancellableCoroutine {
            V2TIMManager.getGroupManager().getGroupAttributes(
                id,
                null,
                ResumeCallback(it, 8)
            )
        }
    }

}
