/*
 * Waits one second, then subscribes the fragment to room state.
 */
package app.ktv.game

import com.prilevio.app.ui.ktv.sub.KtvGameFragment
import kotlinx.coroutines.delay

suspend fun gameStartDelay(fragment: KtvGameFragment) {
    delay(1000)
    fragment.subscribeRoomState()
}
