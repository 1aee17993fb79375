/*
 * Suspends until the IM SDK's conversation manager returns the conversation list. It asks from
 * offset 0 for Int.MAX_VALUE entries, which fetches every conversation in one page, and
 * ConversationListCallback resumes the continuation.
 */
package app.tribe.detail

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import app.chat2.ConversationListCallback

class ConversationListLoader(private val viewModel: TribeDetailFragment) {

    suspend fun load(): List<ConversationInfo> {
        return suspendCancellableCoroutine { continuation ->
            V2TIMManager.getConversationManager().getConversationList(
                0,
                2147483647,
                ConversationListCallback(
                    14,
                    viewModel,
                    continuation
                )
            )
        }
    }
}
