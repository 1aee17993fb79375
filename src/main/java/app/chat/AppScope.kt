package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide coroutine scope (not tied to a screen): the chat cards' lookups and sheets run in it
 * (ChatCardEventHandler). Main thread, so the dialogs it builds may be shown directly.
 */
val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
