package app.popup

import android.content.Context
import android.graphics.Rect
import android.view.View

// Stand-ins for appcompat's package-private popups (AppCompatSpinner and its DropdownPopup,
// CascadingMenuPopup, StandardMenuPopup), whose own layout listeners were merged into
// app.room.GlobalLayoutListener as kinds 1, 2, 7 and 8. The app never builds them (appcompat keeps
// its real ones to itself); the members are those the merged code reads.

/** The popup of a spinner: a() = isShowing, l(textDirection, textAlignment) = show. */
interface SpinnerPopup {
    fun a(): Boolean
    fun l(textDirection: Int, textAlignment: Int)
}

/** A spinner view holding its popup in [g] (kind 1). */
abstract class SpinnerPopupHost(context: Context) : View(context) {
    abstract val g: SpinnerPopup
}

/** A spinner's drop-down (kind 2): [I] the anchor, [G] its visible rect, q() = computeContentWidth. */
abstract class DropdownPopup {
    abstract val I: View
    abstract val G: Rect
    abstract fun q()
    abstract fun show()
    abstract fun dismiss()
}

/** The window of a shown menu. */
abstract class MenuWindow {
    abstract val modal: Boolean
    abstract fun show()
}

/** A menu with cascading submenus (kind 7). */
abstract class CascadingMenuPopup {
    abstract fun isShowing(): Boolean
    abstract val showingMenus: List<MenuInfo>
    abstract val anchorView: View?
    abstract fun dismiss()

    class MenuInfo(val window: MenuWindow)
}

/** A plain menu (kind 8). */
abstract class StandardMenuPopup {
    abstract fun isShowing(): Boolean
    abstract val popup: MenuWindow
    abstract val anchorView: View?
    abstract fun dismiss()
}

/**
 * RecyclerView's package-private FastScroller, whose scroll listener was merged into
 * app.room.ScrollDispatcher as kind 4: [s] the list, [q]/[r] its width/height, [a] the minimum size
 * for a bar, [t]/[u] whether the vertical/horizontal bar is needed, [l]/[k] and [o]/[n] the thumb
 * centre and length of each bar, [v] the state, d(state) = setState.
 */
abstract class FastScrollerState {
    abstract val s: androidx.recyclerview.widget.RecyclerView
    abstract val q: Int
    abstract val r: Int
    abstract val a: Int
    abstract var t: Boolean
    abstract var u: Boolean
    abstract var l: Int
    abstract var k: Int
    abstract var o: Int
    abstract var n: Int
    abstract val v: Int
    abstract fun d(state: Int)
}
