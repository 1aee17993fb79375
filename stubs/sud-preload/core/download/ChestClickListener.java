// Stand-in for the SUD mini-game SDK's core download listener (not served; the games cannot run here), as
// core.download.GameCoreManagerBase.startCoreDownload builds it (kind 0) for app.chat2.CoreDownloader: a failed
// download is handed on to the caller's callback (a corecallbacks.DownloadCallback).
package core.download;

import app.chat2.CoreDownloader;
import app.preload.CoreSpec;
import corecallbacks.DownloadCallback;

public class ChestClickListener implements CoreDownloader.Listener {
    public final GameCoreManagerBase manager;
    public final Object callback;
    public final CoreSpec coreSpec;
    public final int kind;

    public ChestClickListener(GameCoreManagerBase manager, Object callback, CoreSpec coreSpec, int kind) {
        this.manager = manager;
        this.callback = callback;
        this.coreSpec = coreSpec;
        this.kind = kind;
    }

    @Override
    public void onFailure(int code, String message) {
        if (callback instanceof DownloadCallback) {
            ((DownloadCallback) callback).onFailure(code, message, null);
        }
    }
}
