package matchgame

import app.ui.matchgame.MatchGameController
import com.prilevio.app.ui.game.dialog.MatchGameWindow
import util.ApiEnvHolder
import util.JsonUtils

/**
 * What the match-game invitation window keeps: the key-value store with its "CloseTime" record
 * (day shown, closes that day) and "LastShowTime", and the games already shown in this session.
 */
object MatchGameStore {

    /** Games already shown once; the same set the invitation queue checks. */
    @JvmField
    val hiddenGameIds: HashSet<Any?> = MatchGameController.shownGameIds

    @JvmStatic
    fun kvStore(): ApiEnvHolder = ApiEnvHolder.getInstance("MatchGameWindow")

    /** The stored CloseTime record, or null when none was stored yet. */
    @JvmStatic
    fun closeTime(): MatchGameWindow.CloseTime? {
        val json = kvStore().getString("CloseTime")
        if (json.isNullOrEmpty()) return null
        return JsonUtils.fromJson(json, MatchGameWindow.CloseTime::class.java)
    }
}
