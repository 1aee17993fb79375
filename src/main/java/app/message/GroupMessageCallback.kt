package app.message

import com.tencent.qcloud.tuikit.timcommon.TIMCommonService

/**
 * Runs once a message reached a group, picked by [kind]. Kind 7 (a group just created by
 * CreateGroupFragment): opens the new group's chat.
 */
class GroupMessageCallback(val groupId: String, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        TIMCommonService.startChatActivity(groupId, 2, null, null)
    }
}
