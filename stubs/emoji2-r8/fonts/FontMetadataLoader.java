// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (package-private there; TaskRunnable
// kind 21): the executor it loads on, set under its lock.
package fonts;

import java.util.concurrent.Executor;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    public void load(LoaderCallback callback) {
    }
}
