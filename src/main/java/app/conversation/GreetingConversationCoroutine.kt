/*
 * Asks the IM conversation manager for greeting conversations, first those marked as sent, then
 * those marked as received. Each query suspends until ResumeCallback resumes it with the result.
 * It then logs both sizes and hands both lists to ConversationGreetingCoroutine on the main
 * thread.
 */
package app.conversation

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService
import app.level.ResumeCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import util.Logger2 as LogUtils

class GreetingConversationCoroutine(private val fragment: ConversationFragment) {
    suspend fun invoke() {
        val listSend = suspendCancellableCoroutine<List<V2TIMConversation>?> { continuation ->
            val filter = V2TIMConversationListFilter()
            filter.markType = TUIConversationService.MARK_TYPE_GREETING_SEND_CONVERSATION
            V2TIMManager.getConversationManager().getConversationListByFilter(
                filter, 0, 1, ResumeCallback(continuation, 11))
        }
        val listReceive = suspendCancellableCoroutine<List<V2TIMConversation>?> { continuation ->
            val filter = V2TIMConversationListFilter()
            filter.markType = TUIConversationService.MARK_TYPE_GREETING_RECEIVE_CONVERSATION
            V2TIMManager.getConversationManager().getConversationListByFilter(
                filter, 0, 1, ResumeCallback(continuation, 11))
        }

        // A null list logs its size as null rather than 0.
        LogUtils.log("showGreetingConversation->listSend:${listSend?.size}|listReceive:${listReceive?.size}")
        withContext(Dispatchers.Main) {
            (ConversationGreetingCoroutine(listReceive, listSend, fragment, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
