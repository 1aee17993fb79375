package app.chat;

/**
 * A VideoDownloadManager listener that only needs to know that a download changed: every
 * download callback hands its url to onEvent.
 */
public interface OnDownloadEventListener extends DownloadListener {
    void onEvent(Object event);

    @Override
    default void onCancel(String url) {
        onEvent(url);
    }

    @Override
    default void onSuccess(String url, String savePath) {
        onEvent(url);
    }

    @Override
    default void onError(String url, Throwable error) {
        onEvent(url);
    }

    @Override
    default void onProgress(int progress, String url) {
        onEvent(url);
    }

    @Override
    default void onRemoved(String url) {
        onEvent(url);
    }

    @Override
    default void onStart2(String url) {
        onEvent(url);
    }
}
