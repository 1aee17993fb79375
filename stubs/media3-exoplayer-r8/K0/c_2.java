// Stand-in for media3's decoder CryptoInfo (androidx.media3.decoder.CryptoInfo is served, but its framework
// MediaCodec.CryptoInfo is a private field there) under its shrunk name: i is the framework info that a secure
// input buffer is queued with (app.game.StageHolder's enqueuer).
package K0;

import android.media.MediaCodec;

public class c_2 {
    public MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
