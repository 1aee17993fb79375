/*
 * Suspends while the IM SDK lists conversations from the start, asking for Int.MAX_VALUE entries;
 * ConversationListCallback holds the continuation that ends the wait.
 */
package app.chatroom.ui2

import app.chat2.ConversationListCallback
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun RoomShareFragment.loadConversations() = suspendCancellableCoroutine<Unit> { continuation ->
    V2TIMManager.getConversationManager().getConversationList(
        0,
        Int.MAX_VALUE,
        ConversationListCallback(6, this, continuation)
    )
}
