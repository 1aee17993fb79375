package decoder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import app.settings.ThemeCache;
import app.ui.binding.DiscoverFragmentBinding;
import com.prilevio.common.net.bean.ThemeConfig;
import util.ResourceUtils;

/**
 * Several helpers merged under one name: the base of the bitmap source decoders (app.bitmap.BitmapSourceDecoder:
 * readBounds fills the options' bounds, decode returns the bitmap), the app context, log lines of the
 * referral/network code, and the Discover tabs' theme colours.
 */
public abstract class BitmapDecoderBase {
    private static final String TAG = "BitmapDecoderBase";

    /** Decodes only the bounds of [source] into [opts] (inJustDecodeBounds). */
    public abstract void readBounds(Object source, BitmapFactory.Options opts);

    public abstract Bitmap decode(Object source, BitmapFactory.Options opts);

    /** The application context. */
    public static Context getContext() {
        return ResourceUtils.getAppContext();
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void report(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * The Discover tabs take the current theme's tab colours: discover_tab_selected_color for the selected tab,
     * discover_tab_unselected_color for the others. A theme without them leaves the tabs as they are.
     */
    public static void applyTheme(DiscoverFragmentBinding binding) {
        ThemeConfig theme = ThemeCache.getCurrentTheme();
        String selected = theme.getDiscover_tab_selected_color();
        String unselected = theme.getDiscover_tab_unselected_color();
        if (selected == null || unselected == null) {
            return;
        }
        ColorStateList colors;
        try {
            colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.parseColor(selected), Color.parseColor(unselected)});
        } catch (IllegalArgumentException e) {
            return;
        }
        binding.tvMine.setTextColor(colors);
        binding.tvHot.setTextColor(colors);
        binding.tvEvent.setTextColor(colors);
        binding.tvRanks.setTextColor(colors);
    }

    /** DiscoverTabFragment's name for [applyTheme]. */
    public static void applyStyle(DiscoverFragmentBinding binding) {
        applyTheme(binding);
    }
}
