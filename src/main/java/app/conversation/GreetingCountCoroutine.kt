/*
 * Copies the sent and received greeting unread counts from StartDeviceParams into
 * ConversationFragment's static fields. Only after both are set does it run UnreadCountCoroutine
 * with kind 2 on the main thread.
 */
package app.conversation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import manager.StartDeviceParams

class GreetingCountCoroutine() {
    suspend operator fun invoke() {
        ConversationFragment.mGreetingPendingCount = StartDeviceParams.getInstance().getGreetingSendUnreadCount().toInt()
        ConversationFragment.mGreetingLoadCount = StartDeviceParams.getInstance().getGreetingReceiveUnreadCount().toInt()
        withContext(Dispatchers.Main) {
            (UnreadCountCoroutine(2, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
