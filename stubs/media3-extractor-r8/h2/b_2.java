// Stand-in for media3's androidx.media3.extractor.text.CueEncoder under its shrunk name (h2.b_2): e(durationUs, cues)
// encodes a cue list with its duration into bytes (app.home.CallbackRouter kind 23). The stand-in leaves the cues
// out and writes the duration alone.
package h2;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;

public final class b_2 {
    private b_2() {}

    public static byte[] e(long durationUs, ImmutableList cues) {
        return ByteBuffer.allocate(8).putLong(durationUs).array();
    }
}
