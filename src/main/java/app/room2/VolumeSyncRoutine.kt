/*
 * Keeps the volume seek bar in step with the music stream by copying the stream's maximum and
 * current volume into sbVolume every second. The loop ends only when the launching coroutine is
 * cancelled, which delay() checks.
 */
package app.room2

import android.media.AudioManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

internal suspend fun RoomVideoFragment.volumeSyncRoutine() {
    while (true) {
        binding.sbVolume.max =
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.sbVolume.progress =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        delay(1000)
    }
}

/** Runs [volumeSyncRoutine] as the body of a launched coroutine; [completion] is not used. */
class VolumeSyncRoutine(
    private val fragment: RoomVideoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.volumeSyncRoutine()
}
