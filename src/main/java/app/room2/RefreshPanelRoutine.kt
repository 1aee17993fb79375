package app.room2

import kotlinx.coroutines.delay

internal suspend fun RoomVideoFragment.refreshPanelRoutine() {
    // Waits 100 ms, then refreshes the controls, the player and the title in that order.
    delay(100)
    updateControls()
    updatePlayer()
    updateTitle()
}
