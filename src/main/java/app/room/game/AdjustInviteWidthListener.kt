package app.room.game

import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import util.ResourceUtils

// Narrows the invite button while the join button is shown, widens it otherwise.
class AdjustInviteWidthListener(val fragment: GameMatchFragment): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.binding.apply {
            // only a changed width is set: setting it lays the panel out again, which calls this listener again
            if (tvJoinGame.isVisible) {
                if (tvInvite.layoutParams.width != ResourceUtils.dpToPx(165F)) tvInvite.updateLayoutParams {
                    width = ResourceUtils.dpToPx(165F)
                }
            }else {
                if (tvInvite.layoutParams.width != ResourceUtils.dpToPx(240F)) tvInvite.updateLayoutParams {
                    width = ResourceUtils.dpToPx(240F)
                }
            }
        }
    }
}
