// Stand-in for media3's MediaCodecAdapter.Configuration as PcmDataSourceAdapter reads it: the codec to create, the track
// format, and what configure gets.
package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import media.TrackFormat;

public final class CodecConfig {
    public final MediaCodecInfo codecInfo;
    public final TrackFormat format;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;

    public CodecConfig(MediaCodecInfo codecInfo, TrackFormat format, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
        this.codecInfo = codecInfo;
        this.format = format;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
    }
}
