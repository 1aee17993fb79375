// Stand-in for media3's MediaCodecAdapter.Factory under the name PcmDataSourceAdapter's codec factory role implements.
package codec;

import java.io.IOException;

public interface CodecFactory {
    CodecAdapter createCodec(CodecConfig config) throws IOException;
}
