package shared

import android.content.Context
import app.title.TitleBarHelper
import app.view.ShadowedBaseView

/** The settings screens' title bar style: light text for the bar's secondary (right) text (TitleBarHelper.setTextBrightColor). */
fun setupSharedStyle(titleBar: ShadowedBaseView, context: Context) {
    TitleBarHelper.setTextBrightColor(titleBar, context)
}
