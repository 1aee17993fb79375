package matchgame

import com.prilevio.app.ui.game.dialog.MatchGameWindow

/** The stored CloseTime record of the match-game window (see [MatchGameStore.closeTime]). */
object MatchGameCloseRecord {

    @JvmStatic
    fun getCloseTime(): MatchGameWindow.CloseTime? = MatchGameStore.closeTime()
}
