package app.game

import app.ui.BaseFragment

/**
 * A page of the wallet area drawn from the logged-in user: StageHolder reloads it once the user is fetched,
 * RootStartClickListener opens the wallet from it, CallbackDispatcher kind 11 refreshes it.
 */
abstract class PageFragment : BaseFragment() {
    abstract fun reload()

    fun refresh() = reload()
}
