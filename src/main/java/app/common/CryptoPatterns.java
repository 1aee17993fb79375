// The shrinker's outline of ExoPlayer's CryptoInfo.PatternHolderV24 constructor, under the name the first commit
// uses: a new, empty encryption pattern.
package app.common;

import android.media.MediaCodec;

public final class CryptoPatterns {
    private CryptoPatterns() {
    }

    public static MediaCodec.CryptoInfo.Pattern newPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
