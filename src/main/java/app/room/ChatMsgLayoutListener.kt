/*
 * Runs once, after the next layout pass, to re-anchor the bottom of the chat message view. While
 * `showing`, the bottom sits at the top of the player container with no margin. Otherwise the
 * bottom sits at the parent's bottom, with a margin equal to the input layout's height. The
 * listener then removes itself. In the constraints below, -1 clears a constraint and 0 means the
 * parent.
 */
package app.room

import com.prilevio.app.R
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

class ChatMsgLayoutListener(
    val fragment: RoomFragment,
    val showing: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val params = fragment.binding.fmChatMsg.layoutParams as ConstraintLayout.LayoutParams

        if (showing) {
            params.bottomToTop = R.id.playerContainer
            params.bottomToBottom = -1
        } else {
            params.bottomToTop = -1
            params.bottomToBottom = 0
        }

        params.bottomMargin = if (showing) 0 else fragment.binding.inputLayout.height

        fragment.binding.fmChatMsg.layoutParams = params
        fragment.binding.fmChatMsg.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
