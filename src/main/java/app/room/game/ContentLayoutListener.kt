package app.room.game

import android.view.View
import app.liveroom.ChatRoomRtcController
import app.room.ChatRoomLauncher
import com.prilevio.common.net.bean.GameBean
import com.prilevio.common.net.bean.MatchUserBean

/**
 * The action run for a clicked view, picked by [kind]. Kind 21 (HomeClickHandler, the home
 * game grid): a game with a game_type above 0 opens a match room for it, as
 * MatchGameWindow.startMatchGameRoom does (no room given: id 0, 45 s).
 */
class ContentLayoutListener(val item: Any?, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val game = item as GameBean
        if (game.game_type > 0) {
            ChatRoomRtcController.matchUserBean = MatchUserBean(game.id, 0, 45)
            ChatRoomLauncher.start(view.context, null, 0)
        }
    }
}
