package titlebar

import app.title.TitleBarHelper
import app.view.ShadowedBaseView

/** [TitleBarHelper.setup] under the name the KTV text editor calls it by. */
object TitleBarExt {
    @JvmStatic
    fun setTitle(bar: ShadowedBaseView, mode: Int, titleRes: Int, subtitle: String?) =
        TitleBarHelper.setup(bar, mode, titleRes, subtitle)
}
