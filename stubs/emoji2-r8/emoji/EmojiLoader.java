// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (package-private there; TaskRunnable kind 21):
// the context the default emoji font config is made from.
package emoji;

import android.content.Context;

public final class EmojiLoader {
    public final Context context;

    public EmojiLoader(Context context) {
        this.context = context;
    }
}
