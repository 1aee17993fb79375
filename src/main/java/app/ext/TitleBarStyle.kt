package app.ext

import android.content.Context
import app.title.TitleBarHelper
import app.view.ShadowedBaseView

/** The title bar's text colours for the light pages (TitleBarHelper.setTextBrightColor). */
fun ShadowedBaseView.initStyle(context: Context) = TitleBarHelper.setTextBrightColor(this, context)
