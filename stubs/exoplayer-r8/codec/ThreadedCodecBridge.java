// Stand-in for media3's AsynchronousMediaCodecBufferEnqueuer (package-private there): queues input buffers to the codec
// on its own thread.
package codec;

import android.media.MediaCodec;
import android.os.HandlerThread;

public final class ThreadedCodecBridge implements CodecBridge {
    public final MediaCodec codec;
    public final HandlerThread queueingThread;

    public ThreadedCodecBridge(MediaCodec codec, HandlerThread queueingThread) {
        this.codec = codec;
        this.queueingThread = queueingThread;
    }
}
