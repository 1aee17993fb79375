/*
 * A suspend block that TribeMembersFragment.onRefresh launches on the IO dispatcher. It asks the
 * IM conversation manager for conversations from offset 0, with a count of Int.MAX_VALUE, and
 * hands the fragment and continuation to ItemHeaderBinding kind 26.
 */
package app.conversation

import app.result.ItemHeaderBinding
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ConversationListCoroutine(
    private val fragment: TribeMembersFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is never read, and the value the callback resumes with is dropped,
     * because invoke returns Unit.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the conversation list callback resumes the continuation
        suspendCancellableCoroutine<Any?> { cont ->
            V2TIMManager.getConversationManager().getConversationList(
                0L,
                Int.MAX_VALUE,
                ItemHeaderBinding(26, fragment, cont),
            )
        }
    }
}
