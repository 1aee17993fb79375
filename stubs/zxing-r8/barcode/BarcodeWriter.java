// Stand-in (ZXing's Writer as the shrinker specialised it for AztecWriter; no served ZXing has this form): the
// method app.crash.CrashHandler implements, the format being BarcodeFormat's ordinal + 1 (1 = AZTEC).
package barcode;

import java.util.EnumMap;

import com.google.zxing.common.BitMatrix;

public interface BarcodeWriter {
    BitMatrix encodeAztec(String contents, int format, EnumMap hints);
}
