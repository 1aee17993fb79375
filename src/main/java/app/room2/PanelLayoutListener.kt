/*
 * Reacts to a single global layout pass of the fragment's root view, then unregisters itself. With
 * kind 0 it hands off to onStageLaidOut(). With any other kind it sizes the host fragment's left
 * panel to fill the space from the stage's bottom edge to the screen bottom, less a 30 dp margin.
 */
package app.room2

import android.graphics.Rect
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout

import util.ResourceUtils

class PanelLayoutListener(
    private val fragment: RoomVideoFragment,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                fragment.onStageLaidOut()
                fragment.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
            }

            else -> {
                fragment.hostFragment?.let {
                    it.binding.leftPanel?.let { panel ->
                        val params = panel.layoutParams as ConstraintLayout.LayoutParams

                        val gap1 = Rect()
                        fragment.binding.layoutStage.getGlobalVisibleRect(gap1)
                        // For example, a 2400 px screen, a stage bottom at 900 px and 30 dp of 90
                        // px give 1410 px.
                        params.height =
                            ResourceUtils.getScreenHeight() - gap1.bottom - ResourceUtils.dp2px(30)
                        // A value of -1 (UNSET) drops the bottom-to-top constraint, so the height
                        // set above decides the panel's size.
                        params.bottomToTop = -1
                        panel.layoutParams = params
                    }
                }
                fragment.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        }
    }

}
