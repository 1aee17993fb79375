package media;

import android.media.MediaCodec;

import codec.CodecAdapter;

/**
 * Merged callback class. Built with a started MediaCodec (app.platform.CameraConfig.createCodecWrapper) it is the
 * codec adapter (ExoPlayer's SynchronousMediaCodecAdapter) that wraps that codec.
 */
public class PreloadCallback implements CodecAdapter {
    public MediaCodec codec;
    /** media3 BundledExtractorsAdapter role (sdk/callbacks/DispatchRunnable kind 14 releases and clears them). */
    public Object extractor;
    public Object input;

    public PreloadCallback(MediaCodec codec) {
        this.codec = codec;
    }
}
