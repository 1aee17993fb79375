package app.cache

import app.ui.binding.DanmakuOverlayBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.HomeBinding2
import app.room3.RoomInfoAdapter

/*
 * The home screen's views and adapters under the getter names its handlers call them by
 * (HomeRequestLambda, HomeClickHandler, HomeSquareClickListener).
 */

fun HomeFragment.getBinding(): HomeBinding2 = binding

fun HomeFragment.getConcatAdapter(): RoomInfoAdapter = concatAdapter

fun HomeFragment.getFooterBinding(): DanmakuOverlayBinding = footerBinding

fun HomeFragment.requireHeaderBinding(): HeaderBinding = headerBinding

/** The square request's handlers (HideLoadingAction: 0 hides the loading view and opens the square group chat, 1 only hides it). */
typealias SquareEntryLambda = HideLoadingAction

/**
 * The sign-in dialog's callbacks on the home screen: 0 (signed in) marks the home as signed in and reloads the sign list
 * (its line counts the days in a row, today now among them), 1 (dialog gone) forgets the dialog.
 */
class HomeActionLambda(val fragment: HomeFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { fragment.markSignedIn(); fragment.loadPrizeData() }
            else -> fragment.signDialog = null
        }
    }
}

/** The theme the user picked (ThemeCache), as the home screen reads it. */
object ThemeHolder {
    fun currentTheme(): com.prilevio.common.net.bean.ThemeConfig = app.settings.ThemeCache.getCurrentTheme()
}
