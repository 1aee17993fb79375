/*
 * Each instance reacts to layout passes for a single `target`, and `kind` picks the target's type
 * and what to do. Kinds 0, 3, 4, 5, 6 and the default case adjust layout or run setup once, then
 * remove themselves. Kinds 2, 7 and 8 stay registered and re-check their popup on every pass.
 * Those kinds re-show it while its anchor is visible and dismiss it otherwise. A `target` that
 * does not match its `kind` fails with a ClassCastException at the cast.
 */
package app.room

import com.prilevio.app.R
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseActivity
import app.room.game.GameMatchFragment as GameSetFragment
import app.gift.box.GiftUserDialog as RoomPanel
import app.popup.CascadingMenuPopup
import app.popup.StandardMenuPopup
import app.ui.binding.FragmentRoomBinding as GameSetBinding
import app.ui.binding.GiftUserBinding as PanelBinding
import app.ui.binding.RankFragmentBinding as RoomRankBinding
import util.ResourceUtils as AppUtils
import app.room.HomeBinding as ChatBinding

// Global layout callbacks for several targets, chosen by kind
class GlobalLayoutListener(
    val target: Any,
    val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when(kind) {
            0 -> {
                val fragment = (target as RoomFragment)
                fragment.binding.fmChatMsg.let {
                    val params = it.getLayoutParams() as ConstraintLayout.LayoutParams
                    // Height 0 makes the view fill its constraints. With its top under `changeIv`,
                    // it takes the space below that view.
                    params.height = 0
                    params.topToBottom = R.id.changeIv
                    it.setLayoutParams(params)
                }
                // The removal goes through `contentLayout`'s observer. The listener has to be
                // registered there for it to run only once.
                fragment.binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
            1 -> {
                // Show the pending popup once the view is laid out
                val view = (target as app.popup.SpinnerPopupHost)
                if (!view.g.a()) {
                    view.g.l(view.getTextDirection(), view.getTextAlignment())
                }
                view.getViewTreeObserver()?.removeOnGlobalLayoutListener(this)
            }
            2 -> {
                // Keep the popup only while its anchor is visible
                val popup = (target as app.popup.DropdownPopup)
                val view = popup.I
                // `getGlobalVisibleRect` returns false when no part of the anchor is on screen. A
                // detached or fully hidden anchor therefore dismisses the popup.
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(popup.G)) {
                    popup.q()
                    popup.show()
                } else {
                    popup.dismiss()
                }
            }

            3 -> {
                val binding = (target as GameSetBinding)
                (binding.lyGameSet.getLayoutParams() as ViewGroup.MarginLayoutParams).let {
                    // Converts 100 dp to pixels before setting it as the top margin.
                    it.topMargin = AppUtils.dp2px(100)
                    binding.lyGameSet.setLayoutParams(it)
                }
                binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
            4 -> {
                val fragment = (target as GameSetFragment)
                if (fragment.hostFragment != null)
                    (fragment.hostFragment!!.binding as ChatBinding).fmChatMsg?.let {
                        val params = it.getLayoutParams() as ConstraintLayout.LayoutParams
                        val rect = Rect()
                        fragment.binding.anchorView.getGlobalVisibleRect(rect)
                        // The height fills the gap from the anchor's bottom edge to the screen
                        // bottom, minus 30 dp. For example, a 2400 px screen, an anchor bottom at
                        // 1800 and 30 dp at 90 px give 510 px. Clearing `topToBottom` lets this
                        // height apply instead of a top constraint.
                        params.height = AppUtils.getScreenHeight() - rect.bottom - AppUtils.dp2px(30)
                        params.topToBottom = -1
                        it.setLayoutParams(params)
                    }
                // Removed even when there is no host fragment, so the branch never runs a second
                // time.
                fragment.binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
            5 -> {
                val activity = (target as BaseActivity)
                // Setup runs in a fixed order: title bar, views, event bus, data. It runs only
                // while the activity is still alive. Both branches remove the listener, so setup
                // runs at most once.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    activity.initTitleBar()
                    activity.initView()
                    activity.initEventBus()
                    activity.initData()
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this)
                } else {
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this)
                }
            }

            6 -> {
                (target as RoomPanel).let {
                    it.updateLayout(false)
                }
                ((target as RoomPanel).viewBinding as PanelBinding).contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
            7 -> {
                (target as CascadingMenuPopup).let {
                    // Only a shown menu whose first window is not modal is handled. If the anchor
                    // is gone or hidden, the whole menu is dismissed. Otherwise every open window
                    // is shown again to follow the new layout.
                    if(it.isShowing() && it.showingMenus.size>0&&!it.showingMenus[0].window.modal) {
                        if(it.anchorView?.isShown == true) {
                            it.showingMenus.forEach {
                                it.window.show()
                            }
                        } else {
                            it.dismiss()
                        }
                    }
                }
            }
            8 -> {
                (target as StandardMenuPopup).let {
                    // Same rule as kind 7 for a single-window menu: a non-modal popup follows its
                    // anchor or closes when the anchor is hidden.
                    if(it.isShowing() && !it.popup.modal) {
                        if(it.anchorView?.isShown == true) {
                            it.popup.show()
                        } else {
                            it.dismiss()
                        }
                    }
                }
            }
            else -> {
                val binding = (target as RoomRankBinding)
                (binding.lyRoomRank.getLayoutParams() as ViewGroup.LayoutParams).let {
                    // The header's width is known only after layout, which is why the copy is made
                    // here.
                    it.width = binding.rankHeader.getWidth()
                    binding.lyRoomRank.setLayoutParams(it)
                }
                binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        }
    }
}
