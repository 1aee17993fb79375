package app.gift

import kotlinx.coroutines.delay

internal class DelayedDismissTask(private val holder: GroupMessageLoader, private val count: Int?) {
    suspend fun run() {
        // After five seconds the count is passed on unchanged, even when null.
        delay(5000L)
        holder.dismiss(count)
    }
}
