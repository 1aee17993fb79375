package manager

import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Unread counts of the greeting conversations (a stranger's first chats, marked "greeting sent" or
 * "greeting received" on the IM conversations): the unread messages of the marked conversations.
 */
class StartDeviceParams private constructor() {

    suspend fun getGreetingSendUnreadCount(): Long =
        unreadCountOf(TUIConversationService.MARK_TYPE_GREETING_SEND_CONVERSATION)

    suspend fun getGreetingReceiveUnreadCount(): Long =
        unreadCountOf(TUIConversationService.MARK_TYPE_GREETING_RECEIVE_CONVERSATION)

    /** The unread messages of the conversations with [markType]; 0 when the list cannot be read. */
    private suspend fun unreadCountOf(markType: Long): Long = suspendCancellableCoroutine { continuation ->
        val filter = V2TIMConversationListFilter()
        filter.markType = markType
        filter.hasUnreadCount = true
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, PAGE,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult?) {
                    continuation.resume(result?.conversationList?.sumOf { it.unreadCount.toLong() } ?: 0L)
                }

                override fun onError(code: Int, desc: String?) {
                    continuation.resume(0L)
                }
            })
    }

    companion object {
        private const val PAGE = 100
        private val instance = StartDeviceParams()

        @JvmStatic
        fun getInstance(): StartDeviceParams = instance
    }
}
