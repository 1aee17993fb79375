// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): progress of game package preloading.
package tech.renlefen.mgp.core;

public interface ISudListenerPreloadMGPkg {
    void onPreloadSuccess(long mgId);

    void onPreloadFailure(long mgId, int errCode, String errMsg);

    void onPreloadStatus(long mgId, long downloadedSize, long totalSize, PkgDownloadStatus status);
}
