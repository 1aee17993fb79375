// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: a listener on a download task.
package core.download;

import app.preload.CoreSpec;

import tech.renlefen.mgp.core.PkgDownloadStatus;

public interface DownloadListener {
    CoreSpec getPackageType();

    void onStatus(long downloadedSize, long totalSize, PkgDownloadStatus status);
}
