package app.room.game

import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import util.ResourceUtils

// Narrows the invite button while the join button is shown, widens it otherwise.
class AdjustInviteWidthListener(val fragment: GameMatchFragment): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.binding.apply {
            if (tvJoinGame.isVisible) {
                tvInvite.updateLayoutParams {
                    width = ResourceUtils.dpToPx(165F)
                }
            }else {
                tvInvite.updateLayoutParams {
                    width = ResourceUtils.dpToPx(240F)
                }
            }
        }
    }
}
