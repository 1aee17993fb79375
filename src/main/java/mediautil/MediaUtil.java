// The first commit's name for media3's Util constants (androidx.media3.common.util.Util), handing on to the served
// class.
package mediautil;

import androidx.media3.common.util.Util;

public final class MediaUtil {
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;
    /** Util.SDK_INT (sdk/callbacks/PcmDataSourceAdapter). */
    public static final int sdkLevel = Util.SDK_INT;
    /** Util.SDK_INT (media/metadata/SlowMotionSegment). */
    public static final int SDK_INT = Util.SDK_INT;

    private MediaUtil() {
    }
}
