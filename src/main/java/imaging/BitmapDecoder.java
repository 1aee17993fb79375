package imaging;

import android.graphics.Bitmap;

import androidx.media3.datasource.BitmapUtil;

import java.io.IOException;

/** media3's BitmapUtil.decode with the length first, as DiagnosticsDispatcher.decodeImage calls it. */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    public static Bitmap decode(int length, byte[] data) throws IOException {
        return BitmapUtil.decode(data, length, null);
    }
}
