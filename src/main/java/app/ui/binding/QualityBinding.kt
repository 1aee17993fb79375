/*
 * Holds the voice quality screen's four check boxes and their four rows, built directly by its
 * caller with no inflate or bind of its own. @JvmField exposes each as a plain public field to
 * Java.
 */
package app.ui.binding

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import app.common.base.ViewProvider

/** Views of the voice quality screen (layout fragment_voice_quality), looked up by VideoQualityFragment.createBinding. */
class QualityBinding(
    @JvmField val view: LinearLayout,
    @JvmField val cbAuto: CheckBox,
    @JvmField val cbRecommend: CheckBox,
    @JvmField val cbHigh: CheckBox,
    @JvmField val cbSeamless: CheckBox,
    @JvmField val tvItemAuto: LinearLayout,
    @JvmField val tvItemRecommend: LinearLayout,
    @JvmField val tvItemHigh: LinearLayout,
    @JvmField val tvItemSeamless: LinearLayout,
) : ViewProvider {
    override fun getView(): View = view
}
