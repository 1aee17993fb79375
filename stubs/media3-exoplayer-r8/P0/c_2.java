// Stand-in for media3's MediaCodecBufferEnqueuer (androidx.media3:media3-exoplayer is served, but the interface is
// package-private there) under its shrunk name: how input buffers are queued to a MediaCodec
// (app.game.StageHolder's synchronous enqueuer). c = queueInputBuffer, d = queueSecureInputBuffer,
// e = waitUntilQueueingComplete.
package P0;

import android.os.Bundle;

public interface c_2 {
    void start();

    void c(int index, int size, int flags, long presentationTimeUs);

    void d(int index, K0.c_2 info, long presentationTimeUs, int flags);

    void e();

    void setParameters(Bundle params);

    void flush();

    void shutdown();
}
