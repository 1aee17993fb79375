/*
 * Maps each Bitmap.Config ordinal to a case number: ARGB_8888 gets 1, and every other config stays
 * 0.
 */
package app.indexing;

import android.graphics.Bitmap;

public abstract class BitmapConfigSwitchMap {
    public static final int[] $SwitchMap$android$graphics$Bitmap$Config;

    static {
        int[] map = new int[Bitmap.Config.values().length];
        try {
            // If this platform lacks ARGB_8888, the NoSuchFieldError is swallowed and every entry
            // stays 0.
            map[Bitmap.Config.ARGB_8888.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$android$graphics$Bitmap$Config = map;
    }
}
