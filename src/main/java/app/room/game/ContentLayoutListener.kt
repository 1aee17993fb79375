package app.room.game

import android.view.View
import app.level.CallbackDispatcher

/**
 * The action run for a clicked view, picked by [kind]. Kind 21 (HomeClickHandler, the home game grid) is the merged
 * callback's kind 21 (CallbackDispatcher): the main screen asks the server for a match of the tapped game.
 */
class ContentLayoutListener(val item: Any?, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        CallbackDispatcher(item, kind).invoke(view)
    }
}
