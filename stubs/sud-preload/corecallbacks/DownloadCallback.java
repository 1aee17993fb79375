// Stand-in for the SUD mini-game SDK's game-core download callback (not served; the games cannot run here), the first
// commit's corecallbacks.DownloadCallback of core.download.GameCoreManagerBase.startCoreDownload (a different thing
// from the app's video download callback app.ktv.DownloadCallback): told when the core download fails.
package corecallbacks;

public interface DownloadCallback {
    void onFailure(int code, String message, Object extra);
}
