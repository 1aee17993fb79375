// Stand-in for ExoPlayer's MediaCodecAdapter.Factory (served as createAdapter(Configuration)) under the first commit's
// name, as the app's merged copy of SynchronousMediaCodecAdapter.Factory (app.platform.CameraConfig) implements it.
package codec;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter createCodecWrapper(CodecConfiguration configuration) throws IOException;
}
