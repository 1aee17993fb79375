package room

import android.view.View

/** A dialog button action that needs no page. [kind] 4: cancel of the game-mode up-mic tip; the dialog closes itself. */
class StaticDialogAction(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
