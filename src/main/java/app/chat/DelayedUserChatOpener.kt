package app.chat

import kotlin.coroutines.Continuation
import com.prilevio.common.net.bean.UserBean
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import kotlinx.coroutines.delay

// 延迟 250 毫秒后打开与该用户的单聊会话（类型 1）
suspend fun openChatWithUser(user: UserBean) {
    // Cancelling the caller during this wait means the chat never opens; the id is read only after
    // the wait.
    delay(250L)
    // The user id is passed as text, alongside the shown name and avatar.
    TIMCommonService.startChatActivity(user.userId().toString(), 1, user.nickname, user.avatar)
}

/** The greeting to [user] was sent (RoomChatFragment 2): the coroutine body that runs [openChatWithUser]. */
class DelayedUserChatOpener(private val user: UserBean, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() = openChatWithUser(user)
}

/** RoomChatFragment 0: the coroutine body that opens the one-to-one chat with [user] ([openChatWithUser]). */
class StartChatTaskA(private val user: UserBean, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() = openChatWithUser(user)
}

/** RoomChatFragment 1: the coroutine body that opens the one-to-one chat with [user] ([openChatWithUser]). */
class StartChatTaskD(private val user: UserBean, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() = openChatWithUser(user)
}
