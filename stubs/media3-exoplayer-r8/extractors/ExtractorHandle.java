// Stand-in for media3's Extractor as the app's merged copy of BundledExtractorsAdapter.release holds it
// (sdk.callbacks.DispatchRunnable kind 14).
package extractors;

public interface ExtractorHandle {
    void release();
}
