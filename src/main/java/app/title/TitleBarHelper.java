package app.title;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import app.params.KeyParamsBuilder;
import com.prilevio.app.R;

import app.view.ShadowedBaseView;
import util.ResourceUtils;

/**
 * Sets up a screen's default title bar: its mode and its title from a string resource.
 */
public final class TitleBarHelper {

    private TitleBarHelper() {
    }

    /**
     * Sets [mode] and the title [titleResId] (the bar's titleText view, set by setSubtitleText); a
     * non-null [subtitle] goes to its other text (contentLayout, set by setTitleText).
     */
    public static void setup(ShadowedBaseView titleBar, int mode, int titleResId, String subtitle) {
        titleBar.setMode(mode);
        titleBar.setSubtitleText(ResourceUtils.getString(titleResId, null));
        if (subtitle != null) {
            titleBar.setTitleText(subtitle);
        }
    }

    /** The same set-up, under the names some screens call it by. */
    public static void setTitle(ShadowedBaseView titleBar, int mode, int titleResId, String subtitle) {
        setup(titleBar, mode, titleResId, subtitle);
    }

    public static void configure(ShadowedBaseView titleBar, int mode, int titleResId, String subtitle) {
        setup(titleBar, mode, titleResId, subtitle);
    }

    /** The bar's right-hand text in the theme's highlight colour (grey while disabled), which reads on the bar. */
    public static void setTextBrightColor(ShadowedBaseView titleBar, Context context) {
        int[][] states = {{-android.R.attr.state_enabled}, {}};
        int[] colors = {context.getColor(KeyParamsBuilder.resolveResourceId(context, R.attr.text_color_gray)),
                context.getColor(KeyParamsBuilder.resolveResourceId(context, R.attr.theme_text_highlight))};
        ((TextView) titleBar.getBinding().contentLayout).setTextColor(new ColorStateList(states, colors));
    }
}
