package app.common.startup

import com.prilevio.app.widget.bottombar.BottomBar

/**
 * Bottom bar of the main screen: shows the selected tab's fragment and hides the previous one.
 */
class TabSelectListener(private val fragment: MainFragment) : BottomBar.OnTabSelectedListener {
    override fun onTabSelected(position: Int, prePosition: Int) {
        fragment.showHideFragment(fragment.fragments[position], fragment.fragments[prePosition])
    }

    override fun onTabUnselected(position: Int) {
    }

    override fun onTabReselected(position: Int) {
    }
}
