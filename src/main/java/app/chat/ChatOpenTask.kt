/*
 * Opens chatId's chat after a short suspending pause.
 */
package app.chat

import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import kotlinx.coroutines.delay

// 延迟 250 毫秒后打开指定 groupId 的群聊会话（类型 2）
suspend fun openChat(chatId: String) {
    // delay can be cancelled, so a caller that is cancelled first never opens the chat.
    delay(250L)
    TIMCommonService.startChatActivity(chatId, 2, null, null)
}
