// Stand-in for ExoPlayer's MediaCodecAdapter.Configuration (served, but there `format` is the ExoPlayer Format and
// the platform MediaFormat is `mediaFormat`) under the first commit's name: the codec to create and what configure
// gets (app.platform.CameraConfig.createCodecWrapper).
package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

public final class CodecConfiguration {
    public final MediaCodecInfo codecInfo;
    public final MediaFormat format;
    public final Surface surface;
    public final MediaCrypto crypto;

    public CodecConfiguration(MediaCodecInfo codecInfo, MediaFormat format, Surface surface, MediaCrypto crypto) {
        this.codecInfo = codecInfo;
        this.format = format;
        this.surface = surface;
        this.crypto = crypto;
    }
}
