package app.room2

import android.media.AudioManager

import kotlinx.coroutines.delay

internal suspend fun RoomVideoFragment.volumeSyncRoutine() {
    // Re-reads the music stream volume each second so the seek bar follows hardware key changes.
    // This loop ends only when its coroutine is cancelled.
    while (true) {
        binding.sbVolume.max =
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.sbVolume.progress =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        delay(1000)
    }
}
