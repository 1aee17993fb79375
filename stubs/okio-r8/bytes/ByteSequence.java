// Stand-in for okio's ByteString (served in okio 3.6.0, but its utf8 cache is internal to okio, so the app's merged
// copy of the ByteString companion, app.platform.CameraConfig, cannot set it) under the first commit's name: the
// bytes, and the string they were encoded from when known.
package bytes;

public class ByteSequence {
    public final byte[] data;
    public String utf8;

    public ByteSequence(byte[] data) {
        this.data = data;
    }
}
