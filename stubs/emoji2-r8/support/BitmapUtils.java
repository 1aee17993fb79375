// Stand-in for emoji2's DefaultEmojiCompatConfig.create as TaskRunnable kind 21 calls it: the default emoji font config,
// or null when no downloadable-font provider is installed (there is none here).
package support;

import android.content.Context;

import fonts.EmojiConfig;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static EmojiConfig createConfig(Context context) {
        return null;
    }
}
