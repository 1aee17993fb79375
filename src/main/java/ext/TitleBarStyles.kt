package ext

import android.content.Context
import app.params.KeyParamsBuilder
import app.view.ShadowedBaseView
import com.prilevio.app.R

/** The look of a screen's default title bar. */
object TitleBarStyles {
    /** Colours the bar's title with the theme's main text colour (attr text_color_main). */
    @JvmStatic
    fun applyStyle(bar: ShadowedBaseView, context: Context) {
        bar.setSubtitleColor(KeyParamsBuilder.resolveColor(context, R.attr.text_color_main))
    }
}
