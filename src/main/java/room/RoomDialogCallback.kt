package room

import app.room.game.BaseGameFragment
import maps.MapBuilder
import util.ApiEnvHolder

/**
 * Dismiss callback of a game panel's dialog. [kind] 1: the game-mode up-mic tip has been shown to this user, so
 * its per-user preference (read with default true before showing it) is cleared and the tip is not shown again.
 */
class RoomDialogCallback(private val fragment: BaseGameFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val key = MapBuilder.withPrefix(fragment.loginUser?.id, "GameMode_ShowUpMicDialogTip_")
        ApiEnvHolder.get("").preferences.edit().putBoolean(key, false).apply()
    }
}
