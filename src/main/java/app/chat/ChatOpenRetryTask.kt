/*
 * Runs the same steps as openChatDeferred: a short suspending pause, then opening chatId's chat.
 */
package app.chat

import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import kotlinx.coroutines.delay

// 延迟 250 毫秒后打开群聊会话
suspend fun retryOpenChat(chatId: String) {
    delay(250L)
    // Passes null for the title and avatar, whereas openChatWithUser passes the user's nickname
    // and avatar.
    TIMCommonService.startChatActivity(chatId, 2, null, null)
}
