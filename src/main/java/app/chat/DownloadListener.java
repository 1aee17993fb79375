/*
 * Events a download observer receives, each tied to a url: start, progress, success with save
 * path, error, cancel and removal.
 */
package app.chat;

public interface DownloadListener {
    void onCancel(String url);

    void onSuccess(String url, String savePath);

    void onError(String url, Throwable error);

    void onProgress(int progress, String url);

    void onRemoved(String url);

    void onStart2(String url);
}
