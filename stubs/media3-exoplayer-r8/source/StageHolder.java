// Stand-in for media3's ProgressiveMediaPeriod (served, but its sampleQueues and extractor holder are private there)
// under the first commit's name (source.StageHolder), as the app's merged copy of its onLoaderReleased
// (sdk.callbacks.DispatchRunnable kind 14) reads it: the sample queues (slots) and the extractor holder
// (media.PreloadCallback, the BundledExtractorsAdapter role). The loader's release callback runs that copy.
package source;

import androidx.media3.exoplayer.upstream.Loader;

import media.PreloadCallback;

public class StageHolder implements Loader.ReleaseCallback {
    public Slot[] slots = new Slot[0];
    public PreloadCallback preloadCallback;

    @Override
    public void onLoaderReleased() {
        new sdk.callbacks.DispatchRunnable(this, 14).run();
    }
}
