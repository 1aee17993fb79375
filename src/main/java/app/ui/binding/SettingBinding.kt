/*
 * Holds the settings screen's views as plain constructor values; nothing here inflates or looks
 * them up, so the caller decides which views are passed. Through @JvmField each property is a
 * public field for Java callers, and switchLog is the same object as switchButton.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.common.base.ViewProvider
import com.yzion.widgetlib.SwitchButton

/** Views of the settings screen (layout fragment_setting), looked up by SettingFragment.createBinding. */
class SettingBinding(
    @JvmField val view: RelativeLayout,
    @JvmField val lyCheckLog: FrameLayout,
    @JvmField val lyUploadLog: LinearLayout,
    @JvmField val switchButton: SwitchButton,
    @JvmField val tvBlock: LinearLayout,
    @JvmField val tvClear: LinearLayout,
    @JvmField val tvContactUs: LinearLayout,
    @JvmField val tvDelAccount: LinearLayout,
    @JvmField val tvKtvSet: LinearLayout,
    @JvmField val tvLan: LinearLayout,
    @JvmField val tvLogout: LinearLayout,
    @JvmField val tvPrivacy: LinearLayout,
    @JvmField val tvRateUs: LinearLayout,
    @JvmField val tvTheme: LinearLayout,
    @JvmField val tvUploadFile: LinearLayout,
    @JvmField val tvVoice: LinearLayout,
) : ViewProvider {
    /** SettingsClick's name for the log switch. */
    @JvmField val switchLog: SwitchButton = switchButton

    /**
     * The RelativeLayout passed as view is what ViewProvider callers receive.
     */
    override fun getView(): View = view
}
