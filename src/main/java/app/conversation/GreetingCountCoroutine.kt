package app.conversation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import manager.StartDeviceParams

class GreetingCountCoroutine() {
    suspend operator fun invoke() {
        // Both counters are static on ConversationFragment so they outlive any one fragment
        // instance; toInt truncates values above Int range.
        ConversationFragment.sPendingCount = StartDeviceParams.getInstance().getGreetingSendUnreadCount().toInt()
        ConversationFragment.sLoadCount = StartDeviceParams.getInstance().getGreetingReceiveUnreadCount().toInt()
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, UnreadCountCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    }
}
