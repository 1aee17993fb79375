/*
 * Turns IM user profiles into UserBeans and merges them into the fragment's allUsers. In select
 * type 1 it marks every listed user already in MemberCache.members as selected, then runs
 * LoadSelectionCoroutine on the main thread. A null profile list does nothing.
 */
package app.conversation

import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchUserInfoCoroutine(
    private val users: List<V2TIMUserFullInfo>?,
    private val fragment: MemberSelectFragment,
) {
    suspend fun invoke() {
        val users = users
        if (users != null) {
            val userList = users.map { user ->
                UserBean(
                    avatar = user.faceUrl,
                    id = user.userID.toInt(),
                    nickname = user.nickName
                )
            }
            // The fetched users join the listed ones (the group's members, from onRefresh), each once.
            fragment.allUsers.addAll(userList - fragment.allUsers.toSet())
            if (fragment.selectType == 1) {
                // Users that are already members start out selected
                val result = fragment.allUsers.intersect(MemberCache.members.toSet())
                // Matching here and in the merge above goes by UserBean equality, not by object
                // identity.
                for (user in result) {
                    user.isSelected = true
                }
                // The merge above runs on the caller's dispatcher; only the selection load is
                // moved to the main thread.
                withContext(Dispatchers.Main) {
                    LoadSelectionCoroutine(fragment).invoke()
                }
            }
        }
    }
}
