/*
 * Waits briefly without blocking a thread, then opens the chat screen for chatId.
 */
package app.chat

import com.tencent.qcloud.tuikit.timcommon.TIMCommonService
import kotlinx.coroutines.delay

// 延迟 250 毫秒后打开群聊会话
suspend fun openChatDeferred(chatId: String) {
    // If the coroutine is cancelled during this pause, the chat is never opened.
    delay(250L)
    TIMCommonService.startChatActivity(chatId, 2, null, null)
}
