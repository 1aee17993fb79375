package app.room2

import android.view.View

import kotlinx.coroutines.delay

internal suspend fun RoomVideoFragment.hideViewsRoutine() {
    // After 100 ms the cover, title and controls are made invisible, keeping their layout space,
    // before the player is refreshed.
    delay(100)

    player()
    binding.playerCover.visibility = View.INVISIBLE
    binding.playerTitle.visibility = View.INVISIBLE
    binding.playerControls.visibility = View.INVISIBLE
    updatePlayer()
}
