package app.gift2

import android.view.View

/**
 * Title bar taps of the gift wall: kind 0 (back arrow) leaves the page, kind 1 (the gift icon on the right)
 * opens the send-gift panel for the wall's user, as the send button does.
 */
class TitleBarClickListener(private val owner: GiftWallFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> owner.onBackPressed()
            else -> UserActionClickListener(owner, 0).onClick(v)
        }
    }
}
