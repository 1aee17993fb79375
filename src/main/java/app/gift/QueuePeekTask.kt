package app.gift

import kotlinx.coroutines.delay

internal class QueuePeekTask(private val holder: RideAnimQueue) {
    suspend fun run() {
        delay(100L)
        // Peeking leaves the head in place, and starting playback is left to the holder.
        if (holder.queue.peek() != null) {
            holder.tryStartPlayCombinations()
        }
    }
}
