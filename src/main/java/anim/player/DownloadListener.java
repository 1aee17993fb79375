/*
 * Holds the progress and error callbacks of one download. MediaLoader.downloadFile registers one
 * with ProgressRegistry under the download's url.
 */
package anim.player;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DownloadListener {
    public final Function3 progressCallback;
    public long timestamp;
    public final Function1 errorCallback;
    public final String url;

    public DownloadListener(Function3 progressCallback, String url, Function1 errorCallback) {
        this.progressCallback = progressCallback;
        this.url = url;
        this.errorCallback = errorCallback;
    }
}
