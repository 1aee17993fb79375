package app.game

import app.ui.holder.TabFragment
import com.prilevio.app.R

/**
 * The home screen's game grid (HomeFragment's adapterLazy): the app's game adapter TabFragment (bundled
 * icons for the known games, hot tags) on its row layout, as LazyValueFactory(1) builds it.
 */
fun GameEntryAdapter(): TabFragment = TabFragment(R.layout.item_home_game)
