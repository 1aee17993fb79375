package app.level

import androidx.fragment.app.Fragment
import app.ui.BindingFragment
import app.ui.binding.LevelPagerBinding

/**
 * The level pager (NobilityTabsFragment) as its adapter, tab titles and pages see it: the pages (one per level kind,
 * built by ActionDispatcher2 kind 6), the tab titles and the id of the user whose levels are shown (pageType).
 */
abstract class LevelPagerFragment : BindingFragment<LevelPagerBinding>() {
    /** The user whose levels the pages show. */
    @JvmField
    var pageType = 0

    @JvmField
    val titles = ArrayList<String>()

    @JvmField
    val pageFragments: Lazy<ArrayList<Fragment>> = lazy {
        @Suppress("UNCHECKED_CAST")
        ArrayList(ActionDispatcher2(this, 6).invoke() as List<Fragment>)
    }
}
