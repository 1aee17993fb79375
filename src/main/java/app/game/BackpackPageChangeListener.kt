/*
 * Adjusts the parent title bar's right button on page switches: page 0 hides it, and pages 1 and 2
 * recompute its state through their fragment.
 */
package app.game

import androidx.viewpager2.widget.ViewPager2
import app.ui.TitleBars

class BackpackPageChangeListener(private val fragment: BackpackFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                // If the page fragment has no BackpackFragment parent, the safe cast gives null
                // and nothing changes.
                val parentFragment = (fragment.fragments[position] as BackpackGiftFragment).parentFragment as? BackpackFragment
                parentFragment?.let { TitleBars.of(it) }?.setRightVisible(false)
            }

            1 -> {
                (fragment.fragments[position] as BackpackHeaddressFragment).updateTabState()
            }

            2 -> {
                (fragment.fragments[position] as BackpackVehicleFragment).updateTabState()
            }
        }
    }
}
