package ext

import app.title.TitleBarHelper
import app.view.ShadowedBaseView

/** [TitleBarHelper.setup] under the name BackpackFragment calls it by: the mode, the title's string resource, the right-hand text. */
fun ShadowedBaseView.setTextRes(mode: Int, titleResId: Int, subtitle: String?) = TitleBarHelper.setup(this, mode, titleResId, subtitle)
