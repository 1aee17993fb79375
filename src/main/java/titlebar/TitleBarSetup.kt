package titlebar

import app.title.TitleBarHelper
import app.view.ShadowedBaseView

/** Sets the title bar's mode and its title from a string resource; a non-null subtitle is shown too. */
fun ShadowedBaseView.setup(mode: Int, titleResId: Int, subtitle: String?) =
    TitleBarHelper.setup(this, mode, titleResId, subtitle)

/** The same set-up, under the name some screens call it by. */
fun ShadowedBaseView.setupTitleBar(mode: Int, titleResId: Int, subtitle: String?) =
    TitleBarHelper.setup(this, mode, titleResId, subtitle)
