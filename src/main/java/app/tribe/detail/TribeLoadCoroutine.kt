package app.tribe.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TribeLoadCoroutine(private val viewModel: TribeDetailFragment) {

    /**
     * Loads the conversation list, then the tribe detail, one after the other.
     *
     * @param coroutineScope The coroutine scope in which both loads are launched.
     */
    suspend fun load(coroutineScope: CoroutineScope) {
        val deferredConversations = coroutineScope.launch {
            ConversationListLoader(viewModel).load()
        }
        // Joining before launching the detail load makes the two loads strictly sequential; an
        // unfinished conversation load blocks the detail load.
        deferredConversations.join()

        val deferredTribeDetail = coroutineScope.launch {
            TribeDetailLoader(viewModel).load()
        }
        deferredTribeDetail.join()
    }

}
