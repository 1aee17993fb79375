// Stand-in for ExoPlayer's MediaCodecAdapter (com.google.android.exoplayer2.mediacodec; served, but the app's merged
// copy of SynchronousMediaCodecAdapter, media.PreloadCallback, has none of its members) under the first commit's name:
// what CodecAdapterFactory.createCodecWrapper hands back. configure and release are the asynchronous adapter's
// (AsyncCodecAdapter; PcmDataSourceAdapter's codec factory role).
package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public interface CodecAdapter {
    default void release() {
    }

    static void configure(CodecAdapter adapter, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto, int flags) {
        if (adapter instanceof AsyncCodecAdapter) {
            ((AsyncCodecAdapter) adapter).initialize(mediaFormat, surface, crypto, flags);
        }
    }
}
