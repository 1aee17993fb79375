// Stand-in for media3's MediaCodecBufferEnqueuer (package-private there): how input buffers reach a codec.
package codec;

public interface CodecBridge {
}
