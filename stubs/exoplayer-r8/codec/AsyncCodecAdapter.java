// Stand-in for media3's AsynchronousMediaCodecAdapter (package-private there) as PcmDataSourceAdapter's codec factory
// role builds it: the codec, its callback thread and its input bridge; initialize configures and starts the codec.
package codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

public final class AsyncCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final CodecBridge bridge;

    public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, CodecBridge bridge) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.bridge = bridge;
    }

    public void initialize(MediaFormat mediaFormat, Surface surface, MediaCrypto crypto, int flags) {
        codec.configure(mediaFormat, surface, crypto, flags);
        codec.start();
    }

    @Override
    public void release() {
        codec.release();
    }
}
