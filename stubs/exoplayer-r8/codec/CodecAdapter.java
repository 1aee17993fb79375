// Stand-in for ExoPlayer's MediaCodecAdapter (com.google.android.exoplayer2.mediacodec; served, but the app's merged
// copy of SynchronousMediaCodecAdapter, media.PreloadCallback, has none of its members) under the first commit's name:
// what CodecAdapterFactory.createCodecWrapper hands back.
package codec;

public interface CodecAdapter {
}
