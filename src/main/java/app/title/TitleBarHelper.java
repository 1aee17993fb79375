package app.title;

import android.content.Context;
import android.graphics.Color;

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

    /** Light text for the bar's secondary (right) text, on a dark bar. */
    public static void setTextBrightColor(ShadowedBaseView titleBar, Context context) {
        titleBar.setSubtitleColor(Color.WHITE);
    }
}
