package player;

import app.svga.SvgaResource;
import imageload.LoadCallback;

/**
 * Base of the SVGA play callbacks handed to MediaLoader.loadImageFromUrl: loaded (onCompleted), played to
 * the end (onFinished), paused, failed; a missing URL only calls onFallback.
 */
public abstract class SvgaPlayCallback implements LoadCallback {
    public abstract void onCompleted(SvgaResource svgaResource);

    public abstract void onFinished();

    public abstract void onPause();

    public abstract void onError();

    public void onFallback() {
    }
}
