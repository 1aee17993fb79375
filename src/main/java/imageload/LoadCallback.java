package imageload;

import app.svga.SvgaResource;

/**
 * What MediaLoader.loadImageFromUrl reports about an animation it loads into a view: loaded
 * (onCompleted), played to the end (onFinished), paused, failed; a missing URL only calls
 * onFallback.
 */
public interface LoadCallback {
    void onCompleted(SvgaResource svgaResource);

    void onFinished();

    void onPause();

    void onError();

    void onFallback();
}
